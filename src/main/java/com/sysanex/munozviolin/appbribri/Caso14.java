/*
 * Shows one screen in a chain of screens navigated by swiping. Two frame animations play side by
 * side for four seconds and then hide. Three image buttons each play a different raw audio clip. A
 * horizontal fling closes this screen and opens Caso13 or Caso15. onCreate wires every listener
 * and builds the gesture detector that onTouchEvent feeds, so touches depend on onCreate having
 * run.
 */
package com.sysanex.munozviolin.appbribri;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Caso14 extends AppCompatActivity {
    /**
     * Built at the end of onCreate with the application context; onTouchEvent passes every
     * unhandled touch to it, and it reports flings to LearnGesture.
     */
    GestureDetectorCompat gestureObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso14);

        final ImageView mygif=(ImageView)findViewById(R.id.gifIzq14);
        // The background has to be set from the drawable before getBackground is read, and the
        // cast below only holds if that resource is a frame animation.
        mygif.setBackgroundResource(R.drawable.gif2);
        final AnimationDrawable frameAnimation=
                (AnimationDrawable)mygif.getBackground();
        frameAnimation.start();

        final ImageView mygifRev=(ImageView)findViewById(R.id.gifDer14);
        mygifRev.setBackgroundResource(R.drawable.gif);
        final AnimationDrawable frameAnimation2=
                (AnimationDrawable)mygifRev.getBackground();
        frameAnimation2.start();

        // A no-argument Handler binds to the thread running onCreate, the main thread, so the
        // runnable may change views; after 4000 ms both animations stop and both views turn
        // invisible.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run () {
                frameAnimation.stop();
                frameAnimation2.stop();
                mygif.setVisibility(View.INVISIBLE);
                mygifRev.setVisibility(View.INVISIBLE);
            }
        },4000);

        final ImageButton bP=(ImageButton) findViewById(R.id.imageButton14);
        final ImageButton bPaPi=(ImageButton) findViewById(R.id.imageButton14_2);

        // Each button only picks an index, and play maps it to a clip: this one gives 0, bP gives
        // 1 and bPaPi gives 2.
        ImageButton bGlobal=(ImageButton) findViewById(R.id.imageButton);

        bGlobal.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(0);
            }
        } );


        bP.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(1);
            }
        } );

        bPaPi.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(2);
            }
        } );



        gestureObject = new GestureDetectorCompat(getApplicationContext(), new LearnGesture());

    }

    /**
     * r chooses the clip: 0 gives p, 1 gives pa, and any other value, such as 2 from bPaPi, gives
     * kapi.
     */
    void play(int r){


        MediaPlayer mp;

        if(r==0) {
            mp=MediaPlayer.create(getApplicationContext(), R.raw.p);
        }else if(r==1) {
            mp=MediaPlayer.create(getApplicationContext(), R.raw.pa);
        }else{
            mp = MediaPlayer.create(getApplicationContext(), R.raw.kapi);
        }
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // A new player is created on each call and no field keeps it, so this listener is the one
        // place it is released, once its clip ends; overlapping taps play overlapping clips.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mp.release();
            }
        });

        mp.start();
    }

    /**
     * Feeds the detector first so flings are seen, then returns the superclass result; touches
     * that buttons consume never reach this method.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            // Only x positions matter and velocity is ignored: a fling starting at x 100 and
            // ending at 400 goes to Caso13, one from 400 to 100 goes to Caso15, and equal x values
            // open nothing.
            if (event2.getX() > event1.getX()) {

                Intent intent = new Intent(getApplicationContext(), Caso13.class);
                // finish comes before startActivity, so this screen leaves the back stack and Back
                // does not return to it; both transitions use the platform fade animations.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(intent);

            } else if (event1.getX() > event2.getX()) {

                Intent intent = new Intent(getApplicationContext(), Caso15.class);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(intent);

            }
            // true marks the fling as handled even when neither branch ran.
            return true;
        }
    }
}

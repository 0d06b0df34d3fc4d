/*
 * Presents one step of a swipeable series of screens. Two frame animations start together, and
 * after four seconds both stop and hide. Three image buttons each trigger their own raw audio
 * clip. A horizontal fling finishes this screen and launches Caso15 or Caso17. onCreate sets up
 * the animations, listeners and gesture detector. Touch handling relies on the detector it
 * creates, which onTouchEvent feeds and which reports flings back to LearnGesture.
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

public class Caso16 extends AppCompatActivity {
    /**
     * Created at the end of onCreate from the application context, and used only by onTouchEvent.
     */
    GestureDetectorCompat gestureObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso16);

        final ImageView mygif=(ImageView)findViewById(R.id.gifIzq16);
        // The drawable must be attached as the background before it can be read back and cast; the
        // cast holds only for a frame animation resource.
        mygif.setBackgroundResource(R.drawable.gif2);
        final AnimationDrawable frameAnimation=
                (AnimationDrawable)mygif.getBackground();
        frameAnimation.start();

        final ImageView mygifRev=(ImageView)findViewById(R.id.gifDer16);
        mygifRev.setBackgroundResource(R.drawable.gif);
        final AnimationDrawable frameAnimation2=
                (AnimationDrawable)mygifRev.getBackground();
        frameAnimation2.start();

        // A handler bound to the main thread delays the cleanup by 4000 ms; the runnable stops
        // both animations and hides both views.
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

        final ImageButton cs=(ImageButton) findViewById(R.id.imageButton16);
        final ImageButton cz=(ImageButton) findViewById(R.id.imageButton16_2);

        // Button roles: bGlobal passes 0, cs passes 1 and cz passes 2 to play.
        ImageButton bGlobal=(ImageButton) findViewById(R.id.imageButton);

        bGlobal.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(0);
            }
        } );


        cs.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(1);
            }
        } );

        cz.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(2);
            }
        } );

        gestureObject = new GestureDetectorCompat(getApplicationContext(), new LearnGesture());

    }

    /**
     * r selects the clip: 0 gives t, 1 gives tabe, and every other value, in practice 2 from cz,
     * gives atu.
     */
    void play(int r){


        MediaPlayer mp;

        if(r==0) {
            mp=MediaPlayer.create(getApplicationContext(), R.raw.t);
        }else if(r==1) {
            mp=MediaPlayer.create(getApplicationContext(), R.raw.tabe);
        }else{
            mp = MediaPlayer.create(getApplicationContext(), R.raw.atu);
        }
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Each call makes its own player, held by nothing else, and this completion listener
        // releases it when playback ends; rapid taps overlap rather than restart.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mp.release();
            }
        });

        mp.start();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            // Direction comes only from the x coordinates of the down and up events: from x 50 to
            // 300 opens Caso15, from 300 to 50 opens Caso17, and the same x leaves the screen in
            // place.
            if (event2.getX() > event1.getX()) {

                Intent intent = new Intent(getApplicationContext(), Caso15.class);
                // The current screen is finished before the next starts, so Back skips over it;
                // the two platform fade animations replace the default transition.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(intent);

            } else if (event1.getX() > event2.getX()) {

                Intent intent = new Intent(getApplicationContext(), Caso17.class);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(intent);

            }
            // Consumes the fling unconditionally.
            return true;
        }
    }
}

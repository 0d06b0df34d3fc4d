/*
 * Drives one screen of a swipe-through sequence. On creation, two side-by-side frame animations
 * run for four seconds and are then hidden. Four image buttons each play their own raw sound. A
 * sideways fling ends the screen and opens Caso14 or Caso16. Unlike its neighbours, it builds the
 * gesture detector with the activity itself as context. The detector exists only after onCreate,
 * and every fling reaches it through onTouchEvent.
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

public class Caso15 extends AppCompatActivity {
    /**
     * Set at the end of onCreate; onTouchEvent forwards touches to it, and it turns a fling into a
     * call to LearnGesture.onFling.
     */
    GestureDetectorCompat gestureObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso15);


        final ImageView mygif=(ImageView)findViewById(R.id.gifIzq15);
        // Setting the background resource first is what makes getBackground return the animation,
        // and the cast only works if that drawable is a frame animation.
        mygif.setBackgroundResource(R.drawable.gif2);
        final AnimationDrawable frameAnimation=
                (AnimationDrawable)mygif.getBackground();
        frameAnimation.start();

        final ImageView mygifRev=(ImageView)findViewById(R.id.gifDer15);
        mygifRev.setBackgroundResource(R.drawable.gif);
        final AnimationDrawable frameAnimation2=
                (AnimationDrawable)mygifRev.getBackground();
        frameAnimation2.start();

        // Posted on the main thread's looper, where onCreate runs; four seconds later it stops
        // both animations and makes both views invisible, so the layout shows only the buttons.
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

        final ImageButton cB=(ImageButton) findViewById(R.id.imageButton15);
        final ImageButton cBo=(ImageButton) findViewById(R.id.imageButton15_2);
        final ImageButton cBroko=(ImageButton) findViewById(R.id.imageButton15_3);

        // The buttons map to indexes 0 to 3 in play: bGlobal 0, cB 1, cBo 2, cBroko 3.
        ImageButton bGlobal=(ImageButton) findViewById(R.id.imageButton);

        bGlobal.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(0);
            }
        } );


        cB.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(1);
            }
        } );

        cBo.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(2);
            }
        } );

        cBroko.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(3);
            }
        } );
        this.gestureObject = new GestureDetectorCompat(this, new LearnGesture());

    }

    /**
     * The index picks the sound: 0 gives b, 1 gives bo, 2 gives broko, and 3 or any other value
     * gives kabek.
     */
    void play(int r){


        MediaPlayer mp;

        if(r==0) {
            mp=MediaPlayer.create(this, R.raw.b);
        }else if(r==1) {
            mp=MediaPlayer.create(this, R.raw.bo);
        }else if(r==2){
            mp = MediaPlayer.create(this, R.raw.broko);
        }else{
            mp = MediaPlayer.create(this, R.raw.kabek);
        }
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // No reference to the player outlives this call, so releasing it here when the clip
        // finishes is what frees it; a second tap starts a second, independent player.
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

            // Compares where the fling ended with where it began: ending further right, for
            // example 80 to 500, opens Caso14; ending further left opens Caso16; identical x
            // values do nothing.
            if (event2.getX() > event1.getX()) {
                Intent intent = new Intent(Caso15.this, Caso14.class);
                // Finishing before starting the next screen keeps the back stack from growing with
                // each swipe, and the fades replace the default transition.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(intent);
            } else if (event1.getX() > event2.getX()) {
                Intent intent = new Intent(Caso15.this, Caso16.class);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(intent);

            }
            // Always reports the fling as consumed, whichever branch ran.
            return true;
        }
    }
}

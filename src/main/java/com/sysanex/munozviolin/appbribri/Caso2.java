/*
 * Shows one lesson screen in the swipe chain between Caso1 and Caso3. Two animations play for four
 * seconds and are then hidden, three image buttons each play a short sound clip, and a horizontal
 * fling swaps this activity for its neighbour. onCreate does all the setup and stores the gesture
 * detector in gestureObject. onTouchEvent hands touches to it, and the inner LearnGesture listener
 * picks the target screen from the fling direction.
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

public class Caso2 extends AppCompatActivity{

    GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso2);

        final ImageView gifLeft = (ImageView) findViewById(R.id.gifIzq);
        gifLeft.setBackgroundResource(R.drawable.gif2);
        // The cast needs the gif2 resource to be an animation-list drawable. getBackground returns
        // the drawable just set, and start begins its frames.
        AnimationDrawable leftAnimation = (AnimationDrawable) gifLeft.getBackground();
        leftAnimation.start();
        final ImageView gifRight = (ImageView) findViewById(R.id.gifDer);
        gifRight.setBackgroundResource(R.drawable.gif);
        AnimationDrawable rightAnimation = (AnimationDrawable) gifRight.getBackground();
        rightAnimation.start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leftAnimation.stop();
                rightAnimation.stop();
                gifLeft.setVisibility(View.INVISIBLE);
                gifRight.setVisibility(View.INVISIBLE);
            }
        }, 4000);


        ImageButton b = (ImageButton) findViewById(R.id.imageButton);
        ImageButton b2 = (ImageButton) findViewById(R.id.imageButton2_1);
        ImageButton b3 = (ImageButton) findViewById(R.id.imageButton2_2);

        // Here the indices follow the lookup order: b plays 0, b2 plays 1 and b3 plays 2.
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                play(0);
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                play(1);
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                play(2);
            }
        });

        gestureObject = new GestureDetectorCompat(getApplicationContext(), new Caso2.LearnGesture());
    }

    void play(int resourceID){
        final MediaPlayer sonido;
        if (resourceID == 0){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.a2);
        }
        else if (resourceID == 1){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.as);
        }
        else{
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.tsawo);
        }

        sonido.setAudioStreamType(AudioManager.STREAM_MUSIC);


        // The player releases itself once its clip ends. A player is never reused, since every tap
        // in play creates a fresh one.
        sonido.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                sonido.release();
            }
        });

        // create() returns a prepared player, so playback starts right away.
        sonido.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){ //Gesture method

        // The activity only receives touches that no view under them consumed, so swipes are
        // caught on uncovered parts of the screen. The detector sees each event before the default
        // handling runs.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);

    }


    class LearnGesture extends GestureDetector.SimpleOnGestureListener{


        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {


            if (event2.getX() > event1.getX()){
                Intent i = new Intent(getApplicationContext(), Caso1.class);
                // Calling overridePendingTransition right after finish() applies the platform fade
                // pair to this screen's exit. startActivity still works afterwards because
                // finishing completes later, not at this call.
                Caso2.this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(i);
            }
            else if (event1.getX() > event2.getX()){
                Intent i = new Intent(getApplicationContext(), Caso3.class);
                Caso2.this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(i);
            }
            return true;
        }
    }
}

/*
 * Shows one lesson screen: two animations that run for four seconds and then vanish, three image
 * buttons that each play a short sound clip, and horizontal swipes that move to the neighbouring
 * screen. onCreate starts the animations, schedules their shutdown, binds each button to an index
 * for play, and builds the gesture detector. onTouchEvent feeds touches to that detector, and its
 * LearnGesture listener reads the swipe direction and replaces this activity with Caso18 or
 * Caso20.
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

public class Caso19 extends AppCompatActivity{

    GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso19);
        final ImageView gifLeft = (ImageView) findViewById(R.id.gifIzq19);
        gifLeft.setBackgroundResource(R.drawable.gif2);
        AnimationDrawable leftAnimation = (AnimationDrawable) gifLeft.getBackground();
        leftAnimation.start();
        final ImageView gifRight = (ImageView) findViewById(R.id.gifDer19);
        gifRight.setBackgroundResource(R.drawable.gif);
        AnimationDrawable rightAnimation = (AnimationDrawable) gifRight.getBackground();
        rightAnimation.start();
        // This Handler is created on the main thread, so it runs the Runnable on that same thread,
        // where the view changes are allowed. After 4000 ms INVISIBLE hides both views but keeps
        // their layout space.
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

        ImageButton b = (ImageButton) findViewById(R.id.imageButton19);
        ImageButton b2 = (ImageButton) findViewById(R.id.imageButton19_2);
        ImageButton b3 = (ImageButton) findViewById(R.id.imageButton);

        // Indices follow the listeners, not the lookup order: b3 plays 0, b plays 1 and b2 plays
        // 2.
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                play(0);
            }
        });
        b.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                play(1);
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                play(2);
            }
        });

        gestureObject = new GestureDetectorCompat(getApplicationContext(), new Caso19.LearnGesture());

    }

    /**
     * Each call builds a new MediaPlayer for one raw clip. 0 and 1 pick their own clips, and every
     * other value, such as 2 or -1, takes the last branch, so quick taps give overlapping players.
     */
    void play(int resourceID){
        final MediaPlayer sonido;
        if (resourceID == 0){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.tch);
        }
        else if (resourceID == 1){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.tchu);
        }
        else{
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.tcha);
        }

        sonido.setAudioStreamType(AudioManager.STREAM_MUSIC);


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
    public boolean onTouchEvent(MotionEvent event){

        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);

    }


    class LearnGesture extends GestureDetector.SimpleOnGestureListener{


        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {


            if (event2.getX() > event1.getX())
            {
                Intent i = new Intent(getApplicationContext(), Caso18.class);
                Caso19.this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(i);


            }

            else if (event1.getX() > event2.getX())
            {
                Intent i = new Intent(getApplicationContext(), Caso20.class);
                Caso19.this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(i);
            }

            return true;
        }
    }
}

/*
 * Shows one lesson screen between Caso19 and Caso21. Two animations play for four seconds and are
 * then hidden, four image buttons each play a different sound clip, and a horizontal fling
 * replaces this activity with a neighbour. onCreate starts the animations, posts their shutdown,
 * binds buttons to play indices and builds the gesture detector. onTouchEvent feeds that detector
 * with touches, and its LearnGesture listener chooses the next screen.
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

public class Caso20 extends AppCompatActivity {

    GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso20);
        final ImageView gifLeft = (ImageView) findViewById(R.id.gifIzq20);
        gifLeft.setBackgroundResource(R.drawable.gif2);
        AnimationDrawable leftAnimation = (AnimationDrawable) gifLeft.getBackground();
        leftAnimation.start();
        final ImageView gifRight = (ImageView) findViewById(R.id.gifDer20);
        gifRight.setBackgroundResource(R.drawable.gif);
        AnimationDrawable rightAnimation = (AnimationDrawable) gifRight.getBackground();
        rightAnimation.start();
        Handler handler = new Handler();
        // After 4000 ms, or four seconds, both animations stop and the views become INVISIBLE,
        // which hides them while keeping their space in the layout.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leftAnimation.stop();
                rightAnimation.stop();
                gifLeft.setVisibility(View.INVISIBLE);
                gifRight.setVisibility(View.INVISIBLE);
            }
        }, 4000);

        ImageButton b = (ImageButton) findViewById(R.id.imageButton20);
        ImageButton b2 = (ImageButton) findViewById(R.id.imageButton20_2);
        ImageButton b3 = (ImageButton) findViewById(R.id.imageButton20_3);
        ImageButton b4 = (ImageButton) findViewById(R.id.imageButton);

        // Listener order sets the indices: b4 plays 0, b plays 1, b2 plays 2 and b3 plays 3.
        b4.setOnClickListener(new View.OnClickListener() {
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

        b3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                play(3);
            }
        });

        gestureObject = new GestureDetectorCompat(getApplicationContext(), new Caso20.LearnGesture());
    }

    /**
     * This screen has four clips, so the chain tests 0, 1 and 2 and sends every other value to the
     * last clip. Each call makes its own MediaPlayer, so two quick taps play at once.
     */
    void play(int resourceID){
        final MediaPlayer sonido;
        if (resourceID == 0){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.ts);
        }
        else if (resourceID == 1){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.tsi);
        }
        else if (resourceID == 2){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.tsiru);
        }
        else{
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.batsu);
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

        // Feeds the detector first, then returns the default result, so gesture detection does not
        // change what the activity reports.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);

    }


    class LearnGesture extends GestureDetector.SimpleOnGestureListener{


        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            // A fling counts only by its start and end X: from x=50 to x=250 goes to Caso19, and
            // from 250 to 50 goes to Caso21. Equal X changes nothing but still returns true.
            if (event2.getX() > event1.getX()){
                Intent i = new Intent(getApplicationContext(), Caso19.class);
                Caso20.this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(i);
            }
            else if (event1.getX() > event2.getX()) {


                // Either context works for the Intent, since it only names the package of the
                // target class. The launch itself goes through this activity.
                Intent i = new Intent(Caso20.this, Caso21.class);
                Caso20.this.finish();

                //Add animation here
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                startActivity(i);

            }

            return true;
        }
    }
}

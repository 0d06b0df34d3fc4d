/*
 * Shows one lesson screen between Caso21 and Caso23. Two animations play for four seconds and are
 * then hidden, three image buttons each play a sound clip, and a horizontal fling replaces this
 * activity with its neighbour. onCreate starts the animations, posts their shutdown, maps buttons
 * to play indices and builds the gesture detector. onTouchEvent feeds that detector, and
 * LearnGesture decides the direction and target.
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

public class Caso22 extends AppCompatActivity {

    GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso22);
        final ImageView gifLeft = (ImageView) findViewById(R.id.gifIzq22);
        gifLeft.setBackgroundResource(R.drawable.gif2);
        // The cast requires gif2 to be an animation-list drawable. start runs its frames until the
        // delayed Runnable stops them.
        AnimationDrawable leftAnimation = (AnimationDrawable) gifLeft.getBackground();
        leftAnimation.start();
        final ImageView gifRight = (ImageView) findViewById(R.id.gifDer22);
        gifRight.setBackgroundResource(R.drawable.gif);
        AnimationDrawable rightAnimation = (AnimationDrawable) gifRight.getBackground();
        rightAnimation.start();
        Handler handler = new Handler();
        // Four seconds after onCreate the animations stop and both views turn INVISIBLE, keeping
        // their layout space.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leftAnimation.stop();
                rightAnimation.stop();
                gifLeft.setVisibility(View.INVISIBLE);
                gifRight.setVisibility(View.INVISIBLE);
            }
        }, 4000);

        ImageButton b = (ImageButton) findViewById(R.id.imageButton22);
        ImageButton b2 = (ImageButton) findViewById(R.id.imageButton22_2);
        ImageButton b3 = (ImageButton) findViewById(R.id.imageButton);

        // b3 plays 0, b plays 1 and b2 plays 2, whatever the order of the findViewById calls.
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

        gestureObject = new GestureDetectorCompat(getApplicationContext(), new Caso22.LearnGesture());
    }

    /**
     * Indices 0 and 1 choose their own clips and any other value takes the last. Every call builds
     * a new MediaPlayer, so taps can overlap.
     */
    void play(int resourceID){
        final MediaPlayer sonido;
        if (resourceID == 0){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.saltillo);
        }
        else if (resourceID == 1){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.pule);
        }
        else{
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.kicho);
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

        // Only touches that no view under them consumed reach the activity. The detector gets each
        // one before the default handling, whose result is returned.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);

    }


    class LearnGesture extends GestureDetector.SimpleOnGestureListener{


        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Start X and end X alone decide: 90 to 300 opens Caso21, 300 to 90 opens Caso23, and
            // equal X does nothing. Velocity is unused and true is returned in every case.
            if (event2.getX() > event1.getX()){
                Intent i = new Intent(getApplicationContext(), Caso21.class);
                Caso22.this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(i);
            }
            else if (event1.getX() > event2.getX()) {


                Intent i = new Intent(Caso22.this, Caso23.class);
                Caso22.this.finish();

                //Add animation here
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(i);

            }

            return true;
        }
    }
}

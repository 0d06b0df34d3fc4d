/*
 * Shows one lesson screen between Caso20 and Caso22. Two animations play for four seconds and are
 * then hidden, three image buttons each play a short sound clip, and a horizontal fling swaps this
 * activity for a neighbour. onCreate sets everything up and stores the gesture detector last.
 * onTouchEvent forwards touches to it, and LearnGesture compares the fling's start and end X to
 * pick the screen.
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

public class Caso21 extends AppCompatActivity {

    /**
     * onTouchEvent dereferences this field, and onCreate assigns it with a LearnGesture listener.
     */
    GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso21);
        final ImageView gifLeft = (ImageView) findViewById(R.id.gifIzq21);
        gifLeft.setBackgroundResource(R.drawable.gif2);
        AnimationDrawable leftAnimation = (AnimationDrawable) gifLeft.getBackground();
        leftAnimation.start();
        final ImageView gifRight = (ImageView) findViewById(R.id.gifDer21);
        gifRight.setBackgroundResource(R.drawable.gif);
        AnimationDrawable rightAnimation = (AnimationDrawable) gifRight.getBackground();
        rightAnimation.start();
        // The Handler is made on the main thread, so the delayed Runnable also runs there and may
        // touch the views.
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


        ImageButton b = (ImageButton) findViewById(R.id.imageButton21);
        ImageButton b2 = (ImageButton) findViewById(R.id.imageButton21_2);
        ImageButton b3 = (ImageButton) findViewById(R.id.imageButton);

        // b3 plays 0, b plays 1 and b2 plays 2.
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


        gestureObject = new GestureDetectorCompat(getApplicationContext(), new Caso21.LearnGesture());
    }

    /**
     * Maps an index to a raw clip with a new MediaPlayer. 0 and 1 have their own branches, and any
     * other value, 2 included, falls to the last one.
     */
    void play(int resourceID){
        final MediaPlayer sonido;
        if (resourceID == 0){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.k);
        }
        else if (resourceID == 1){
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.kicho);
        }
        else{
            sonido = MediaPlayer.create(getApplicationContext(), R.raw.kalsik);
        }

        sonido.setAudioStreamType(AudioManager.STREAM_MUSIC);


        // Releasing on completion frees each player as soon as its clip has played through.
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
            // event2.getX() above event1.getX() means the finger moved right, for example from 80
            // to 320, which opens Caso20. The opposite opens Caso22, and equal X only returns
            // true.
            if (event2.getX() > event1.getX()){
                Intent i = new Intent(getApplicationContext(), Caso20.class);
                Caso21.this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(i);
            }
            else if (event1.getX() > event2.getX()) {


                Intent i = new Intent(Caso21.this, Caso22.class);
                // The fade pair is requested right after finish(), so it applies to this screen
                // closing. startActivity still runs because the activity is only destroyed later.
                Caso21.this.finish();

                //Add animation here
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(i);

            }

            return true;
        }
    }
}

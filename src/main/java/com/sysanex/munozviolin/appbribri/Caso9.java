/*
 * Displays the case between Caso8 and Caso10. Two frame animations play for four seconds and are
 * then stopped and hidden, and three image buttons each start an audio clip through play(). Flings
 * picked up by the gesture detector switch screens: moving the finger right returns to Caso8,
 * moving it left advances to Caso10, and each switch finishes this activity first.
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

public class Caso9 extends AppCompatActivity {
    GestureDetectorCompat gestureObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso9);

        // Both views take animation-list backgrounds, gif2 on the left and gif on the right; the
        // casts fail if either resource is another drawable type.
        final ImageView gifLeft = (ImageView)findViewById(R.id.gifIzq9);
        gifLeft.setBackgroundResource(R.drawable.gif2);
        final AnimationDrawable leftAnimation = (AnimationDrawable)gifLeft.getBackground();
        leftAnimation.start();

        final ImageView gifRight = (ImageView)findViewById(R.id.gifDer9);
        gifRight.setBackgroundResource(R.drawable.gif);
        final AnimationDrawable rightAnimation = (AnimationDrawable)gifRight.getBackground();
        rightAnimation.start();

        // postDelayed on a main-thread Handler runs the task on the UI thread after 4000 ms, where
        // stopping the animations and hiding both views is allowed.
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

        // The lookup order differs from the listener order below but does not matter, since each
        // button's index is fixed by its own listener.
        ImageButton buttonAudioMiddle = (ImageButton)findViewById(R.id.imageButton9);
        ImageButton buttonAudioLast = (ImageButton)findViewById(R.id.imageButton9_2);
        ImageButton buttonAudio = (ImageButton)findViewById(R.id.imageButton);

        buttonAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(0);
            }
        });
        buttonAudioMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(1);
            }
        });
        buttonAudioLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(2);
            }
        });

        //Deslizar entre casos caso8, caso9 y caso10
        gestureObject = new GestureDetectorCompat(getApplicationContext(), new LearnGesture());

    }

    /**
     * Index 0 plays e2, 1 plays kalem, and anything else plays aknime. A new player is created and
     * started on every call, and none is kept in a field.
     */
    void play(int resourceID){
        MediaPlayer aux;
        if(resourceID == 0){ aux = MediaPlayer.create(getApplicationContext(), R.raw.e2); }
        else if(resourceID == 1){ aux = MediaPlayer.create(getApplicationContext(), R.raw.kalem); }
        else { aux = MediaPlayer.create(getApplicationContext(), R.raw.aknime); }

        aux.setAudioStreamType(AudioManager.STREAM_MUSIC);
        final MediaPlayer audioPlayer = aux;

        // release() in the completion callback frees the player when its clip ends.
        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                audioPlayer.release();
            }
        });

        // create() returns a prepared player, so playback starts right away.
        audioPlayer.start();
    }

    //Deslizar entre casos
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Activity.onTouchEvent only receives touches that no view consumed, so a fling that
        // starts on one of the buttons is not seen here.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    /**
     * Example: a fling from x 150 to x 500 has the greater x on event2, so Caso8 opens; a fling
     * from 500 to 150 opens Caso10.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY){
            if(event2.getX()>event1.getX()){
                Intent i = new Intent(getApplicationContext(), Caso8.class);
                Caso9.this.finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                startActivity(i);
            }
            else if(event1.getX()>event2.getX()){
                Intent i = new Intent(getApplicationContext(), Caso10.class);
                Caso9.this.finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                startActivity(i);
            }
            // Returning true consumes the fling even when the x values match.
            return true;
        }
    }
}

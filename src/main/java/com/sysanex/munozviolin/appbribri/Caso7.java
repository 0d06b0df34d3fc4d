/*
 * Runs one screen of a swipeable sequence: onCreate starts two frame animations, hides them after
 * four seconds, wires three buttons to audio clips and creates the gesture detector. onTouchEvent
 * feeds that detector, and a horizontal fling finishes this screen and opens Caso6 (finger moved
 * right) or Caso8 (finger moved left).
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

public class Caso7 extends AppCompatActivity {
    GestureDetectorCompat gestureObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso7);

        final ImageView gifLeft = (ImageView)findViewById(R.id.gifIzq7);
        gifLeft.setBackgroundResource(R.drawable.gif2);
        // The cast needs gif2 to be an animation-list drawable; any other drawable throws
        // ClassCastException here.
        final AnimationDrawable leftAnimation = (AnimationDrawable)gifLeft.getBackground();
        leftAnimation.start();

        final ImageView gifRight = (ImageView)findViewById(R.id.gifDer7);
        gifRight.setBackgroundResource(R.drawable.gif);
        final AnimationDrawable rightAnimation = (AnimationDrawable)gifRight.getBackground();
        rightAnimation.start();

        // This Handler is created on the main thread, so it runs the task there and the task may
        // touch views. After 4000 ms the animations stop, and INVISIBLE hides the views but keeps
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

        ImageButton buttonAudio = (ImageButton)findViewById(R.id.imageButton);
        ImageButton buttonAudioMiddle = (ImageButton)findViewById(R.id.imageButton7);
        ImageButton buttonAudioLast = (ImageButton)findViewById(R.id.imageButton7_2);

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

        //Deslizar entre casos caso6, caso7 y caso8
        gestureObject = new GestureDetectorCompat(getApplicationContext(), new LearnGesture());
    }

    /**
     * Creates a fresh player on every call: 0 plays u, 1 plays wako and any other value plays
     * duwe. Quick repeated taps therefore overlap, and each player is released only when its own
     * clip completes.
     */
    void play(int resourceID){
        MediaPlayer aux;
        if(resourceID == 0){ aux = MediaPlayer.create(getApplicationContext(), R.raw.u); }
        else if(resourceID == 1){ aux = MediaPlayer.create(getApplicationContext(), R.raw.wako); }
        else{ aux = MediaPlayer.create(getApplicationContext(), R.raw.duwe); }

        aux.setAudioStreamType(AudioManager.STREAM_MUSIC);
        final MediaPlayer audioPlayer = aux;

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
        // Every event goes to the detector first so it sees the whole down-move-up sequence a
        // fling needs; the default handling still supplies the return value.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    /**
     * A fling is judged only by the x of its first and last events, and speed is ignored. Example:
     * start x 300 and end x 120 give 300 > 120, so Caso8 opens; equal x opens nothing.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY){
            if(event2.getX()>event1.getX()){
                Intent i = new Intent(getApplicationContext(), Caso6.class);
                // Finishing this screen keeps earlier cases from piling up on the back stack.
                Caso7.this.finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                startActivity(i);
            }
            else if(event1.getX()>event2.getX()){
                Intent i = new Intent(getApplicationContext(), Caso8.class);
                Caso7.this.finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                startActivity(i);
            }
            return true;
        }
    }
}

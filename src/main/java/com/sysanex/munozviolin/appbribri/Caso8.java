/*
 * Shows one case screen. Two frame animations stop and disappear after four seconds, three buttons
 * each play one audio clip, and touch events pass through a gesture detector. A fling finishes
 * this screen and opens Caso7 when the finger moves right or Caso9 when it moves left.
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

public class Caso8 extends AppCompatActivity {
    /**
     * Set at the end of onCreate; onTouchEvent dereferences it, so it must exist before touches
     * are delivered.
     */
    GestureDetectorCompat gestureObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso8);

        final ImageView gifLeft = (ImageView)findViewById(R.id.gifIzq8);
        gifLeft.setBackgroundResource(R.drawable.gif2);
        // getBackground returns the drawable just set by setBackgroundResource, and start() cycles
        // its frames until the delayed task below stops it.
        final AnimationDrawable leftAnimation = (AnimationDrawable)gifLeft.getBackground();
        leftAnimation.start();

        final ImageView gifRight = (ImageView)findViewById(R.id.gifDer8);
        gifRight.setBackgroundResource(R.drawable.gif);
        final AnimationDrawable rightAnimation = (AnimationDrawable)gifRight.getBackground();
        rightAnimation.start();

        Handler handler = new Handler();
        // Four seconds after creation both animations stop and the views turn INVISIBLE, which
        // keeps their layout space, unlike GONE.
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
        ImageButton buttonAudioMiddle = (ImageButton)findViewById(R.id.imageButton8);
        ImageButton buttonAudioLast = (ImageButton)findViewById(R.id.imageButton8_2);

        // Each button passes a fixed index that play() maps to a clip.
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

        //Deslizar entre casos caso7, caso8 y caso9
        gestureObject = new GestureDetectorCompat(getApplicationContext(),new LearnGesture());
    }

    /**
     * Uses the activity itself as context. 0 plays e, 1 plays kae, and any other index (2 here)
     * falls into the else branch and plays kabek.
     */
    void play(int resourceID){
        MediaPlayer aux;
        if(resourceID == 0){ aux = MediaPlayer.create(this, R.raw.e); }
        else if(resourceID == 1){ aux = MediaPlayer.create(this, R.raw.kae); }
        else{ aux = MediaPlayer.create(this, R.raw.kabek); }

        aux.setAudioStreamType(AudioManager.STREAM_MUSIC);
        final MediaPlayer audioPlayer = aux;

        // The callback releases the player once playback ends, so each tap's player lives only as
        // long as its clip.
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
        // The detector only observes the event; the activity's default handling decides the return
        // value.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    /**
     * Compares end x with start x. An end of 80 with a start of 400 is a left swipe and opens
     * Caso9, and an end greater than the start opens Caso7. A fling with equal x does nothing.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY){
            if(event2.getX()>event1.getX()){
                Intent i = new Intent(getApplicationContext(), Caso7.class);
                Caso8.this.finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                startActivity(i);
            }
            else if(event1.getX()>event2.getX()){
                Intent i = new Intent(getApplicationContext(), Caso9.class);
                Caso8.this.finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                startActivity(i);
            }
            // True reports the fling as consumed whether or not a screen was opened.
            return true;
        }
    }
}

/*
 * Implements one screen in a chain traversed by horizontal swipes. Two frame animations run for
 * four seconds and then hide. Three image buttons play three raw audio clips. A fling opens Caso17
 * when it moves right and Caso19 when it moves left, and this screen finishes either way. onCreate
 * creates the gesture detector that onTouchEvent relies on, and that detector passes flings to
 * LearnGesture.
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

public class Caso18 extends AppCompatActivity {
    /**
     * Assigned last in onCreate from the application context; onTouchEvent forwards touches to it,
     * and it calls LearnGesture on a fling.
     */
    GestureDetectorCompat gestureObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso18);

        final ImageView mygif=(ImageView)findViewById(R.id.gifIzq18);
        // The background resource has to be set before getBackground returns it as an animation;
        // the cast works only if that drawable is a frame animation.
        mygif.setBackgroundResource(R.drawable.gif2);
        final AnimationDrawable frameAnimation=
                (AnimationDrawable)mygif.getBackground();
        frameAnimation.start();

        final ImageView mygifRev=(ImageView)findViewById(R.id.gifDer18);
        mygifRev.setBackgroundResource(R.drawable.gif);
        final AnimationDrawable frameAnimation2=
                (AnimationDrawable)mygifRev.getBackground();
        frameAnimation2.start();

        // The handler belongs to the main thread, so the delayed runnable can touch views; after
        // 4000 ms it stops both animations and hides both images.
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

        final ImageButton tk=(ImageButton) findViewById(R.id.imageButton18_1);
        final ImageButton tku=(ImageButton) findViewById(R.id.imageButton18_2);


        // bGlobal sends 0, tk sends 1 and tku sends 2 to play.
        ImageButton bGlobal=(ImageButton) findViewById(R.id.imageButton);

        bGlobal.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(0);
            }
        } );


        tk.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(1);
            }
        } );

            tku.setOnClickListener(new View.OnClickListener(){

                public void onClick(View v){
                    play(2);
                }
            } );
        gestureObject = new GestureDetectorCompat(getApplicationContext(), new LearnGesture());

    }

    /**
     * Maps the index to a sound: 0 gives tk, 1 gives tku, and anything else, here 2 from tku,
     * gives tka.
     */
    void play(int r){


        MediaPlayer mp;

        if(r==0) {
            mp=MediaPlayer.create(getApplicationContext(), R.raw.tk);
        }else if(r==1) {
            mp=MediaPlayer.create(getApplicationContext(), R.raw.tku);
        }else{
            mp = MediaPlayer.create(getApplicationContext(), R.raw.tka);
        }
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Since only this call holds the player, the completion listener is what releases it once
        // its clip ends; each tap creates a separate player, so sounds can overlap.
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
            // Looks only at the x of the first and last events: moving from 60 to 360 opens
            // Caso17, from 360 to 60 opens Caso19, and no horizontal change opens nothing.
            if (event2.getX() > event1.getX()) {

                Intent intent = new Intent(getApplicationContext(), Caso17.class);
                // Finishing first removes this screen from the back stack; the fade animations
                // replace the platform's default transition.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(intent);

            } else if (event1.getX() > event2.getX()) {

                Intent intent = new Intent(getApplicationContext(), Caso19.class);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(intent);

            }
            // Returns true in every case, so the fling is treated as handled.
            return true;
        }
    }
}

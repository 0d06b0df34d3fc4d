/*
 * Runs a single screen in a series that users move through by flinging sideways. Two mirrored
 * frame animations play for four seconds and then disappear. Three image buttons each sound a
 * different raw clip. A fling to the right returns to Caso16, and a fling to the left moves on to
 * Caso18. All wiring happens in onCreate. onTouchEvent depends on the gesture detector created
 * there, and that detector routes flings to LearnGesture.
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

public class Caso17 extends AppCompatActivity {
    /**
     * Assigned at the end of onCreate; turns touches forwarded by onTouchEvent into fling
     * callbacks.
     */
    GestureDetectorCompat gestureObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caso17);

        final ImageView mygif=(ImageView)findViewById(R.id.gifIzq17);
        // getBackground only yields the animation after this background resource is set, and the
        // cast relies on that resource being a frame animation.
        mygif.setBackgroundResource(R.drawable.gif2);
        final AnimationDrawable frameAnimation=
                (AnimationDrawable)mygif.getBackground();
        frameAnimation.start();

        final ImageView mygifRev=(ImageView)findViewById(R.id.gifDer17);
        mygifRev.setBackgroundResource(R.drawable.gif);
        final AnimationDrawable frameAnimation2=
                (AnimationDrawable)mygifRev.getBackground();
        frameAnimation2.start();

        // Runs on the main thread, since that is where the handler is created; 4000 ms later both
        // animations stop and their views become invisible.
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

        final ImageButton cD=(ImageButton) findViewById(R.id.imageButton17);
        final ImageButton cDu=(ImageButton) findViewById(R.id.imageButton17_2);

        // bGlobal passes 0, cD passes 1 and cDu passes 2; play turns each index into a sound.
        ImageButton bGlobal=(ImageButton) findViewById(R.id.imageButton);

        bGlobal.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(0);
            }
        } );


        cD.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(1);
            }
        } );

        cDu.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                play(2);
            }
        } );

        gestureObject = new GestureDetectorCompat(getApplicationContext(), new LearnGesture());

    }

    /**
     * Chooses the clip by index: 0 gives d, 1 gives duko, and any other number, such as cDu's 2,
     * gives diko.
     */
    void play(int r){


        MediaPlayer mp;

        if(r==0) {
            mp=MediaPlayer.create(getApplicationContext(), R.raw.d);
        }else if(r==1) {
            mp=MediaPlayer.create(getApplicationContext(), R.raw.duko);
        }else{
            mp = MediaPlayer.create(getApplicationContext(), R.raw.diko);
        }
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // The player is local to this call and only this listener frees it, after the clip has
        // played through; simultaneous taps each get their own player.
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
            // Only horizontal positions are compared, with velocity unused: ending right of the
            // start, say 120 to 420, opens Caso16; ending left opens Caso18; equal x values
            // trigger nothing.
            if (event2.getX() > event1.getX()) {

                Intent intent = new Intent(getApplicationContext(), Caso16.class);
                // finish before startActivity drops this screen from the back stack; the platform
                // fade in and fade out animations are used for the switch.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(intent);

            } else if (event1.getX() > event2.getX()) {

                Intent intent = new Intent(getApplicationContext(), Caso18.class);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(intent);

            }
            // The fling counts as handled even when no screen was opened.
            return true;
        }
    }
}

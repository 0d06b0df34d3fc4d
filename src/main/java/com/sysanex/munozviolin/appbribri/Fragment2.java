/*
 * Builds a screen of 24 image buttons, each of which plays one short audio clip. onCreateView
 * inflates the layout, asks the host activity for portrait orientation, looks up buttons b1 to b24
 * and gives each a listener that calls play() with its own number from 1 to 24. play() maps that
 * number to a raw resource, creates a new MediaPlayer for it, starts it and releases it when the
 * clip completes. Clicks share nothing but the fragment's context, so clips from several buttons
 * can play at once.
 */
package com.sysanex.munozviolin.appbribri;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class Fragment2 extends Fragment implements View.OnClickListener{

    /**
     * Root view returned by onCreateView; inside each listener's onClick, the parameter also named
     * v shadows it.
     */
    View v;
    /**
     * The button fields are numbered to match their view ids b1 to b24 and the index each passes
     * to play().
     */
    ImageButton noteButton1,noteButton2,noteButton3,noteButton4,noteButton5,noteButton6,noteButton7,noteButton8,noteButton9,noteButton10;
    ImageButton noteButton11,noteButton12,noteButton13,noteButton14,noteButton15,noteButton16,noteButton17,noteButton18,noteButton19,noteButton20;
    ImageButton noteButton21,noteButton22,noteButton23,noteButton24;

    /**
     * Runs each time the fragment's view is created, so the buttons and their listeners are
     * rebuilt then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would attach it twice.
        v = inflater.inflate(R.layout.fragment_fragment2, container, false);
        // This sets the host activity's requested orientation, not only this fragment's, and it
        // stays in effect until something changes it. If the device was in landscape, the activity
        // may be recreated.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each lookup searches the inflated root, because the fragment's view is not yet attached
        // to the activity at this point. A missing id returns null, and the setOnClickListener
        // call below would then throw.
        noteButton1 = (ImageButton)v.findViewById(R.id.b1);
        noteButton2 = (ImageButton)v.findViewById(R.id.b2);
        noteButton3 = (ImageButton)v.findViewById(R.id.b3);
        noteButton4 = (ImageButton)v.findViewById(R.id.b4);
        noteButton5 = (ImageButton)v.findViewById(R.id.b5);
        noteButton6 = (ImageButton)v.findViewById(R.id.b6);
        noteButton7 = (ImageButton)v.findViewById(R.id.b7);
        noteButton8 = (ImageButton)v.findViewById(R.id.b8);
        noteButton9 = (ImageButton)v.findViewById(R.id.b9);
        noteButton10 = (ImageButton)v.findViewById(R.id.b10);
        noteButton11 = (ImageButton)v.findViewById(R.id.b11);
        noteButton12 = (ImageButton)v.findViewById(R.id.b12);
        noteButton13 = (ImageButton)v.findViewById(R.id.b13);
        noteButton14 = (ImageButton)v.findViewById(R.id.b14);
        noteButton15 = (ImageButton)v.findViewById(R.id.b15);
        noteButton16 = (ImageButton)v.findViewById(R.id.b16);
        noteButton17 = (ImageButton)v.findViewById(R.id.b17);
        noteButton18 = (ImageButton)v.findViewById(R.id.b18);
        noteButton19 = (ImageButton)v.findViewById(R.id.b19);
        noteButton20 = (ImageButton)v.findViewById(R.id.b20);
        noteButton21 = (ImageButton)v.findViewById(R.id.b21);
        noteButton22 = (ImageButton)v.findViewById(R.id.b22);
        noteButton23 = (ImageButton)v.findViewById(R.id.b23);
        noteButton24 = (ImageButton)v.findViewById(R.id.b24);

        //Eventos
        noteButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(1);
            }
        });
        noteButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(2);
            }
        });
        noteButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(3);
            }
        });
        noteButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(4);
            }
        });

        noteButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(5);
            }
        });
        noteButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(6);
            }
        });
        noteButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(7);
            }
        });
        noteButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(8);
            }
        });

        noteButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(9);
            }
        });
        noteButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(10);
            }
        });
        noteButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(11);
            }
        });
        noteButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(12);
            }
        });

        noteButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(13);
            }
        });
        noteButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(14);
            }
        });
        noteButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(15);
            }
        });
        noteButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(16);
            }
        });

        noteButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(17);
            }
        });
        noteButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(18);
            }
        });
        noteButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(19);
            }
        });
        noteButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(20);
            }
        });

        noteButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(21);
            }
        });
        noteButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(22);
            }
        });
        noteButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(23);
            }
        });
        noteButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(24);
            }
        });
        // The returned view becomes the fragment's view, and the listeners set above stay tied to
        // it.
        return v;
    }


    /**
     * Picks the clip through a chain of comparisons for 1 to 23. Any other value, including 24 and
     * out-of-range values such as 0, falls to the else branch and plays vu4. The groups hold 4, 6,
     * 4, 6 and 4 clips: va for 1–4, ve for 5–10, vi for 11–14, vo for 15–20 and vu for 21–24.
     */
    void play(int resourceID){
        MediaPlayer aux;
        // Within a group, the number order and the resource suffix order differ. For example, 2
        // plays va3 and 3 plays va2, and 7 plays ve6 while 8 plays ve2, so the mapping must be
        // read from this chain rather than from the suffixes.
        if(resourceID==1){ aux = MediaPlayer.create(getContext(), R.raw.va1); }
        else if(resourceID==2){ aux = MediaPlayer.create(getContext(), R.raw.va3); }
        else if(resourceID==3){ aux = MediaPlayer.create(getContext(), R.raw.va2); }
        else if(resourceID==4){ aux = MediaPlayer.create(getContext(), R.raw.va4); }
        else if(resourceID==5){ aux = MediaPlayer.create(getContext(), R.raw.ve1); }
        else if(resourceID==6){ aux = MediaPlayer.create(getContext(), R.raw.ve3); }
        else if(resourceID==7){ aux = MediaPlayer.create(getContext(), R.raw.ve6); }
        else if(resourceID==8){ aux = MediaPlayer.create(getContext(), R.raw.ve2); }
        else if(resourceID==9){ aux = MediaPlayer.create(getContext(), R.raw.ve4);  }
        else if(resourceID==10){ aux = MediaPlayer.create(getContext(), R.raw.ve5); }
        else if(resourceID==11){ aux = MediaPlayer.create(getContext(), R.raw.vi1); }
        else if(resourceID==12){ aux = MediaPlayer.create(getContext(), R.raw.vi3); }
        else if(resourceID==13){ aux = MediaPlayer.create(getContext(), R.raw.vi2); }
        else if(resourceID==14){ aux = MediaPlayer.create(getContext(), R.raw.vi4); }
        else if(resourceID==15){ aux = MediaPlayer.create(getContext(), R.raw.vo1); }
        else if(resourceID==16){ aux = MediaPlayer.create(getContext(), R.raw.vo3); }
        else if(resourceID==17){ aux = MediaPlayer.create(getContext(), R.raw.vo6); }
        else if(resourceID==18){ aux = MediaPlayer.create(getContext(), R.raw.vo2); }
        else if(resourceID==19){ aux = MediaPlayer.create(getContext(), R.raw.vo4); }
        else if(resourceID==20){ aux = MediaPlayer.create(getContext(), R.raw.vo5); }
        else if(resourceID==21){ aux = MediaPlayer.create(getContext(), R.raw.vu1); }
        else if(resourceID==22){ aux = MediaPlayer.create(getContext(), R.raw.vu3); }
        else if(resourceID==23){ aux = MediaPlayer.create(getContext(), R.raw.vu2); }
        else{ aux = MediaPlayer.create(getContext(), R.raw.vu4); }

        // The stream type is set before start(), while the player is still only prepared.
        aux.setAudioStreamType(AudioManager.STREAM_MUSIC);
        final MediaPlayer audioPlayer = aux;

        // The listener captures the final copy of the player and releases it when the clip ends,
        // so each player lives only while its clip plays. Pressing the same button twice creates
        // two players.
        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                audioPlayer.release();
            }
        });

        // create() returns a prepared player, so playback starts right away.
        audioPlayer.start();
    }
    @Override
    public void onClick(View v) {

    }

}

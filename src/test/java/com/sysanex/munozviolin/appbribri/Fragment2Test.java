/*
 * Robolectric tests that reach the 24-button vowel grid b1 to b24 through a MainActivity host.
 * They check that the host asks for portrait orientation, that each button plays its clip, that a
 * player starts on a tap and ends when its clip does, and that two quick taps each get their own
 * player.
 */
package com.sysanex.munozviolin.appbribri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Fragment2Test {

    /** The clip of b1..b24, in order. */
    static final String[] CLIPS = ("va1 va3 va2 va4 ve1 ve3 ve6 ve2 ve4 ve5 vi1 vi3 vi2 vi4 "
            + "vo1 vo3 vo6 vo2 vo4 vo5 vu1 vu3 vu2 vu4").split(" ");

    final List<MediaPlayer> players = new ArrayList<>();
    Activity host;

    @Before
    public void startHost() {
        // This runs before every test, and players starts empty for each test, so index 0 is
        // always the first player a test creates.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The button id is looked up by its name "b" + n when the test runs, not taken from a
     * constant.
     */
    void tap(int n) {
        host.findViewById(host.getResources().getIdentifier("b" + n, "id", host.getPackageName()))
                .performClick();
    }

    @Test
    public void eachButtonPlaysItsClipInAPortraitHost() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.getRequestedOrientation());
        for (int n = 1; n <= CLIPS.length; n++) {
            tap(n);
            int raw = host.getResources().getIdentifier(CLIPS[n - 1], "raw", host.getPackageName());
            DataSource expected =
                    DataSource.toDataSource("android.resource://" + host.getPackageName() + "/" + raw);
            // Using index n-1 assumes each tap creates exactly one player.
            assertEquals("b" + n, expected, shadowOf(players.get(n - 1)).getDataSource());
        }
    }

    @Test
    public void playerStartsOnTapAndReleasesAtTheEndOfItsClip() {
        tap(1);
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(State.STARTED, player.getState());
        // Idling for the 300 ms clip length must bring the player to END, so the code must release
        // it on completion, not merely stop it.
        shadowOf(host.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(State.END, player.getState());
    }

    @Test
    public void quickTapsOverlap() {
        // Two taps with no idling in between: the first player keeps sounding while the second
        // starts.
        tap(5);
        tap(5);
        assertNotSame(players.get(0), players.get(1));
        assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
        assertEquals(State.STARTED, shadowOf(players.get(1)).getState());
    }
}

/*
 * Robolectric tests that walk every row of SCREENS and check three behaviours of each lesson
 * screen. The first checks that the two intro animations run until the four-second mark and then
 * stop and hide. The second checks that each button starts a fresh MediaPlayer on its own clip.
 * The third checks that a horizontal fling starts the previous or next screen and finishes the
 * current one, and that a vertical drag does neither. The small helpers open, swipe and
 * assertOpened are shared by the tests.
 */
package com.sysanex.munozviolin.appbribri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/**
 * Button i in a row's fourth entry pairs with clip i in its fifth, so the two arrays must be the
 * same length; Caso15 and Caso20 have four of each, the rest three.
 */
@RunWith(RobolectricTestRunner.class)
public class CasoTest {

    /** Screen, left and right animation views, buttons and their clips, previous and next screen. */
    static final Object[][] SCREENS = {
        {Caso2.class, R.id.gifIzq, R.id.gifDer, new int[] {R.id.imageButton, R.id.imageButton2_1, R.id.imageButton2_2},
            new int[] {R.raw.a2, R.raw.as, R.raw.tsawo}, Caso1.class, Caso3.class},
        {Caso7.class, R.id.gifIzq7, R.id.gifDer7, new int[] {R.id.imageButton, R.id.imageButton7, R.id.imageButton7_2},
            new int[] {R.raw.u, R.raw.wako, R.raw.duwe}, Caso6.class, Caso8.class},
        {Caso8.class, R.id.gifIzq8, R.id.gifDer8, new int[] {R.id.imageButton, R.id.imageButton8, R.id.imageButton8_2},
            new int[] {R.raw.e, R.raw.kae, R.raw.kabek}, Caso7.class, Caso9.class},
        {Caso9.class, R.id.gifIzq9, R.id.gifDer9, new int[] {R.id.imageButton, R.id.imageButton9, R.id.imageButton9_2},
            new int[] {R.raw.e2, R.raw.kalem, R.raw.aknime}, Caso8.class, Caso10.class},
        {Caso14.class, R.id.gifIzq14, R.id.gifDer14, new int[] {R.id.imageButton, R.id.imageButton14, R.id.imageButton14_2},
            new int[] {R.raw.p, R.raw.pa, R.raw.kapi}, Caso13.class, Caso15.class},
        {Caso15.class, R.id.gifIzq15, R.id.gifDer15,
            new int[] {R.id.imageButton, R.id.imageButton15, R.id.imageButton15_2, R.id.imageButton15_3},
            new int[] {R.raw.b, R.raw.bo, R.raw.broko, R.raw.kabek}, Caso14.class, Caso16.class},
        {Caso16.class, R.id.gifIzq16, R.id.gifDer16, new int[] {R.id.imageButton, R.id.imageButton16, R.id.imageButton16_2},
            new int[] {R.raw.t, R.raw.tabe, R.raw.atu}, Caso15.class, Caso17.class},
        {Caso17.class, R.id.gifIzq17, R.id.gifDer17, new int[] {R.id.imageButton, R.id.imageButton17, R.id.imageButton17_2},
            new int[] {R.raw.d, R.raw.duko, R.raw.diko}, Caso16.class, Caso18.class},
        {Caso18.class, R.id.gifIzq18, R.id.gifDer18, new int[] {R.id.imageButton, R.id.imageButton18_1, R.id.imageButton18_2},
            new int[] {R.raw.tk, R.raw.tku, R.raw.tka}, Caso17.class, Caso19.class},
        {Caso19.class, R.id.gifIzq19, R.id.gifDer19, new int[] {R.id.imageButton, R.id.imageButton19, R.id.imageButton19_2},
            new int[] {R.raw.tch, R.raw.tchu, R.raw.tcha}, Caso18.class, Caso20.class},
        {Caso20.class, R.id.gifIzq20, R.id.gifDer20,
            new int[] {R.id.imageButton, R.id.imageButton20, R.id.imageButton20_2, R.id.imageButton20_3},
            new int[] {R.raw.ts, R.raw.tsi, R.raw.tsiru, R.raw.batsu}, Caso19.class, Caso21.class},
        {Caso21.class, R.id.gifIzq21, R.id.gifDer21, new int[] {R.id.imageButton, R.id.imageButton21, R.id.imageButton21_2},
            new int[] {R.raw.k, R.raw.kicho, R.raw.kalsik}, Caso20.class, Caso22.class},
        {Caso22.class, R.id.gifIzq22, R.id.gifDer22, new int[] {R.id.imageButton, R.id.imageButton22, R.id.imageButton22_2},
            new int[] {R.raw.saltillo, R.raw.pule, R.raw.kicho}, Caso21.class, Caso23.class},
    };

    /**
     * The cast is unchecked, so a row's first entry must be an Activity subclass; setup() runs
     * create, start and resume so that views and listeners exist before any test touches them.
     */
    @SuppressWarnings("unchecked")
    static Activity open(Object screen) {
        return Robolectric.buildActivity((Class<Activity>) screen).setup().get();
    }

    /** Sends a gesture from (x1, y1) to (x2, y2) to the screen's onTouchEvent, as a finger makes it. */
    static void swipe(Activity screen, float x1, float y1, float x2, float y2) {
        // Every event shares t as its down time, and event times step by 20 ms, so the whole
        // gesture lasts 80 ms.
        long t = SystemClock.uptimeMillis();
        screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 4; i++) {
            float f = i / 4f;
            int action = i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each step covers a quarter of the path; for a swipe from (100, 300) to (400, 300)
            // the points are x = 175, 250, 325 and 400, and the last one is the ACTION_UP.
            screen.onTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0));
        }
    }

    /**
     * Reading the next started activity also removes it from the shadow's queue, so each call
     * checks only the most recent start.
     */
    static void assertOpened(Activity screen, Object expected) {
        assertEquals(((Class<?>) expected).getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The screen must also have called finish(), so it does not stay below the screen it
        // opened.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void introAnimationsStopAndHideAfterFourSeconds() {
        for (Object[] s : SCREENS) {
            // The time is read before the activity is built, so the four seconds are counted from
            // creation. Subtracting the current time absorbs however long setup took: with created
            // at 1000 and now at 1000, the looper idles 3999 ms, to one ms short of 5000.
            long created = SystemClock.uptimeMillis();
            Activity screen = open(s[0]);
            View left = screen.findViewById((int) s[1]);
            View right = screen.findViewById((int) s[2]);
            shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(created + 3999 - SystemClock.uptimeMillis()));
            for (View gif : new View[] {left, right}) {
                // This cast requires each animation view's background to be an AnimationDrawable.
                assertTrue(s[0] + " running", ((AnimationDrawable) gif.getBackground()).isRunning());
                assertEquals(s[0] + " shown", View.VISIBLE, gif.getVisibility());
            }
            // One more millisecond reaches exactly 4000 ms, when both views must be stopped and
            // INVISIBLE, not GONE.
            shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(1));
            for (View gif : new View[] {left, right}) {
                assertFalse(s[0] + " stopped", ((AnimationDrawable) gif.getBackground()).isRunning());
                assertEquals(s[0] + " hidden", View.INVISIBLE, gif.getVisibility());
            }
        }
    }

    @Test
    public void eachButtonPlaysItsOwnClip() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every data source reports a 300 ms length and no preparation delay, so playback can
        // start without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(300, 0));
        // Players are recorded in creation order, so the last one is the one the click just made;
        // this relies on every click creating a new player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        for (Object[] s : SCREENS) {
            Activity screen = open(s[0]);
            int[] buttons = (int[]) s[3];
            int[] clips = (int[]) s[4];
            for (int i = 0; i < buttons.length; i++) {
                screen.findViewById(buttons[i]).performClick();
                MediaPlayer player = players.get(players.size() - 1);
                // The expected source is an android.resource URI built from the package name and
                // the clip's numeric raw id.
                assertEquals(s[0] + " button " + i,
                        DataSource.toDataSource("android.resource://" + screen.getPackageName() + "/" + clips[i]),
                        shadowOf(player).getDataSource());
                assertEquals(s[0] + " button " + i + " sounding", State.STARTED, shadowOf(player).getState());
            }
        }
    }

    @Test
    public void flingRightOpensThePreviousScreenAndLeftTheNext() {
        for (Object[] s : SCREENS) {
            Activity screen = open(s[0]);
            // A straight 400 px drag downwards must neither start a screen nor finish this one.
            swipe(screen, 300, 100, 300, 500);
            assertNull(s[0] + " straight down", shadowOf(screen).getNextStartedActivity());
            assertFalse(screen.isFinishing());

            // A 300 px left-to-right swipe must open the previous screen, s[5].
            swipe(screen, 100, 300, 400, 300);
            assertOpened(screen, s[5]);

            // A fresh instance is needed because the first one is already finishing.
            screen = open(s[0]);
            // A right-to-left swipe must open the next screen, s[6].
            swipe(screen, 400, 300, 100, 300);
            assertOpened(screen, s[6]);
        }
    }
}

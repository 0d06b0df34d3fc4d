/*
 * Finds the start screen through the launcher intent, not by naming MainActivity. It then checks
 * that this screen hosts Fragment2 with its grid inflated, and that each of the three lesson
 * buttons starts its screen.
 */
package com.sysanex.munozviolin.appbribri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheGridAndOpensEachRunOfLessons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This returns null when the manifest declares no launcher activity, and the next line
        // then throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(start, launch).setup().get();

        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment2) instanceof Fragment2);
        // b24 is the last grid button, so finding it shows that the fragment's whole layout is in
        // the activity's views.
        assertNotNull(main.findViewById(R.id.b24));

        int[] buttons = {R.id.caso2, R.id.caso7, R.id.caso14};
        Class<?>[] screens = {Caso2.class, Caso7.class, Caso14.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Each call removes the intent it returns, so each pass of the loop sees only the
            // start caused by its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}

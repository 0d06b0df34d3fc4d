// Stand-in for the support library's AppCompatActivity, which no registry here serves: a plain
// android.app.Activity, so the screens run on the framework's own Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * The library's extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}

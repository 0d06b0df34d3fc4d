// Stand-in for the support library's Fragment, which no registry here serves: the framework's
// android.app.Fragment, hosted by the activity's own fragment manager.
package android.support.v4.app;

/**
 * Unlike the library's, this is a framework Fragment.
 */
public class Fragment extends android.app.Fragment {
}

// Stand-in for the support library's GestureDetectorCompat, which no registry here serves: the
// framework's android.view.GestureDetector does the gesture detection.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;

/**
 * The library's class wraps a detector instead.
 */
public class GestureDetectorCompat extends GestureDetector {

    public GestureDetectorCompat(Context context, OnGestureListener listener) {
        super(context, listener);
    }
}

// Stand-in for the support design library's CoordinatorLayout. SmartRefreshLayout 2.1.0's AAR is
// built against the support library (apps build it with Jetifier) and names this class only to test
// a view's type; this app has no such view, so the test is always false.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Abstract here, unlike the support library's CoordinatorLayout, which can be created.
 */
public abstract class CoordinatorLayout extends ViewGroup {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}

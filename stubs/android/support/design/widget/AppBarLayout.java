// Stand-in for the support design library's AppBarLayout, named by SmartRefreshLayout 2.1.0's AAR
// (built for Jetifier) for the children of a CoordinatorLayout; this app has no such view.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Abstract here, unlike the support library's AppBarLayout, which can be created.
 */
public abstract class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}

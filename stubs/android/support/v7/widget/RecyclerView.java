// Stand-in for the support library's RecyclerView, named by SmartRefreshLayout 2.1.0's AAR (built
// for Jetifier) to test a view's type before a fling; this app's lists are androidx RecyclerViews,
// so no view is of this type.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Abstract here, whereas the support library's RecyclerView flings itself.
     */
    public abstract boolean fling(int velocityX, int velocityY);
}

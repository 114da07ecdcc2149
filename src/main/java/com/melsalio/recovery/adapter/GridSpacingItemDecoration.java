/*
 * Adds gaps between the items of a grid laid out by a GridLayoutManager. Every item gets spacing
 * below it. Items one span wide also get spacing on their right, except in the last column. Items
 * spanning more than one column get only the bottom gap.
 */
package com.melsalio.recovery.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {


    private int spanCount = 1;
    private int spacing;


    public GridSpacingItemDecoration(int spanCount, int spacing) {

        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    private int getSpanSize(GridLayoutManager layoutManager, int pos) {
        return layoutManager.getSpanSizeLookup().getSpanSize(pos);
    }

    @Override
    public void getItemOffsets(Rect outRect, final View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Because of this cast the RecyclerView must use a GridLayoutManager; any other layout
        // manager throws ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();


        // Example with spanCount 3: single-span items in columns 0 and 1 get a right gap, and the
        // one in column 2 does not.
        int column = layoutManager.getSpanSizeLookup().getSpanIndex(pos, this.spanCount);
        outRect.bottom = this.spacing;

        if (getSpanSize(layoutManager, pos) > 1) {
            return;
        }

        if (column < this.spanCount - 1) {
            outRect.right = this.spacing;
        }
    }
}

package com.journeyapps.barcodescanner.q;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class l_2 {
    private static final String a = "l";

    /**
     * Returns the rect to use for a given preview and viewfinder size.
     *
     * @param previewSize    The camera preview size
     * @param viewfinderSize The viewfinder view size
     * @return The rect to use.
     */
    public abstract Rect d(Size previewSize, Size viewfinderSize);

    /**
     * Rate how suitable the preview size is for the viewfinder.
     *
     * @param previewSize    The camera preview size
     * @param viewfinderSize The viewfinder view size
     * @return the score, where higher = better
     */
    protected abstract float c(Size previewSize, Size viewfinderSize);

    /**
     * Sorts the given list in place, best score first, and returns that same list; a null
     * viewfinder leaves the order untouched.
     */
    public List<Size> a(List<Size> previewSizes, final Size viewfinderSize) {
        if (viewfinderSize == null) {
            return previewSizes;
        }
        Collections.sort(previewSizes, new Comparator<Size>() {
            @Override
            public int compare(Size o1, Size o2) {
                float score1 = c(o1, viewfinderSize);
                float score2 = c(o2, viewfinderSize);

                // Arguments are swapped for descending order; a NaN score ranks ahead of all
                // others.
                return Float.compare(score2, score1);
            }
        });

        return previewSizes;
    }

    /**
     * Needs a non-empty list: get(0) on an empty one throws IndexOutOfBoundsException.
     */
    public Size b(List<Size> previewSizes, Size viewfinderSize) {
        List<Size> sorted = a(previewSizes, viewfinderSize);
        Log.i(a, "Viewfinder size: " + viewfinderSize);
        Log.i(a, "Preview in order of preference: " + sorted);
        return sorted.get(0);
    }
}

/*
 * Builds a horizontal bar in code, adding a back icon and then a back label in the constructor.
 * Setters show or hide each of the two.
 */
package com.mivitix.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitix.tools.R;

/**
 * A title bar row whose left side holds a back icon and a text.
 */
public class TitleView extends LinearLayout {
    private ImageView leftIcon;
    private TextView leftText;

    /**
     * Children are added in order, so the icon sits left of the text in the LinearLayout's default
     * horizontal orientation.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftIcon.setImageResource(R.drawable.title_back);
        addView(leftIcon);
        leftText = new TextView(context);
        leftText.setText(R.string.title_back);
        addView(leftText);
    }

    public void setLeftIconVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the text moves left into the icon's space.
        leftIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftTextVisibility(boolean visible) {
        leftText.setVisibility(visible ? VISIBLE : GONE);
    }
}

/*
 * A compound widget that inflates a layout holding a label container with a label TextView plus a
 * separate content TextView. It reads styled attributes with defaults and routes each one through
 * the matching public setter, which stores the value in a field and pushes it to the child view.
 * Both constructors call initView, so the child references exist before any setter runs.
 */
package com.mivitix.tools.widget.verticalview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivitix.tools.R;
import com.mivitix.tools.util.StringUtil;
import com.mivitix.tools.util.DensityUtil;

public class VerticalView extends FrameLayout{

    private int labelImage;
    private String labelText;
    private int labelColor;
    private int labelSize;
    private boolean labelVisibility;

    private int contentColor;
    private int contentSize;


    private RelativeLayout labelContainer;
    private TextView labelView;
    private TextView contentView;

    public VerticalView(Context context) {
        super(context);
        initView(context,null);
    }

    public VerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }


    /**
     * Inflating with this as the root attaches the children directly, which lets findViewById find
     * them. attrs is null from the one-argument constructor, so every value then comes from the
     * defaults below.
     */
    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.v_textvertical_layout, this);

        labelContainer = (RelativeLayout)findViewById(R.id.textvertical_label);
        labelView = (TextView) findViewById(R.id.textvertical_label_tv);
        contentView = (TextView) findViewById(R.id.textvertical_content_tv);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewVertical);
        try {
            labelImage = a.getResourceId(R.styleable.TextViewVertical_labelImage,R.drawable.corners2_stroke1_red);
            labelText = a.getString(R.styleable.TextViewVertical_labelStr);
            labelColor = a.getColor(R.styleable.TextViewVertical_labelColor,getResources().getColor(R.color.red));
            labelSize = a.getDimensionPixelSize(R.styleable.TextViewVertical_labelSize, DensityUtil.dp2px(context,9.0F));
            labelVisibility = a.getBoolean(R.styleable.TextViewVertical_labelVisibility,true);
            contentColor = a.getColor(R.styleable.TextViewVertical_contentColor,getResources().getColor(R.color.red));
            contentSize = a.getDimensionPixelSize(R.styleable.TextViewVertical_contentSize, DensityUtil.dp2px(context,14.0F));
        } finally {
            // Recycling in finally returns the TypedArray even if one of the getters throws.
            a.recycle();
        }
        // The label text is applied only when it is non-empty, so the layout's own text stays in
        // place otherwise.
        if (!StringUtil.isEmpty(labelText)){
            setLabelText(labelText);
        }
        // Each zero check skips its setter. A color value of 0 therefore counts as unset and is
        // not applied.
        if (labelImage!=0){
            setLabelImage(labelImage);
        }
        if (labelColor!=0){
            setLabelColor(labelColor);
        }
        if (labelSize!=0){
            setLabelSize(labelSize);
        }
        if (contentColor!=0){
            setContentColor(contentColor);
        }
        if (contentSize!=0){
            setContentSize(contentSize);
        }
        // Visibility is applied unconditionally and defaults to true.
        setLabelVisibility(labelVisibility);
    }



    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        contentView.setTextColor(contentColor);
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
        // COMPLEX_UNIT_PX makes the stored pixel value apply as-is rather than being scaled again
        // as sp.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,contentSize);
    }

    /**
     * Unlike the other setters, the content text is not kept in a field.
     */
    public void setContentText(String contentText) {
        contentView.setText(contentText);
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        labelView.setTextColor(labelColor);
    }

    public void setLabelImage(int labelImage) {
        this.labelImage = labelImage;
        // The resource id becomes the container's background, so it frames the label rather than
        // replacing its text.
        labelContainer.setBackgroundResource(labelImage);
    }

    public void setLabelSize(int labelSize) {
        this.labelSize = labelSize;
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,labelSize);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        labelView.setText(labelText);
    }

    public void setLabelVisibility(boolean labelVisibility) {
        this.labelVisibility = labelVisibility;
        // GONE, rather than INVISIBLE, removes the container from layout so it takes no space.
        labelContainer.setVisibility(labelVisibility?VISIBLE:GONE);
    }

}

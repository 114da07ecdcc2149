/*
 * Overlays a tiled, rotated text watermark on an activity's content area. showWatermark fills a
 * WatermarkDrawable with the singleton's color, size and angle, and sets it as the background of a
 * full-size FrameLayout added to android.R.id.content. The drawable repeats the text in staggered
 * rows each time it draws. Each call adds another layer, so calling twice shows two overlapping
 * watermarks.
 */
package com.melsalio.recovery.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.melsalio.recovery.util.DensityUtils;

/**
 * 水印辅助类
 */
public class WatermarkHelper {
    private static WatermarkHelper instance;

    /**
     * ARGB, so the alpha byte 0xAE (174 of 255) leaves the gray about 68% opaque.
     */
    private int textColor = 0xAEAEAEAE;
    /**
     * Passed through DensityUtils.toPx at draw time before it becomes the paint's text size.
     */
    private float textSize = 18;
    /**
     * Degrees; the negative value turns the canvas counter-clockwise about its top-left corner, so
     * the rows rise to the right.
     */
    private float angle = -25;

    private WatermarkHelper() {
    }

    /**
     * Created on first use and returned again on later calls.
     */
    public static WatermarkHelper getInstance() {
        if (instance == null) {
            synchronized (WatermarkHelper.class) {
                instance = new WatermarkHelper();
            }
        }
        return instance;
    }

    /**
     * 为 Activity 页面添加水印
     *
     * @param activity Activity
     * @param string   水印字符串
     */
    public void showWatermark(Activity activity, String string) {

        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.text = string;
        drawable.color = textColor;
        drawable.textSize = textSize;
        drawable.angle = angle;

        // 1. 创建覆盖整个内容区域的水印层
        final ViewGroup decorView = activity.findViewById(android.R.id.content);
        final FrameLayout dialogView = new FrameLayout(activity);
        dialogView.setLayoutParams(new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        dialogView.setBackground(drawable);

        // 2. 添加水印到页面中
        decorView.addView(dialogView);
    }


    private class WatermarkDrawable extends Drawable {
        private String text;
        private int color;
        private float textSize;
        private float angle;

        private Paint paint = new Paint();

        /**
         * Worked example: bounds of 1080 by 1920 give a diagonal of 2202 and a row gap of 220, so
         * rows fall at y = 220, 440, ..., 2200, ten in all, measured in the rotated canvas.
         */
        @Override
        public void draw(Canvas canvas) {
            // right and bottom serve as width and height, which holds for bounds starting at 0, as
            // they do for a view background.
            int width = getBounds().right;
            int height = getBounds().bottom;
            int diagonal = (int) Math.sqrt(width * width + height * height); //对角线长度

            paint.setColor(color); // 水印颜色
            paint.setTextSize(DensityUtils.toPx(textSize));
            paint.setAntiAlias(true); // 抗锯齿

            // 设置水印区域大小，单位像素
            float ww = paint.measureText(text); // 水印宽度
            // An empty text has no width, and the rows below would step by 0 for ever.
            if (ww <= 0) {
                return;
            }
            int wh = diagonal / 10; // 行间距

            int xr = 0;
            canvas.drawColor(Color.TRANSPARENT);
            //保存当前画布，返回栈顶
            // 此后的操作是在save保存后进行的，到restore为止，所作的平移旋转操作都会在restore执行后得到恢复
            canvas.save();
            canvas.rotate(angle); // 画布旋转
            for (int yr = wh; yr <= diagonal; yr += wh, xr++) {
                // Starting at -width covers the area left by rotation. Odd rows start one text
                // width further right and copies are two widths apart, so rows are staggered.
                for (float x = -width + (xr % 2 * ww); x < width; x += 2 * ww) {
                    canvas.drawText(text, x, yr, paint);
                }
            }
            //画布恢复，返回栈顶
            canvas.restore();
        }



        /**
         * Alpha and color-filter requests are ignored; the paint always uses the color it was
         * given.
         */
        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        /**
         * Reported as translucent because only the text is painted and the rest stays see-through.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

/*
 * Draws a two-layer ring: a full translucent circle as the track and, over it, an arc whose sweep
 * follows the stored percent. setProgress clamps and stores the value, then asks for a redraw.
 * onDraw rebuilds the oval from the current size and padding on every pass, so resizing needs no
 * extra handling.
 */
package com.melsalio.recovery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring gauge for the home's blue device card: a faint white track with a white arc from the top,
 * clockwise, for the percent given (0-100).
 */
public class CircularProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Always between 0 and 100 once set; it starts at 0, so only the track shows at first.
     */
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp in pixels, for example 16 px at density 2. Both paints use it, so the arc lies
        // exactly over the track.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        // White at alpha 0x59 of 0xFF, roughly 35% opaque.
        trackPaint.setColor(Color.parseColor("#59FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Round caps extend each end of the arc by half the stroke width beyond its exact sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        // Values outside the range are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the stroke; without the
        // inset, the outer half of the ring would be clipped at the view's edge.
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is twelve o'clock and positive sweeps run clockwise, so 25% gives 90 degrees
        // and ends at three o'clock. The float multiply keeps fractions of a degree.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
    }
}

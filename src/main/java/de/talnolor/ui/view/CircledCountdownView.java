package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The countdown icon of a take-me result: a circle the result layout shows beside the duration,
 * filled clockwise from the top by the share of value in max (minutes left of an hour).
 */
public class CircledCountdownView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int value;
    private int max;

    public CircledCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.GRAY);
        fillPaint.setColor(Color.DKGRAY);
    }

    /** Shows value of max (e.g. 5 of 60 minutes) as the filled part of the circle. */
    public void setValues(int value, int max) {
        this.value = value;
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (max > 0 && value > 0) {
            canvas.drawArc(bounds, -90f, 360f * Math.min(value, max) / max, true, fillPaint);
        }
        canvas.drawOval(bounds, ringPaint);
    }
}

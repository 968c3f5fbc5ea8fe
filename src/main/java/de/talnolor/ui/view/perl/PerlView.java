/*
 * Draws a vertical trip line through the view's centre as two halves, one above and one below the
 * middle, each with its own colour and LineStyle. It then adds an optional stop marker at the
 * middle and a vehicle dot. The setters only store a value and invalidate, so onDraw reads all the
 * state together on the next frame. One shared Paint is set up again before each shape.
 */
package de.talnolor.ui.view.perl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import de.talnolor.data.TalnolorDataTypes;

/**
 * The "perl" of a trip: a vertical line through the view, its upper and lower halves each in its
 * own colour and style, with a stop marker in the middle.
 */
public class PerlView extends View {

    /**
     * NONE draws no marker, while SMALL and BIG draw a ring of different radius at the middle. GAP
     * draws no ring and cuts the line out around the middle instead.
     */
    public enum MarkerStyle {
        NONE,
        SMALL,
        BIG,
        GAP
    }

    public enum StopType {
        NONE,
        MINOR,
        MAJOR,
        DISRUPTED
    }

    public int upperLineColor = Color.GRAY;
    public int lowerLineColor = Color.GRAY;
    public int markerColor = Color.GRAY;
    public TalnolorDataTypes.LineStyle upperLineStyle = TalnolorDataTypes.LineStyle.SOLID;
    public TalnolorDataTypes.LineStyle lowerLineStyle = TalnolorDataTypes.LineStyle.SOLID;
    public MarkerStyle markerStyle = MarkerStyle.NONE;
    /**
     * The vehicle's position on the trip and the span of it that this view shows, as
     * PerlProgressController encodes positions (stop index times 10000); centerProgress is the
     * position of this view's stop, -1 for none. Inside the span the vehicle is drawn as a dot.
     */
    public int progress = -1;
    public int centerProgress = -1;
    public int minProgress = -1;
    public int maxProgress = -1;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is four density-independent pixels, and every size in onMeasure and onDraw is a
     * multiple of it.
     */
    public final float lineWidth;

    public PerlView(Context context) {
        this(context, null);
    }

    public PerlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = 4 * getResources().getDisplayMetrics().density;
    }

    /** Colours both line halves and the marker. */
    public void setColor(int color) {
        upperLineColor = color;
        lowerLineColor = color;
        markerColor = color;
        invalidate();
    }

    /** Styles both line halves. */
    public void setLineStyle(TalnolorDataTypes.LineStyle style) {
        upperLineStyle = style;
        lowerLineStyle = style;
        invalidate();
    }

    public void setUpperLineColor(int color) {
        upperLineColor = color;
        invalidate();
    }

    public void setLowerLineColor(int color) {
        lowerLineColor = color;
        invalidate();
    }

    public void setMarkerColor(int color) {
        markerColor = color;
        invalidate();
    }

    public void setUpperLineStyle(TalnolorDataTypes.LineStyle style) {
        upperLineStyle = style;
        invalidate();
    }

    public void setLowerLineStyle(TalnolorDataTypes.LineStyle style) {
        lowerLineStyle = style;
        invalidate();
    }

    public void setMarkerStyle(MarkerStyle style) {
        markerStyle = style;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCenterProgress(int centerProgress) {
        this.centerProgress = centerProgress;
        invalidate();
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for four line widths each way, which is 32 px at density 2, and resolveSize fits
        // that to the parent's specs.
        int size = (int) (lineWidth * 4);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float middle = getHeight() / 2f;
        // A gap marker leaves the line out around the stop.
        float gap = markerStyle == MarkerStyle.GAP ? lineWidth * 2 : 0;
        // With height 100 and lineWidth 8, GAP leaves 16 px on each side, so the upper half runs 0
        // to 34 and the lower half 66 to 100; other markers give 0 to 50 and 50 to 100.
        drawLine(canvas, x, 0, middle - gap, upperLineStyle, upperLineColor);
        drawLine(canvas, x, middle + gap, getHeight(), lowerLineStyle, lowerLineColor);
        if (markerStyle == MarkerStyle.SMALL || markerStyle == MarkerStyle.BIG) {
            // At lineWidth 8 the radius is 12 px for BIG and 8 px for SMALL. The white fill covers
            // the line under the ring before the ring is stroked.
            float radius = markerStyle == MarkerStyle.BIG ? lineWidth * 1.5f : lineWidth;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, middle, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(lineWidth / 2);
            paint.setColor(markerColor);
            canvas.drawCircle(x, middle, radius, paint);
        }
        // The dot needs a span with max above min, which also keeps the division below from
        // dividing by zero, and a progress inside that span.
        if (progress >= 0 && minProgress >= 0 && maxProgress > minProgress
                && progress >= minProgress && progress <= maxProgress) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(markerColor);
            // Maps the span linearly onto the full height: min 20000, max 30000, progress 25000
            // and height 100 give y = 50.
            float y = getHeight() * (progress - minProgress) / (float) (maxProgress - minProgress);
            canvas.drawCircle(x, y, lineWidth, paint);
        }
    }

    private void drawLine(Canvas canvas, float x, float top, float bottom, TalnolorDataTypes.LineStyle style, int color) {
        // This also skips empty spans, such as a gap taller than half the view.
        if (style == null || style == TalnolorDataTypes.LineStyle.NONE || bottom <= top) {
            return;
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        float half = lineWidth / 2;
        switch (style) {
            case DOTTED:
            case DOTTED_STROKED:
                // Draws dots of radius half, one every two line widths: at lineWidth 8 the centres
                // sit at top + 4, top + 20, top + 36 and so on below bottom.
                for (float y = top + half; y < bottom; y += lineWidth * 2) {
                    canvas.drawCircle(x, y, half, paint);
                }
                break;
            case DASHED_STROKED:
                // Draws dashes two line widths long, one every three, which leaves one line width
                // of gap; the last dash is clipped at bottom.
                for (float y = top; y < bottom; y += lineWidth * 3) {
                    canvas.drawRect(x - half, y, x + half, Math.min(bottom, y + lineWidth * 2), paint);
                }
                break;
            default:
                // SOLID and any other style not listed draw a single bar lineWidth wide.
                canvas.drawRect(x - half, top, x + half, bottom, paint);
                break;
        }
    }
}

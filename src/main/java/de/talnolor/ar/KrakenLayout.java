/*
 * A layout with absolute positioning that paints line segments from a flat float array behind its
 * child views.
 */
package de.talnolor.ar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

public class KrakenLayout extends AbsoluteLayout
{
    /**
     * Flat coordinates: each group of four floats x0, y0, x1, y1 gives one segment, so eight
     * values draw two lines.
     */
    public float[] krakens;
    public Point headPosition;
    private final Paint krakenPaint = new Paint();

    protected KrakenLayout()
    {
        super(null);
    }

    /** As the AR layout (ar_activity) inflates it. */
    public KrakenLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas can)
    {
        // The lines are drawn before super.dispatchDraw, so the child views paint over them.
        if (krakens != null) {
            can.drawLines(krakens, krakenPaint);
        }
        super.dispatchDraw(can);
    }

    public void setHeadPosition(int x, int y)
    {
        headPosition = new Point(x, y);
    }

    public void setKrakens(float[] krakens)
    {
        this.krakens = krakens;
    }
}

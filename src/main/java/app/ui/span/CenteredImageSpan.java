/*
 * Draws a resource drawable inline, centered on the line's vertical middle, optionally tinted with
 * the text colour and sized to a width-by-width square. loadDrawable caches the drawable behind a
 * weak reference, so draw and getSize share one instance until it is collected and reloaded from
 * ImageSpan.
 */
package app.ui.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * A more powerful {@link android.text.style.ImageSpan} adapter that centers the icon vertically inside the text,
 * can tint the icon to the color of the text and supports scaling of the icon to a fixed width.
 */

public class CenteredImageSpan extends ImageSpan {

    public int width;
    public boolean tint = false;

    public WeakReference<Drawable> drawableRef;

    public CenteredImageSpan(Context context, int resourceId, int width) {
        super(context, resourceId);
        this.width = width;
    }

    public final Drawable loadDrawable() {
        Drawable drawable = drawableRef != null ? drawableRef.get() : null;
        if (drawable != null) {
            return drawable;
        }

        drawable = getDrawable();
        drawableRef = new WeakReference<>(drawable);
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = loadDrawable();

        if (tint) {
            drawable.setColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN);
        }
        canvas.save();

        // Centering uses the square's side, or the intrinsic height when width is not positive:
        // with top 0, bottom 40 and width 24, transY is 0 + 20 - 12 = 8.
        int scaleWidth = width > 0 ? width : drawable.getIntrinsicHeight();
        int transY = top + (bottom - top) / 2 - scaleWidth / 2;

        if (width > 0) {
            drawable.setBounds(0, 0, width, width);
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        }

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copying the paint's metrics keeps the line as tall as the text, so a large icon does
            // not enlarge it.
            Paint.FontMetricsInt paintFM = paint.getFontMetricsInt();
            fm.ascent = paintFM.ascent;
            fm.descent = paintFM.descent;
            fm.top = paintFM.top;
            fm.bottom = paintFM.bottom;
        }

        // Without a fixed width this is the right edge of the drawable's current bounds, which
        // draw sets to the intrinsic size.
        return width > 0 ? width : loadDrawable().getBounds().right;
    }

}

/*
 * Replaces a text range with a ProductSignet rendering in the given style and draws an optional
 * highlight at its top-right corner.
 */
package app.ui.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.shape.ProductSignet;

public class TextBadgeSpan extends ReplacementSpan {
    public final ProductSignet layout;
    public final ProductSignet.Highlight badge;

    public final RectF bounds = new RectF();

    public TextBadgeSpan(Context context, ProductSignet.SignetStyle style, ProductSignet.Highlight badge) {
        layout = new ProductSignet(context, style);
        this.badge = badge;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The paint's text size is copied before measuring, and draw relies on that scale. With a
        // text offset of 12.4 and a height of 20, top and ascent become -12 and bottom and descent
        // become 8.
        layout.setTextSize(paint.getTextSize());
        if (fm != null) {
            int top = Math.round(-layout.getTextOffset());
            fm.ascent = top;
            fm.top = top;
            fm.bottom = fm.descent = Math.round(top + layout.getHeight());
        }

        return Math.round(layout.measureRange(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence sequence = text.subSequence(start, end);

        float w = layout.measureRange(text, start, end);
        // One reused RectF spans the measured width and the full line height, and the highlight is
        // anchored at its right and top edges.
        bounds.set(x, top, x + w, bottom);

        layout.drawText(canvas, sequence, bounds);
        if (badge != null)
            layout.drawHighlight(canvas, badge, bounds.right, bounds.top);
    }
}

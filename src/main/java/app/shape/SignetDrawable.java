/*
 * A drawable that paints a rounded rectangle filling its bounds, plus an optional outline. Its
 * intrinsic size is a content size given through setSize plus padding read from dimension
 * resources. ProductSignet sets that content size to the measured text size and reads the padding
 * through getPadding.
 */
package app.shape;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import de.talnolor.android.R;

public class SignetDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF rect = new RectF();
    public final Rect padding = new Rect();

    public int width = 0;
    public int height = 0;
    public ColorFilter colorFilter;
    /**
     * 0 turns off the outline pass in draw.
     */
    public int strokeColor = 0;
    public int borderWidth = 1;
    public final float radius;
    public int alpha = 0xFF;


    public SignetDrawable(Context context) {
        super();
        final Resources res = context.getResources();

        padding.left = res.getDimensionPixelSize(R.dimen.haf_signet_padding_left);
        padding.right = res.getDimensionPixelSize(R.dimen.haf_signet_padding_right);
        padding.top = res.getDimensionPixelSize(R.dimen.haf_signet_padding_top);
        padding.bottom = res.getDimensionPixelSize(R.dimen.haf_signet_padding_bottom);

        radius = res.getDimensionPixelSize(R.dimen.haf_signet_radius);
        borderWidth = res.getDimensionPixelSize(R.dimen.haf_signet_border_size);
    }


    /**
     * Sets the content size that getIntrinsicWidth and getIntrinsicHeight add to the padding. It
     * does not invalidate or redraw the drawable.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }


    /**
     * The fill pass uses the stored color filter, so a tint filter decides the fill color whatever
     * the paint color is. The outline pass clears the filter so strokeColor shows unchanged. The
     * rectangle is inset by half the border so the stroke stays inside the bounds; the integer
     * division means a border of 3 is inset by 1.
     */
    @Override
    public void draw(Canvas canvas) {

        paint.setStyle(Paint.Style.FILL);
        paint.setColorFilter(colorFilter);
        paint.setAlpha(alpha);

        rect.set(getBounds());
        drawSignet(canvas);

        if (strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColorFilter(null);
            paint.setColor(strokeColor);
            paint.setAlpha(alpha);

            rect.set(getBounds());
            rect.inset(borderWidth / 2, borderWidth / 2);
            drawSignet(canvas);
        }
    }


    @Override
    public int getAlpha() {
        return alpha;
    }


    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }


    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


    @Override
    public int getIntrinsicHeight() {
        return padding.top + height + padding.bottom;
    }


    @Override
    public int getIntrinsicWidth() {
        return padding.left + width + padding.right;
    }


    /**
     * Copies this drawable's padding into the given rectangle and always reports that padding
     * exists.
     */
    @Override
    public boolean getPadding(Rect p) {
        p.set(padding);
        return true;
    }


    /**
     * Stored only; it is applied to the paint at the next draw.
     */
    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }


    @Override
    public void setColorFilter(ColorFilter cf) {
        this.colorFilter = cf;
    }


    public void drawSignet(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }


}

/*
 * Measures and draws a text label on top of a background icon drawable, such as a rounded
 * SignetDrawable. measure or measureRange caches the label text and recomputes the text width and
 * the icon sizing only when the text changes. getHeight and getTextOffset then build the vertical
 * layout from textHeight, the icon padding, extraHeight and the style padding. drawText fits the
 * icon to the target rectangle, tints it, and centres the text inside it. The constructor calls
 * setTextSize before any measuring, so textHeight, padding and the extra sizes are set up from the
 * start.
 */
package app.shape;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

public class ProductSignet {

    public final Paint paint;
    public Drawable icon;
    public SignetStyle style;
    /**
     * Height of the bounds of one "0" glyph at the current text size. Only setTextSize sets it.
     */
    public float textHeight = 0;
    /**
     * Vertical space added so the total content height reaches the larger of the icon's intrinsic
     * height and style.minHeight. It is never negative.
     */
    public float extraHeight = 0;
    public float textWidth = 0;
    public float extraWidth = 0;
    /**
     * The last text that was measured or drawn. Each new input is compared with it so the width
     * and icon size are recomputed only when the text differs.
     */
    public String text = "";
    /**
     * Filled from icon.getPadding in updateIconSize. It is added on top of the style padding in
     * every width and height calculation.
     */
    public Rect padding = new Rect(0, 0, 0, 0);


    /**
     * The style object is kept by reference, not copied. setColors, setIcon and setPadding write
     * into it, so anything else holding the same style sees those changes.
     */
    public ProductSignet(Context ctx, SignetStyle style) {
        this.style = style;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        icon = AppUtils.getIconDrawable(ctx, SignetStyle.getIconName(style));
        setTextSize(SignetStyle.getTextSize(style));
    }


    public static class SignetStyle {
        public int iconFillColor;
        public int textColor;
        public int iconStrokeColor;
        public String iconName;
        public boolean hideSignet;
        public boolean boldText;
        public float minWidth;
        public float minHeight;
        public float textSize;
        public float paddingLeft;
        public float paddingTop;
        public float paddingRight;
        public float paddingBottom;


        /**
         * Takes the minimum size and text size from dimension resources and two flags from
         * MainConfig. When ENABLE_PRODUCT_SIGNETS is false, hideSignet is set and drawText skips
         * the icon but still draws the text. The stroke color starts at 0, which SignetDrawable
         * treats as no outline.
         */
        public SignetStyle(Context ctx) {
            final Resources res = ctx.getResources();
            this.minWidth = res.getDimensionPixelSize(R.dimen.haf_signet_minwidth);
            this.minHeight = res.getDimensionPixelSize(R.dimen.haf_signet_minheight);

            this.textSize = ctx.getResources().getDimension(R.dimen.haf_signet_textsize);
            this.hideSignet = !MainConfig.getInstance().getBoolean("ENABLE_PRODUCT_SIGNETS", true);
            this.boldText = MainConfig.getInstance().getBoolean("PRODUCT_SIGNETS_BOLD_TEXT", false);
            this.setColors(ContextCompat.getColor(ctx, R.color.haf_primary), ContextCompat.getColor(ctx, R.color.haf_product_signet_text),
                    0);
        }


        public static String getIconName(SignetStyle style) {
            return style.iconName;
        }


        public static float getTextSize(SignetStyle style) {
            return style.textSize;
        }


        public SignetStyle setColors(int fillColor, int textColor, int iconStrokeColor) {
            this.iconFillColor = fillColor;
            this.textColor = textColor;
            this.iconStrokeColor = iconStrokeColor;
            return this;
        }


        public SignetStyle setIconName(String icon) {
            this.iconName = icon;
            return this;
        }


        public SignetStyle setBoldText(boolean bold) {
            this.boldText = bold;
            return this;
        }


        public SignetStyle setMinHeight(float minHeight) {
            this.minHeight = minHeight;
            return this;
        }
    }


    /**
     * Colors and pixel sizes for a circular marker. drawHighlight uses only width, as the
     * diameter, together with borderWidth.
     */
    public static class Highlight {

        public int fillColor;
        public int borderColor;
        public int width;
        public int height;
        public int borderWidth;


        public Highlight(Context ctx, int fillColor, int borderColor) {
            this.fillColor = fillColor;
            this.borderColor = borderColor;

            width = ctx.getResources().getDimensionPixelSize(R.dimen.haf_signet_highlight_icon_width);
            height = ctx.getResources().getDimensionPixelSize(R.dimen.haf_signet_highlight_icon_height);
            borderWidth = ctx.getResources().getDimensionPixelSize(R.dimen.haf_signet_highlight_icon_border_size);
        }
    }


    public float measure(CharSequence s) {
        return measureRange(s, 0, s.length());
    }


    /**
     * Gives the text baseline below the target's top edge. Half of extraHeight is added so the
     * glyph sits in the vertical middle of the extra space. Example: textHeight 20, padding.top 4,
     * style.paddingTop 2 and extraHeight 10 give 20+4+2+5 = 31.
     */
    public float getTextOffset() {
        return textHeight + padding.top + style.paddingTop + (extraHeight / 2);
    }


    public float getHeight() {
        return textHeight + padding.top + padding.bottom + extraHeight + style.paddingTop + style.paddingBottom;
    }


    /**
     * For a SignetDrawable, first sets its content size to the text size, so its intrinsic size
     * becomes the text size plus its padding. Example: textHeight 20, padding 4 on top and bottom,
     * minHeight 36 and intrinsic height 28 give a height of 28, so extraHeight = 36-28 = 8. The
     * local variable height is reused below for the width calculation.
     */
    public final void updateIconSize() {
        if (icon instanceof SignetDrawable) {
            ((SignetDrawable) icon).setSize((int) textWidth, (int) textHeight);
        }

        icon.getPadding(padding);

        float height = textHeight + padding.top + padding.bottom;
        extraHeight = Math.max(0, Math.max(icon.getIntrinsicHeight(), style.minHeight) - height);

        height = textWidth + padding.left + padding.right;
        extraWidth = Math.max(0, Math.max(icon.getIntrinsicWidth(), style.minWidth) - height);

    }


    /**
     * A null sequence is treated as empty text. The result is the full width: text, icon padding,
     * extraWidth and style padding. Cached values are reused whenever the substring equals the
     * stored text.
     */
    public float measureRange(CharSequence s, int start, int end) {
        String pattern = s != null ? s.subSequence(start, end).toString() : "";
        if (!pattern.equals(text)) {
            this.text = pattern;
            updateTextWidth();
            updateIconSize();
        }
        return textWidth + padding.left + padding.right + extraWidth + style.paddingLeft + style.paddingRight;
    }


    public final void updateTextWidth() {
        if (text.isEmpty()) {
            textWidth = 0;
        } else {
            paint.setTextSize(paint.getTextSize());
            textWidth = paint.measureText((CharSequence) text, 0, text.length());
        }
    }


    /**
     * Text bounds are taken over only the first character of "00", so textHeight is the height of
     * one digit glyph. Changing the size also re-measures the width and re-sizes the icon.
     */
    public void setTextSize(float size) {
        paint.setTextSize(size);
        updateTextWidth();
        Rect bounds = new Rect();
        paint.getTextBounds("00", 0, 1, bounds);
        textHeight = bounds.height();
        updateIconSize();
    }


    public void setColors(int bg, int fg, int strokeColor) {
        this.style.iconFillColor = bg;
        this.style.textColor = fg;
        this.style.iconStrokeColor = strokeColor;
    }


    /**
     * Records the new name in the shared style, loads the new drawable, and recomputes padding and
     * extra sizes from it.
     */
    public void setIcon(Context ctx, String icon) {
        style.iconName = icon;
        this.icon = AppUtils.getIconDrawable(ctx, icon);
        updateIconSize();
    }


    /**
     * Only the style padding changes here. That padding is added directly in measureRange,
     * getHeight and drawText, so no size recalculation is needed.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        this.style.paddingTop = top;
        this.style.paddingBottom = bottom;
        this.style.paddingRight = right;
        this.style.paddingLeft = left;
    }


    public void drawText(Canvas canvas, CharSequence pattern, RectF targetRect) {
        String text = pattern != null ? pattern.toString() : "";
        if (!text.equals(this.text)) {
            this.text = text;
            updateTextWidth();
            updateIconSize();
        }

        if (!style.hideSignet) {
            // The icon fills the target rectangle minus the style padding. The icon padding is not
            // subtracted here; it is used only to place the text.
            icon.setBounds((int) (targetRect.left + style.paddingLeft), (int) (targetRect.top + style.paddingTop),
                    (int) (targetRect.right - style.paddingRight), (int) (targetRect.bottom - style.paddingBottom));
            // On a SignetDrawable this reaches its setColorFilter(ColorFilter) override, so the
            // fill pass is tinted with iconFillColor while the outline pass uses iconStrokeColor
            // without the filter.
            icon.setColorFilter(style.iconFillColor, PorterDuff.Mode.SRC_IN);
            if (icon instanceof SignetDrawable) {
                ((SignetDrawable) icon).strokeColor = style.iconStrokeColor;
            }
            icon.draw(canvas);
        }

        paint.setColor(style.textColor);
        // The typeface is rebuilt on every draw from the paint's current typeface. This makes the
        // bold setting follow the current style each time.
        if (style.boldText) {
            paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
        } else {
            paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.NORMAL));
        }

        paint.setStyle(Paint.Style.FILL);

        float left = targetRect.left + padding.left + style.paddingLeft;
        float right = targetRect.right - padding.right - style.paddingRight;

        // Centres the text horizontally between the inner edges. Example: target from 0 to 100
        // with icon padding 4 on each side and no style padding gives left 4 and right 96; a
        // textWidth of 40 draws at x = 4 + (92-40)/2 = 30.
        canvas.drawText(this.text, left + ((right - left) - textWidth) / 2, targetRect.top + getTextOffset(), paint);
    }


    /**
     * Draws a filled circle, then an outline of the same radius, centred on x, y. This leaves the
     * paint in STROKE style with the border color; drawText resets both before it draws text.
     */
    public void drawHighlight(Canvas canvas, Highlight highlight, float x, float y) {

        if (highlight == null) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(highlight.fillColor);
        canvas.drawCircle(x, y, highlight.width / 2, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(highlight.borderWidth);
        paint.setColor(highlight.borderColor);
        canvas.drawCircle(x, y, highlight.width / 2, paint);
    }
}

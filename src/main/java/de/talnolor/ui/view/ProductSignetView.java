/*
 * Draws a product signet. The view keeps TextView's text, text size and gravity, but a
 * ProductSignet layout object created in initAttributes does the measuring and drawing. onMeasure
 * sizes the view from the layout's measured text plus compound padding. onDraw builds a bounds
 * rectangle placed by gravity and asks the layout to draw the text there and, if set, a highlight
 * at its top-right corner. setProduct supplies colors, icon, text and the optional highlight from
 * a TripInfo. The text-size setters pass the resolved pixel size to the layout, so measuring and
 * drawing use the same size as TextView.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.data.LineKey;
import app.data.TripInfo;
import app.shape.ProductSignet;
import app.util2.ProductStyle;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

public class ProductSignetView extends TextView {

    /**
     * Does all measuring and drawing for this view; every constructor creates it by calling
     * initAttributes right after super.
     */
    public ProductSignet textLayout;
    /**
     * Single rectangle that onDraw rewrites on every pass, so drawing allocates no new rect.
     */
    public RectF bounds;

    /**
     * Optional highlight, drawn at the top-right of bounds and counted by half into the measured
     * size; null means no highlight.
     */
    public ProductSignet.Highlight lineStatus;

    /**
     * Picks the line key's long name over its short name in setProduct; it is true when the
     * attribute is absent.
     */
    public boolean showLongProductName;
    /**
     * Minimum height in pixels from the attribute; 0 or less keeps the SignetStyle's own value.
     */
    public float minHeight;
    /**
     * Boxed so that null can mean the attribute was not given, which keeps the style's default
     * boldness.
     */
    public Boolean boldText;

    public ProductSignetView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ProductSignetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ProductSignetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public ProductSignetView(Context context, AttributeSet attrs, int defStyle, int defStyleResource) {
        super(context, attrs, defStyle, defStyleResource);
        initAttributes(attrs);
    }

    /**
     * Reads the three styleable attributes, then overrides only the style values that were
     * actually given, and builds the layout with the current text size. With null attrs every
     * value keeps its default.
     */
    public final void initAttributes(AttributeSet attrs) {
        bounds = new RectF();

        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ProductSignetView, 0, 0);

        try {
            showLongProductName = typedArray.getBoolean(R.styleable.ProductSignetView_showLongProductName, true);
            minHeight = typedArray.getDimension(R.styleable.ProductSignetView_signetMinHeight, 0);

            if (typedArray.hasValue(R.styleable.ProductSignetView_signetBoldText)) {
                boldText = typedArray.getBoolean(R.styleable.ProductSignetView_signetBoldText, false);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle();
        }

        ProductSignet.SignetStyle style = new ProductSignet.SignetStyle(getContext());
        if (minHeight > 0f) {
            style.minHeight = minHeight;
        }
        if (boldText != null) {
            style.boldText = boldText;
        }

        textLayout = new ProductSignet(getContext(), style);
        // Gives the layout the size TextView already resolved from attributes or theme; the
        // overridden setters only cover later changes.
        textLayout.setTextSize(getTextSize());
    }

    public final int getContentHeight() {
        // Layout height plus top and bottom compound padding, truncated to int.
        return (int) textLayout.getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
    }

    public final int getContentWidth() {
        // Null text counts as length 0.
        final int end = getText() != null ? getText().length() : 0;
        // Width of the whole text as the layout measures it, plus left and right compound padding.
        return (int) textLayout.measureRange(getText(), 0, end) + getCompoundPaddingLeft() + getCompoundPaddingRight();
    }

    /**
     * Top padding plus the share of spare height that vertical gravity puts above the content.
     * Example: measured height 60 and content height 40 leave 20 spare, so TOP adds 0, BOTTOM adds
     * 20 and any other value adds 10.
     */
    public final int getContentTop() {
        int top = getCompoundPaddingTop();

        final int availableSpace = getMeasuredHeight() - getContentHeight();
        // When the content is as tall as the view or taller, top stays at the padding.
        if (availableSpace > 0) {
            final int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            switch (gravity) {
                case Gravity.TOP:
                    break;
                case Gravity.BOTTOM:
                    top += availableSpace;
                    break;
                default:
                    top += availableSpace / 2;
                    break;
            }
        }
        return top;
    }

    @Override
    public int getBaseline() {
        // Derived from the content top plus the layout's text offset rather than TextView's own
        // layout, so baseline alignment in parent layouts follows the text the layout actually
        // draws.
        return getContentTop() + (int) textLayout.getTextOffset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Left edge is the padding plus the gravity share of spare width. Example: width 100 and
        // content width 60 leave 40 spare, so LEFT adds 0, RIGHT adds 40 and any other value adds
        // 20.
        bounds.left = getCompoundPaddingLeft();
        final int availableSpaceHorizontal = getMeasuredWidth() - getContentWidth();
        if (availableSpaceHorizontal > 0) {
            final int gravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            switch (gravity) {
                case Gravity.LEFT:
                    break;
                case Gravity.RIGHT:
                    bounds.left += availableSpaceHorizontal;
                    break;
                default:
                    bounds.left += availableSpaceHorizontal / 2;
                    break;
            }
        }

        bounds.top = getContentTop();

        // The right edge is pulled in by the spare width that is not on the left, so right minus
        // left equals the text width. With centering and an odd spare it is one pixel wider,
        // because spare/2 is subtracted twice.
        bounds.right = getMeasuredWidth() - getCompoundPaddingRight();
        if (availableSpaceHorizontal > 0) {
            final int gravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            switch (gravity) {
                case Gravity.LEFT:
                    bounds.right -= availableSpaceHorizontal;
                    break;
                case Gravity.RIGHT:
                    break;
                default:
                    bounds.right -= availableSpaceHorizontal / 2;
                    break;
            }
        }

        // Bottom edge mirrors this vertically, so top to bottom spans the layout height when there
        // is spare height.
        bounds.bottom = getMeasuredHeight() - getCompoundPaddingBottom();
        final int availableSpaceVertical = getMeasuredHeight() - getContentHeight();
        if (availableSpaceVertical > 0) {
            final int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            switch (gravity) {
                case Gravity.TOP:
                    bounds.bottom -= availableSpaceVertical;
                    break;
                case Gravity.BOTTOM:
                    break;
                default:
                    bounds.bottom -= availableSpaceVertical / 2;
                    break;
            }
        }

        // super.onDraw is not called, so only the layout's rendering of the text into bounds
        // appears.
        textLayout.drawText(canvas, getText(), bounds);

        if (lineStatus != null) {
            // The highlight is anchored at the top-right corner of the text bounds; onMeasure adds
            // half its width and height to the ideal size.
            textLayout.drawHighlight(canvas, lineStatus, bounds.right, bounds.top);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY takes the spec size. AT_MOST clamps ideal plus extra to the
        // available size but never goes below the suggested minimum width. UNSPECIFIED uses ideal
        // plus extra, with that minimum as a floor. Example: ideal width 80 and a highlight 25
        // wide give extra 12 (integer half), so AT_MOST 60 yields 60.
        final int ideal_width = getContentWidth();
        final int ideal_height = getContentHeight();
        int measured_width;
        int measured_height;

        int horizontal_extra = 0, vertical_extra = 0;
        if (lineStatus != null) {
            // Integer halves: a highlight 25 by 15 adds 12 and 7.
            horizontal_extra = lineStatus.width / 2;
            vertical_extra = lineStatus.height / 2;
        }

        final int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        final int width_size = MeasureSpec.getSize(widthMeasureSpec);
        final int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        final int height_size = MeasureSpec.getSize(heightMeasureSpec);

        final int min_width = getSuggestedMinimumWidth();
        if (width_mode == MeasureSpec.EXACTLY) {
            measured_width = width_size;
        } else if (width_mode == MeasureSpec.AT_MOST) {
            measured_width = Math.max(Math.min(ideal_width + horizontal_extra, width_size), min_width);
        } else {
            measured_width = Math.max(ideal_width + horizontal_extra, min_width);
        }

        final int min_height = getSuggestedMinimumHeight();
        if (height_mode == MeasureSpec.EXACTLY) {
            measured_height = height_size;
        } else if (height_mode == MeasureSpec.AT_MOST) {
            // Unlike width, AT_MOST height is clamped to the spec size without a floor at the
            // suggested minimum.
            measured_height = Math.min(ideal_height + vertical_extra, height_size);
        } else {
            measured_height = Math.max(ideal_height + vertical_extra, min_height);
        }

        setMeasuredDimension(measured_width, measured_height);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // New text changes the measured width, so the view asks for a new measure pass and a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // getTextSize returns pixels after the unit has been converted, so the layout always gets
        // pixels whatever unit was passed.
        textLayout.setTextSize(getTextSize());
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        textLayout.setTextSize(getTextSize());
    }

    /**
     * Sets colors and icon first, then the text, then lineStatus. The layout pass requested from
     * onTextChanged runs later, so it measures with the new highlight.
     */
    public void setProduct(final TripInfo product) {
        setProductResourceProvider(product != null ? new ProductStyle(getContext(), product) : null);

        if (showLongProductName) {
            // A null product gives empty text and, through the null provider above, the fallback
            // colors.
            setText(product != null ? product.getLineKey().getLongName() : "");
        } else {
            setText(product != null ? product.getLineKey().getName() : "");
        }

        // lineStatus is assigned only when the flag is on and the product carries a line status;
        // otherwise it is cleared.
        lineStatus = null;
        if (MainConfig.instance.featureFlags.getBoolean("LINE_STATUS_FOR_STOPS", false)) {
            if (product != null && product.getSeatInfo() != null && product.getSeatInfo().getHimIcon() != null) {
                LineKey markerAttributes = product.getSeatInfo().getHimIcon();
                lineStatus = new ProductSignet.Highlight(getContext(), markerAttributes.getBackgroundColor(),
                        markerAttributes.getBorderColor());
            }
        }
    }

    public void setProductAndVisibility(final TripInfo product) {
        setProduct(product);
        // Empty text, which includes a null product, makes the view GONE so it takes no layout
        // space.
        setVisibility(TextUtils.isEmpty(getText()) ? View.GONE : View.VISIBLE);
    }

    public void setProductResourceProvider(ProductStyle provider) {
        // Without a provider, background and border are 0, which as an ARGB int is fully
        // transparent.
        int backgroundColor = provider != null ? provider.getColor() : 0x000000;
        // Text color falls back to the signet text color resource when there is no provider or its
        // source reports 0.
        int textColor = provider != null && provider.source.getTextColor() != 0 ? provider.source.getTextColor() :
                ContextCompat.getColor(getContext(), R.color.haf_product_signet_text);
        int borderColor = provider != null ? provider.source.getBorderColor() : 0x000000;
        textLayout.setColors(backgroundColor, textColor, borderColor);

        // setIcon is only called with a provider; a null product does not reset the icon here.
        if (provider != null) {
            textLayout.setIcon(getContext(), provider.source.getIconName());
        }
    }
}

/*
 * Draws one line's row: a product signet, a percentage badge and a HIM count badge, plus a product
 * image when the view is not used in a list. initView inflates the layout, reads the useInList
 * attribute and binds the child views. Any of those children may be absent, so each is
 * null-checked before use. setProduct stores the holder and schedules updateViews on the main
 * thread, and onAttachedToWindow schedules it again. updateViews derives every visible element
 * from the holder's seatInfo.
 */
package de.talnolor.location.info;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.data.LineKey;
import app.wrap.LineProductHolder;
import app.util2.AppUtils;
import app.util2.ProductStyle;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.ProductSignetView;

/**
 * Displays a single line with its product signet, percentage and HIM count.
 */
public class LineStatusLineView extends LinearLayout {

    /**
     * Defaults to true, which is kept when no attributes are given. In list mode the product image
     * is hidden but keeps its space, and the bottom divider may be shown.
     */
    public boolean useInList = true;

    public TextView percentageView;
    public TextView himCountView;
    public ImageView nextIcon;
    public ImageView productImage;
    public ProductSignetView productSignet;

    public LineProductHolder product;


    public LineStatusLineView(Context context) {
        super(context);

        initView(context, null);
    }

    public LineStatusLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public LineStatusLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs);
    }

    /**
     * Runs from every constructor; the code-only constructor passes null attrs, so useInList stays
     * true.
     */
    public final void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.haf_view_line_status_line, this, true);

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.LineStatusLineView,
                    0,
                    0
            );

            try {
                useInList = a.getBoolean(R.styleable.LineStatusLineView_useInList, true);
            } finally {
                // The recycle call sits in finally, so the TypedArray is released even if reading
                // the attribute throws.
                a.recycle();
            }
        }

        productSignet = findViewById(R.id.text_line_status_name);
        percentageView = findViewById(R.id.text_line_status_percentage);
        himCountView = findViewById(R.id.text_line_status_himcount);
        nextIcon = findViewById(R.id.image_line_next);
        productImage = findViewById(R.id.image_location_product);
        if (productImage != null) productImage.setVisibility(useInList ? View.INVISIBLE : View.VISIBLE);

        // The divider needs both list mode and the haf_dividers_enabled resource to be true;
        // otherwise it is set to GONE.
        boolean showDividers = useInList &&
                context.getResources().getBoolean(R.bool.haf_dividers_enabled);
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.divider_bottom), showDividers);
    }

    /**
     * Does nothing until a product is set, so an attach that happens before setProduct draws
     * nothing; the later setProduct call triggers the update.
     */
    public final void postUpdate() {
        if (product == null) {
            return;
        }
        // View properties are changed on the main thread, so both setProduct and attach-time
        // updates can be called from elsewhere.
        AppUtils.runOnMainThread(this::updateViews);
    }

    private void updateViews() {
        ProductStyle productStyle = new ProductStyle(getContext(), product);

        // The drawable is loaded only outside list mode, because in list mode the image is
        // invisible anyway.
        if (!useInList && productImage != null) {
            productImage.setImageDrawable(productStyle.getDrawable());
        }
        if (productImage != null) {
            productImage.setVisibility(useInList ? View.INVISIBLE : View.VISIBLE);
        }
        if (productSignet != null) {
            productSignet.setProductAndVisibility(product);
        }

        if (percentageView != null) {
            // The badge shows only when seatInfo, its percentage attributes and a non-empty
            // percentage text are all present.
            boolean isPercentageVisible = (product.seatInfo != null && product.seatInfo.getPercentageAttributes() != null &&
                    product.seatInfo.getPercentageText() != null && !product.seatInfo.getPercentageText().isEmpty());

            if (isPercentageVisible) {
                percentageView.setVisibility(VISIBLE);
                percentageView.setText(product.seatInfo != null && product.seatInfo.getPercentageText() != null ? product.seatInfo.getPercentageText() : getContext().getString(R.string.haf_location_line_percentage_unknown));
                Drawable background = percentageView.getBackground();
                // SRC_ATOP tints only the opaque pixels of the existing background drawable, so
                // the badge shape is kept while its color changes.
                background.setColorFilter((product.seatInfo != null && product.seatInfo.getPercentageAttributes() != null ? product.seatInfo.getPercentageAttributes().getBackgroundColor() : ContextCompat.getColor(getContext(), R.color.haf_line_status_percentage_unknown)), PorterDuff.Mode.SRC_ATOP);
                percentageView.setTextColor(product.seatInfo != null && product.seatInfo.getPercentageAttributes() != null ? product.seatInfo.getPercentageAttributes().getTextColor() : ContextCompat.getColor(getContext(), R.color.haf_line_status_percentage_unknown));
            } else {
                // A hidden percentage badge releases its space (GONE), whereas a hidden HIM badge
                // below keeps its space (INVISIBLE).
                percentageView.setVisibility(GONE);
            }
        }

        if (himCountView != null) {
            boolean isHimVisible = (product.seatInfo != null && product.seatInfo.getHimAttributes() != null &&
                    product.seatInfo.getHimText() != null && !product.seatInfo.getHimText().isEmpty());

            if (isHimVisible) {
                LineKey attr = product.seatInfo.getHimAttributes();
                if (attr != null) {
                    himCountView.getBackground().setColorFilter(attr.getBackgroundColor(), PorterDuff.Mode.SRC_ATOP);
                    himCountView.setTextColor(attr.getTextColor());
                }

                himCountView.setText(product.seatInfo.getHimText());
                himCountView.setVisibility(VISIBLE);
            } else {
                himCountView.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        postUpdate();

        super.onAttachedToWindow();
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE; it is ignored when
     * the layout has no next icon.
     */
    public void setNextIconVisibility(int visiblity) {
        if (nextIcon != null) {
            nextIcon.setVisibility(visiblity);
        }
    }

    public void setProduct(LineProductHolder product) {
        this.product = product;

        postUpdate();
    }
}

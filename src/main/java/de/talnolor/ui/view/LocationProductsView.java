/*
 * setLocation turns a Location into ProductGroups and folds its entries into ProductIcon items.
 * Each item holds one scaled bitmap plus parallel lists of labels, colors and icon styles.
 * setLocation then derives contentHeight from the first icon and the renderer's text height, and
 * onMeasure uses that value. onDraw walks the items along one row from the start edge, drawing
 * each icon and then its labels through the single shared ProductSignet renderer, whose icon and
 * colors are reset before every label. Until setLocation runs, items is empty and nothing is
 * drawn.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.data.TripInfo;
import app.shape.ProductSignet;
import app.util2.AppUtils;
import app.util2.DrawableUtils;
import app.util2.ProductStyle;

import de.talnolor.android.R;
import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A simple view that shows product information by using {@link ProductSignet} to render the views. It does
 * - render icons for all products
 * - render line names (truncated to save space)
 * - group consecutive products of the same product type under a single icon
 * <p>
 * If not all line names can be shown it will not truncate the text at the very end but rather show an ellipsis
 */
public class LocationProductsView extends View {

    public final ProductSignet renderer;
    public RectF textRect = new RectF();
    public final String ellipsis = String.valueOf(Character.toChars(8230));

    /**
     * Size of the first item that has a bitmap; onDraw reserves iconWidth plus iconMargin for
     * every icon still to come.
     */
    public int iconWidth;
    public int iconHeight;
    public int iconMargin;
    public int lineNameSize;

    /**
     * Read once at construction; it flips the drawing direction and the side on which label
     * padding goes.
     */
    public boolean rtl;
    /**
     * Row height without padding, the larger of iconHeight and the renderer's height; setLocation
     * and setTextSize recompute it and onMeasure reads it.
     */
    public int contentHeight = 0;
    public Rect clipBounds = new Rect();

    public LocationProductsView(Context context) {
        this(context, null);
    }

    public LocationProductsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void readStyle(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.LocationProductsView, 0, 0);
        try {
            lineNameSize = a.getDimensionPixelSize(R.styleable.LocationProductsView_lineNameSize, getResources().getDimensionPixelSize(R.dimen.haf_t4));
        } finally {
            a.recycle();
        }
    }

    public LocationProductsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyle(attrs);

        Resources resources = context.getResources();
        int lineNamePadding = resources.getDimensionPixelSize(R.dimen.haf_product_margin_line_names);
        // Must be set before setLocation, since each ProductIcon downscales against it.
        iconMaxHeight = resources.getDimensionPixelSize(R.dimen.haf_product_icon_maxheight);
        iconMargin = resources.getDimensionPixelSize(R.dimen.haf_product_margin_icons);
        rtl = AppUtils.isRtl(context);

        renderer = new ProductSignet(context, new ProductSignet.SignetStyle(context));
        renderer.setTextSize(lineNameSize);
        // Padding goes on the trailing side of each label: right in LTR, left in RTL.
        renderer.setPadding(rtl ? lineNamePadding : 0, 0, rtl ? 0 : lineNamePadding, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top;
        int left;
        // left is the drawing cursor; in RTL it starts at the right content edge and moves toward
        // zero.
        int right = canvas.getWidth() - getPaddingRight();
        if (rtl) {
            left = right;
        } else {
            left = getPaddingLeft();
        }
        top = getPaddingTop();

        canvas.getClipBounds(clipBounds);
        float ellipsisWidth = renderer.measure(ellipsis);
        boolean truncated = false;
        for (int iconIndex = 0; iconIndex < items.size(); iconIndex++) {
            ProductIcon item = items.get(iconIndex);
            int iconW = 0;
            if (item.icon != null) {
                iconW = item.icon.getWidth();
                // In RTL the icon is drawn ending at the cursor, so its left edge is left - iconW.
                canvas.drawBitmap(item.icon, rtl ? left - iconW : left, top, null);
            }

            if (rtl) {
                left -= iconW;
                left -= iconMargin;
            } else {
                left += iconW;
                left += iconMargin;
            }

            // The cursor has reached the far edge, which is right in LTR or zero in RTL, so the
            // remaining items are dropped.
            if (left >= right || left <= 0) {
                // no space left for further icons
                break;
            }

            // line names are drawn right after the icon
            int xStart = left;
            int labelShown = 0; // number of labels drawn for this icon
            // truncated is never cleared. Once a label has been cut, no further labels are drawn
            // for this icon or later ones, although later icons still are.
            for (int labelIndex = 0; labelIndex < item.labels.size() && !truncated; labelIndex++) {
                String label = item.labels.get(labelIndex);
                if (!TextUtils.isEmpty(label)) {
                    labelShown++;

                    renderer.setIcon(getContext(), item.styles.get(labelIndex));
                    float keywordWidth = renderer.measure(label);

                    // Example in LTR: xStart 100, a label 40 wide, iconWidth 24, iconMargin 4 and
                    // two icons still to come give 100 + 40 + 2 * 28 = 196. If more labels follow,
                    // an ellipsis 10 wide makes 206, which fails against right = 200.
                    float rectRight = xStart;
                    if (rtl) {
                        // is there enough space for this label and the remaining icons?
                        rectRight -= keywordWidth;
                        rectRight -= (iconWidth + iconMargin) * (items.size() - 1 - iconIndex);
                    } else {
                        // is there enough space for this label and the remaining icons?
                        rectRight += keywordWidth;
                        rectRight += (iconWidth + iconMargin) * (items.size() - 1 - iconIndex);
                    }

                    //Also check ellipsis space if it isn't last keyword
                    if (labelIndex != item.labels.size() - 1) {
                        if (rtl) {
                            rectRight -= ellipsisWidth;
                        } else {
                            rectRight += ellipsisWidth;
                        }
                    }

                    if (rectRight >= right
                            || rectRight <= 0) {
                        // not enough space: skip the first label, otherwise show an ellipsis instead
                        if (labelShown == 1) {
                            truncated = true;
                            break;
                        }
                        truncated = true;
                        label = ellipsis;
                        keywordWidth = ellipsisWidth;
                    }

                    textRect.set(rtl ? xStart - keywordWidth : xStart, 0,
                            rtl ? xStart : xStart + keywordWidth, canvas.getHeight());
                    renderer.setColors(item.backgroundColors.get(labelIndex),
                            item.strokeColors.get(labelIndex),
                            item.textColors.get(labelIndex));
                    renderer.drawText(canvas, label, textRect);
                    xStart += rtl ? -keywordWidth : keywordWidth;
                }
            }
            left = xStart;
        }
    }

    public int iconMaxHeight;
    public ProductGroups groups;
    public final List<ProductIcon> items = new ArrayList<>();

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the superclass; height is always the vertical padding plus
        // contentHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getPaddingTop() + contentHeight + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public void setLocation(Location location) {
        // A null location yields an empty ProductGroups, so the check below passes and items stays
        // empty.
        groups = new ProductGroups(location);
        items.clear();

        if (groups != null) {
            ProductIcon current = null;
            for (ProductGroups.ProductEntry product : groups.entries) {
                ProductStyle styleHelper = new ProductStyle(getContext(), product.product);

                // An entry opens a new icon when it is the first one, or when it shows its name
                // and its type differs from the current icon's key. Otherwise it joins the current
                // icon. For example, bus 5, then bus 7, then tram 2 give two icons: one labelled 5
                // and 7, the other labelled 2.
                if (current == null || (product.showName && !product.getProductType().equals(current.key))) {
                    current = new ProductIcon(styleHelper.getDrawable(), product.getProductType());
                    items.add(current);
                }
                // The five lists stay parallel and are indexed by labelIndex in onDraw, so every
                // entry appends to all of them. An empty line number is still stored here but
                // skipped when drawing.
                current.labels.add(product.getLineNumber());
                current.backgroundColors.add(styleHelper.getColor());
                current.strokeColors.add(styleHelper.source.getBorderColor());
                current.textColors.add(styleHelper.source.getTextColor());
                current.styles.add(styleHelper.source.getIconName());
            }
        }

        //Calculate height
        for (ProductIcon productIcon : items) {
            if (productIcon.icon != null) {
                iconWidth = productIcon.icon.getWidth();
                iconHeight = productIcon.icon.getHeight();
                break;
            }
        }
        contentHeight = Math.max(iconHeight, (int) renderer.getHeight());

        // forceLayout and requestLayout make onMeasure run again, so the new contentHeight becomes
        // the view's height.
        invalidate();
        forceLayout();
        requestLayout();
    }

    public void setTextSize(int size) {
        lineNameSize = size;
        renderer.setTextSize(lineNameSize);
        // Only the text height changes, so the items are kept and just contentHeight is
        // recomputed.
        contentHeight = Math.max(iconHeight, (int) renderer.getHeight());
        invalidate();
        requestLayout();
    }

    public class ProductIcon {
        public final Bitmap icon;

        public final String key;

        public List<String> labels = new ArrayList<>();
        public List<Integer> backgroundColors = new ArrayList<>();
        public List<Integer> strokeColors = new ArrayList<>();
        public List<Integer> textColors = new ArrayList<>();
        public List<String> styles = new ArrayList<>();

        /**
         * Converts the drawable to a bitmap and downscales any bitmap taller than iconMaxHeight,
         * keeping the aspect ratio. For example, a 64x96 bitmap with iconMaxHeight 48 has factor
         * 0.5 and becomes 32x48. A null drawable leaves icon null, which onDraw counts as zero
         * width.
         */
        public ProductIcon(Drawable icon, String key) {
            Bitmap bmpIcon = icon != null ? DrawableUtils.toBitmap(icon) : null;

            if (bmpIcon != null && bmpIcon.getHeight() > iconMaxHeight) {
                float factor = (float) iconMaxHeight / bmpIcon.getHeight();
                bmpIcon = Bitmap.createScaledBitmap(bmpIcon, Math.round(bmpIcon.getWidth() * factor), Math.round(bmpIcon.getHeight() * factor), true);
            }

            this.icon = bmpIcon;
            this.key = key;
        }
    }

    public static class ProductGroups {
        public final List<ProductEntry> entries = new ArrayList<>();
        /**
         * Non-empty names of the distinct products, in first-seen order and without duplicates.
         */
        public final Set<String> lineNames = new LinkedHashSet<>();
        public final Location location;

        public ProductGroups(Location location) {
            this.location = location;
            buildGroups();
        }

        /**
         * Collects the distinct products of the location. Products whose type is already shown by an
         * earlier entry are only added if they have a line number; consecutive entries of the same type
         * do not show the product name again.
         */
        public final void buildGroups() {
            if (location == null) {
                return;
            }

            Set<String> productKeys = new HashSet<>();
            String lastProductName = null;

            for (TripInfo product : location.getProducts()) {
                ProductEntry entry = new ProductEntry(product);

                // skip products whose line key was already seen
                String productKey = (product.getLineKey().getShortName() != null ? product.getLineKey().getShortName() : "")
                        + "|" + product.getLineKey().getProductKey()
                        + "|" + product.getLineKey().getLongName()
                        + "|" + product.getLineKey().getBorderColor()
                        + "|" + product.getLineKey().getTextColor()
                        + "|" + product.getLineKey().getIconName();

                if (!productKeys.contains(productKey)) {
                    productKeys.add(productKey);

                    if (product.getName() != null && !product.getName().isEmpty()) {
                        lineNames.add(product.getName());
                    }

                    // A typed product is added outright if no entry with a shown name has its type
                    // yet. Otherwise it needs a line number, and if its type equals the last
                    // recorded type, showName is switched off so setLocation attaches it to the
                    // current icon. Entries with showName true always have a non-null type, so the
                    // equals call never sees a null receiver.
                    if (entry.getProductType() != null) {
                        String productType = entry.getProductType();
                        boolean typeShown = false;
                        Iterator<ProductEntry> iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            ProductEntry existing = iterator.next();
                            if (existing.showName && existing.getProductType().equals(productType)) {
                                typeShown = true;
                                break;
                            }
                        }
                        if (!typeShown) {
                            lastProductName = entry.getProductType();
                            entries.add(entry);
                        } else {
                            if (!entry.getLineNumber().isEmpty()) {
                                if (entry.getProductType().equals(lastProductName)) {
                                    entry.showName = false;
                                } else {
                                    lastProductName = entry.getProductType();
                                }
                                entries.add(entry);
                            }
                        }
                    } else {
                        // Products without a type are kept only with a line number; their showName
                        // is false, so setLocation adds them to the current icon or opens the
                        // first one.
                        if (!entry.getLineNumber().isEmpty()) {
                            entries.add(entry);
                        }
                    }
                }
            }
        }

        public class ProductEntry {


            public boolean showName;
            public final TripInfo product;

            public ProductEntry(TripInfo product) {
                this.product = product;
                // showName starts true exactly when the line key has a product key; buildGroups
                // may clear it later.
                this.showName =  (product.getLineKey().getProductKey() != null);
            }

            public String getProductType() {
                return product.getLineKey().getProductKey();
            }

            public String getLineNumber() {
                // A null short name maps to an empty string, which buildGroups treats as having no
                // line number.
                return product.getLineKey().getShortName() != null ? product.getLineKey().getShortName() : "";
            }
        }
    }

}

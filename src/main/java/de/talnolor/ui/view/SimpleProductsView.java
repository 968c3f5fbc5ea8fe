/*
 * Turns the sections of a connection into a row of product signets (icon plus line name) that wrap
 * onto further rows when they run out of width. reload walks the connection, drops walk and
 * transfer sections by their position and a flag, and caches one ProductEntry per kept section
 * with its icon, text, measured width and colors. It also fixes maxItemHeight, the height shared
 * by every row. onMeasure and onDraw then lay out those same cached entries, so reload must run
 * after the connection changes and before measuring. Whether the layout is mirrored for
 * right-to-left locales is decided once, at construction.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.data.Connection;
import app.data.ConnectionPart;
import app.data.Journey;
import app.data.TrainPart;
import app.shape.ProductSignet;
import app.util.AppUtils;
import app.util2.ProductStyle;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple view class for display the products of a connection in a list style
 * and wrapping text if necessary.
 */
public class SimpleProductsView extends ProductsView {

    /**
     * Vertical gap in pixels between wrapped rows, used both when drawing and when estimating the
     * height.
     */
    public int lineSpacing;
    /**
     * Horizontal gap placed only between neighbouring entries, never after the last one.
     */
    public int itemSpacing;
    public boolean showProductNames;
    /**
     * Read from the context once in the constructor; when true, items are placed from the right
     * edge towards the left.
     */
    public boolean rightToLeft;
    public boolean useLargeIcons;
    public boolean useIcons;
    /**
     * When false, a walk or transfer section is dropped if it is the first or last section; such
     * sections in the middle are dropped regardless of this flag.
     */
    public boolean showFirstLastWalkSections;
    /**
     * Gap between icon and text, counted only when icons are on and the entry has text.
     */
    public int drawablePadding;

    public int signetMinHeight;
    /**
     * Height of the signet text renderer, refreshed by each reload; it is also the lower bound of
     * maxItemHeight.
     */
    public int textHeight;
    public int textSize;
    public int textColor;
    public boolean useBoldFont;
    /**
     * Height shared by every row: the largest of textHeight and all entry icon heights. It stays 0
     * until reload runs.
     */
    public int maxItemHeight = 0;

    public RectF textBounds = new RectF();

    /**
     * A single renderer shared by all entries; onDraw restyles it before each entry, so afterwards
     * it keeps the styling of the last entry drawn.
     */
    public ProductSignet textRenderer;

    public List<ProductEntry> entries = new ArrayList<>();

    public SimpleProductsView(Context context) {
        this(context, null, 0);
    }

    public SimpleProductsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before the renderer is built, because the renderer takes textColor,
     * useBoldFont, signetMinHeight and textSize from it.
     */
    public SimpleProductsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rightToLeft = AppUtils.isRtl(context);
        readAttributes(attrs);
        textRenderer = new ProductSignet(context, new ProductSignet.SignetStyle(context).setColors(0, textColor, 0).setBoldText(useBoldFont).setMinHeight(signetMinHeight));
        textRenderer.setTextSize(textSize);
    }

    /**
     * Each attribute falls back to a default when absent: text size and color come from app
     * resources, the boolean flags default to true, and spacings and minimum height default to 0.
     * The typed array is recycled in finally even if a lookup throws.
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SimpleProductsView, 0, 0);

        try {

            textSize = a.getDimensionPixelSize(R.styleable.SimpleProductsView_textSize, getContext().getResources().getDimensionPixelSize(R.dimen.haf_t4));
            textColor = a.getColor(R.styleable.SimpleProductsView_textColor, ContextCompat.getColor(getContext(), R.color.haf_text_normal));
            useLargeIcons = a.getBoolean(R.styleable.SimpleProductsView_useLargeIcons, true);
            useIcons = a.getBoolean(R.styleable.SimpleProductsView_useIcons, true);
            useBoldFont = a.getBoolean(R.styleable.SimpleProductsView_useBoldFont, true);
            signetMinHeight = a.getDimensionPixelSize(R.styleable.SimpleProductsView_signetMinHeight, 0);
            lineSpacing = a.getDimensionPixelSize(R.styleable.SimpleProductsView_line_spacing, 0);
            itemSpacing = a.getDimensionPixelSize(R.styleable.SimpleProductsView_item_spacing, 0);
            drawablePadding = a.getDimensionPixelSize(R.styleable.SimpleProductsView_drawablePadding, 0);
            showProductNames = a.getBoolean(R.styleable.SimpleProductsView_showProductsNames, true);
            showFirstLastWalkSections = a.getBoolean(R.styleable.SimpleProductsView_showFirstLastWalkSections, true);

        } finally {
            a.recycle();
        }
    }

    @Override
    public void reload() {
        // Rebuilds entries from scratch from the current connection. Until it runs, entries is empty.
        entries = new ArrayList<>();
        textHeight = (int) textRenderer.getHeight();

        for (int i = 0; i < connection.getSectionCount(); i++) {
            ConnectionPart part = connection.getSection(i);
            // Keeps every section that is not a walk or transfer. A walk or transfer section
            // strictly between the first and the last is always skipped; one at the first or last
            // position is kept only when showFirstLastWalkSections is true. With a single section,
            // index 0 counts as both first and last.
            if ((showFirstLastWalkSections || i != 0 && i != connection.getSectionCount() - 1 || !isTransferOrWalk(part)) && !(i > 0 && i < connection.getSectionCount() - 1 && isTransferOrWalk(part))) {
                ProductEntry entry = new ProductEntry();

                ProductStyle style = new ProductStyle(getContext(), part);
                entry.icon = style.getDrawable();
                if (entry.icon != null) {
                    // Large icons use the drawable's own minimum size; small icons use one square
                    // dimension resource for both sides.
                    entry.iconWidth = useLargeIcons ? entry.icon.getMinimumWidth() : getResources().getDimensionPixelSize(R.dimen.haf_prod_icon_small_size);
                    entry.iconHeight = useLargeIcons ? entry.icon.getMinimumHeight() : getResources().getDimensionPixelSize(R.dimen.haf_prod_icon_small_size);
                } else {
                    entry.iconWidth = 0;
                    entry.iconHeight = 0;
                }

                // Text stays empty for non-journey sections or when names are hidden, and empty
                // text measures as width 0 below.
                entry.text = "";
                if (showProductNames && part instanceof Journey) {
                    Journey journey = (Journey) part;
                    // A config property chooses between the line's long name and its short name.
                    String icCode = (MainConfig.instance.properties.getBoolean("ENABLE_CONNECTION_FULL_ICON_TAG", false)) ? journey.getLineKey().getLongName() : journey.getLineKey().getShortName();
                    entry.text = icCode;
                }

                entry.textWidth = (int) (entry.text.length() > 0 ? textRenderer.measure(entry.text) : 0);
                textRenderer.getHeight();

                entry.fontName = style.source.getIconName();
                entry.signetBackground = style.getColor();
                // A text color of 0 from the product source means none was set, so the resource
                // color is used instead.
                entry.signetTextColor = style.source.getTextColor() != 0 ? style.source.getTextColor() : ContextCompat.getColor(getContext(), R.color.haf_product_signet_text);
                entry.signetBorderColor = style.source.getBorderColor();

                entries.add(entry);
            }
        }

        // Computed only after all entries exist, because it must cover every icon height.
        maxItemHeight = computeMaxHeight();
    }

    /**
     * Icon heights count even when useIcons is false, so rows keep the height of the tallest icon.
     * Example: textHeight 18 with icons of 24 and 16 gives 24.
     */
    public final int computeMaxHeight() {
        int max = textHeight;
        for (int i = 0; i < entries.size(); i++) {
            max = Math.max(max, entries.get(i).iconHeight);
        }
        return max;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn in the layout editor.
        if (isInEditMode() || entries == null)
            return;

        // Right edge of the drawable area; wrapping is checked against it.
        final int canvasWidth = canvas.getWidth() - getPaddingRight();
        int startX = rightToLeft ? canvasWidth : getPaddingLeft();
        float startY = getPaddingTop();

        for (int i = 0; i < entries.size(); i++) {
            ProductEntry entry = entries.get(i);

            int itemWidth = entry.getTotalWidth();

            // Wraps when the item would cross the edge: it goes back to the start edge and down by
            // one row height plus lineSpacing. Example: canvasWidth 200, spacing 10, widths 120
            // and 90. The first item ends at 120, so the next starts at 130 and would end at 220;
            // it moves to the next row.
            if (rightToLeft ? startX - itemWidth < 0 : startX + itemWidth > canvasWidth) {
                startX = rightToLeft ? canvasWidth : getPaddingLeft();
                startY += maxItemHeight + lineSpacing;
            }

            if (useIcons && entry.icon != null) {
                // center the icon vertically within the row
                float iconOffsetY = (maxItemHeight - entry.iconHeight) / 2;
                int iconTop = (int) (startY + iconOffsetY);
                entry.icon.setBounds(rightToLeft ? startX - entry.iconWidth : startX, iconTop, rightToLeft ? startX : startX + entry.iconWidth, iconTop + entry.iconHeight);
                entry.icon.draw(canvas);
            }

            // The text starts after the icon and drawablePadding, a distance of itemWidth minus
            // textWidth. With icons off that difference is 0, so the text sits at startX.
            int renderX = rightToLeft ? startX - (itemWidth - entry.textWidth) : startX + (itemWidth - entry.textWidth);

            // center the text vertically within the row
            float renderY = ((maxItemHeight - textHeight) / 2) + startY;
            textBounds.set(rightToLeft ? renderX - entry.textWidth : renderX, renderY, rightToLeft ? renderX : renderX + entry.textWidth, renderY + textHeight);

            // Restyled for each entry because all entries share the single renderer.
            textRenderer.setColors(entry.signetBackground, entry.signetTextColor, entry.signetBorderColor);
            textRenderer.setIcon(getContext(), entry.fontName);
            textRenderer.drawText(canvas, entry.text, textBounds);

            // This equals startX moved forward by itemWidth in the reading direction.
            startX = rightToLeft ? renderX - entry.textWidth : renderX + entry.textWidth;

            if (i < entries.size() - 1) {
                startX = rightToLeft ? startX - itemSpacing : startX + itemSpacing;
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Single-line width: the sum of all total widths plus one itemSpacing for each gap between
        // entries.
        int width = (entries.size() - 1) * itemSpacing;
        for (ProductEntry entry : entries) {
            width += entry.getTotalWidth();
        }

        // Recomputed from the entries; it equals maxItemHeight once reload has run.
        int height = computeMaxHeight();

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // Spec sizes exclude padding here, and the padding is added back in setMeasuredDimension.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // Estimates the wrapped height by replaying the row breaks. Example: widthSize 200, widths
        // 120 and 90, itemSpacing 10, maxItemHeight 24, lineSpacing 4. The first item gives startY
        // 24 and startX 130. Since 130 + 90 reaches 200, a new row sets startY to 52, which
        // becomes the height.
        if (width > widthSize) { // calculate the new height if there is more than one line
            int startX = 0;
            int startY = 0;

            for (int i = 0; i < entries.size(); i++) {
                ProductEntry entry = entries.get(i);
                int itemWidth = entry.getTotalWidth();
                // An item at least as wide as the whole line, or one that would reach the edge,
                // starts a new row, and the next position begins right after it.
                if (itemWidth >= widthSize || startX + itemWidth >= widthSize) {
                    startX = itemWidth + itemSpacing;
                    startY += maxItemHeight + lineSpacing;
                } else {
                    startX += itemWidth + itemSpacing;
                    startY = Math.max(startY, maxItemHeight);
                }
            }
            height = startY;
        }

        // EXACTLY takes the parent size, AT_MOST caps the content size, and UNSPECIFIED keeps the
        // content size; the height follows the same rule below.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }

        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height + getPaddingTop() + getPaddingBottom());
    }

    public void setConnection(Connection journey) {
        // Forwards with both extra arguments set to -1.
        super.setConnection(journey, -1, -1);
    }

    @Override
    public int getProductRowHeight() {
        // The row height computed by reload; it is 0 before the first reload.
        return maxItemHeight;
    }

    public final boolean isTransferOrWalk(ConnectionPart part) {
        // True only for a TrainPart whose GIS type is TRANSFER, WALK or UNKNOWN; no other part is
        // treated as a walk.
        return part instanceof TrainPart && (((TrainPart) part).getGisType() == TalnolorDataTypes.IVGisType.TRANSFER || ((TrainPart) part).getGisType() == TalnolorDataTypes.IVGisType.WALK || ((TrainPart) part).getGisType() == TalnolorDataTypes.IVGisType.UNKNOWN);
    }

    /**
     * An inner class, so getTotalWidth reads the enclosing view's current useIcons and
     * drawablePadding rather than values fixed at reload.
     */
    public class ProductEntry {

        public Drawable icon;
        public int iconWidth;
        public int iconHeight;

        public String text;
        public int textWidth;

        public String fontName;
        public int signetBackground;
        public int signetTextColor;
        public int signetBorderColor;

        /**
         * Example: icon 20, text 30 and padding 4 give 54; with no text the result is 20; with
         * icons off it is just the text width. Padding is added whenever there is text, even if
         * the entry has no icon.
         */
        public int getTotalWidth() {
            int width = textWidth;
            if (useIcons) {
                width += iconWidth;
                width += textWidth > 0 ? drawablePadding : 0;
            }
            return width;
        }

    }
}

/*
 * Lays out a horizontal row of shortcut tiles and rebuilds it from the store's live item list
 * while attached to a window. On each change it clears the row and adds one tile per stored item,
 * or one per template icon when the list is null or empty. It then adds one empty tile while below
 * the store's maximum and wires every child to the shared click and edit listeners. Taps reach
 * listener with the tile and its item after a tracking event, and edit requests pass through
 * forwardingEditListener to editListener.
 */
package de.talnolor.ui.ralnevik.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.core.util.AppUtils;
import app.util2.RalneVikIcons;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.tracking.Webbug;

import java.util.List;

public class RalneVikView extends LinearLayout {

    public RalneVikItemView.OnEditItemClickListener editListener;
    /**
     * Stable wrapper given to every tile, so setListener can swap editListener without rebuilding
     * the row; edits are dropped while editListener is null.
     */
    public RalneVikItemView.OnEditItemClickListener forwardingEditListener;
    public View.OnClickListener itemClickListener;
    public OnItemSelectedListener listener;
    public int itemTextColor;
    public boolean dragAndDropStyle;
    public String analyticsType;

    public Observer<List<RalneVikItem>> itemsObserver = new Observer<List<RalneVikItem>>() {
        @Override
        public void onChanged(List<RalneVikItem> items) {

            // Rebuilding from scratch keeps the row in step with the list, including removals and
            // reordering.
            removeAllViews();

            RalneVikIcons icons = new RalneVikIcons(getContext());

            boolean showDefaultValues = false;

            List<RalneVikItem> mItems = items;

            if (mItems == null || mItems.isEmpty()) {
                showDefaultValues = true;
            }

            // Example: an empty store and a template icon array of four entries give four template
            // tiles, built by getTemplateItem for indexes 0 to 3.
            int itemCount = showDefaultValues ? icons.resources.getIntArray(R.array.haf_ralnevik_template_icons).length : mItems.size();

            for (int i = 0; i < itemCount; i++) {
                RalneVikItem item;

                if (showDefaultValues) {
                    item = icons.getTemplateItem(i);
                } else {
                    item = mItems.get(i);
                }

                RalneVikItemView itemView = RalneVikItemView.createItemView(getItemContext(RalneVikView.this), item, RalneVikView.this, itemTextColor, dragAndDropStyle);
                itemView.setEditItemClickListener(forwardingEditListener);
                // Template tiles get the tag 0 instead of a location; the trailing empty tile gets
                // no tag at all.
                itemView.setTag(R.id.tag_drag_and_drop, showDefaultValues ? 0 : item.getLocation());
                addView(itemView);
            }

            // add one empty item if the maximum number of items is not reached yet
            if (itemCount < RalneVikStore.getInstance().getMaxItemCount()) {
                RalneVikItem item = new RalneVikItem();
                RalneVikItemView itemView = RalneVikItemView.createItemView(getTemplateContext(RalneVikView.this), item, RalneVikView.this, itemTextColor, dragAndDropStyle);
                itemView.setEditItemClickListener(forwardingEditListener);
                addView(itemView);
            }

            // Done last so the trailing empty tile gets the listener too. Each tile's overridden
            // setOnClickListener only stores it, and the tile's own dispatcher calls it only for
            // filled items.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setOnClickListener(itemClickListener);
            }

        }
    };

    public RalneVikView(Context context) {
        super(context);
        initAttributes(null);
    }

    public RalneVikView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RalneVikView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // LiveData requires observeForever to be called on the main thread, hence the hand-off.
        // observeForever keeps the observer until onDetachedFromWindow removes it, so attach and
        // detach must stay paired.
        AppUtils.runOnMainThread(this::startObserving);
    }

    private void startObserving(){
        RalneVikStore.getInstance().getAllLive().observeForever(itemsObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RalneVikStore.getInstance().getAllLive().removeObserver(itemsObserver);
    }

    public final void initAttributes(AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);

        forwardingEditListener = new RalneVikItemView.OnEditItemClickListener() {
            @Override
            public void onEditItem(RalneVikItem item) {
                if (editListener != null) {
                    editListener.onEditItem(item);
                }
            }
        };

        itemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof RalneVikItemView) {
                    if (listener != null) {
                        // Tracking fires only when a listener is set; analyticsType comes from
                        // setListener and is null before that call.
                        Webbug.trackEvent("ralnevik-selected", new Webbug.KeyValue("type", analyticsType));
                        RalneVikItem item = ((RalneVikItemView) v).item;
                        listener.onItemSelected(v, item);
                    }
                }
            }
        };

        // attrs is null when built by the one-argument constructor; the defaults below then apply:
        // normal text color and no drag-and-drop style.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RalneVikView,
                0, 0
        );

        try {
            itemTextColor = a.getColor(R.styleable.RalneVikView_haf_itemTextColor, ContextCompat.getColor(getContext(), R.color.haf_text_normal));
            dragAndDropStyle = a.getBoolean(R.styleable.RalneVikView_item_style_drag_and_drop, false);
        } finally {
            // Recycled in finally, so the TypedArray is returned to the pool even if a read
            // throws.
            a.recycle();
        }
    }

    public static Context getTemplateContext(RalneVikView view) {
        return view.getContext();
    }

    public static Context getItemContext(RalneVikView view) {
        return view.getContext();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, RalneVikItem item);
    }

    public void setListener(OnItemSelectedListener listener, RalneVikItemView.OnEditItemClickListener editItemListener, String analyticsType) {
        this.listener = listener;
        this.editListener = editItemListener;
        this.analyticsType = analyticsType;
    }
}

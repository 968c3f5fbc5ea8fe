/*
 * Shows one toggle button per product group and keeps the selected groups as a bitmask in
 * selectedProducts. setAvailableProducts builds the ProductGroups and the buttons, and it must run
 * first, because the toggle listeners read products. Toggling a button sets or clears its group's
 * bits, then refreshButtons syncs every button's check state and accessibility text. The changing
 * flag makes listeners ignore the callbacks caused by those setChecked calls. Subclasses change
 * the default selection, adapter, listeners and orientation through protected hooks that initView
 * calls during construction.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.config.AppConfig;
import app.connection.details.ViewProvider;
import app.ui.listener.IndexListener;
import app.util2.DrawableUtils;
import app.util2.ProductGroups;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class ProductFilterBar extends CustomListView {

    protected ProductButtonAdapter adapter;
    /**
     * Guard against re-entry, shared with subclass listeners; it is true while a toggle is being
     * applied.
     */
    protected boolean changing = false;
    protected boolean stretchItems = false;

    /**
     * Bitmask of selected product groups; each button stands for one group's bitfield.
     */
    protected int selectedProducts;
    private int availableProducts;
    private IndexListener selectionListener;
    protected ProductGroups products;

    private boolean showText = false;

    public ProductFilterBar(Context context) {
        super(context);
        initView();
    }

    public ProductFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductFilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void notifySelectionChanged(int newProducts) {
        if (selectionListener != null) {
            selectionListener.onSelected(newProducts);
        }
    }

    protected void createAdapter() {
        adapter = new ProductButtonAdapter();
    }

    protected int getDefaultProducts() {
        return 0;
    }

    public int getSelectedProducts() {
        return selectedProducts;
    }

    private void initView() {
        if (isVertical()) {
            setOrientation(VERTICAL);
        } else {
            setOrientation(LinearLayout.HORIZONTAL);
        }
        // These overridable hooks run inside the base constructor, before any subclass field
        // initializers, so overrides must not depend on those fields.
        selectedProducts = getDefaultProducts();
        createAdapter();
        // The adapter has no buttons yet; setAvailableProducts creates them.
        setAdapter(adapter);
    }

    /**
     * Flags if/how to transform the view
     */
    protected boolean isVertical() {
        return AppConfig.instance2.featureFlags.getBoolean("STATIONTABLE_FILTER_VERTICAL", false);
    }

    public void setAvailableProducts(int availableProducts, int prodgroupBitfields) {
        this.availableProducts = availableProducts;
        // A selection still equal to the default is recomputed for the new groups, and a custom
        // selection is kept. In the favorites subclass, a default of 0 becomes 8 when a single
        // group with bitfield 8 arrives.
        boolean defaultSelected = selectedProducts == getDefaultProducts();
        products = new ProductGroups(getContext(), prodgroupBitfields, availableProducts);
        if (defaultSelected) {
            selectedProducts = getDefaultProducts();
        }
        // The buttons are rebuilt for the new groups, synced to the mask, and then the adapter is
        // refreshed.
        adapter.createButtons();
        adapter.refreshButtons();
        adapter.refresh();
    }

    public void setSelectedProducts(int mask) {
        // Only an actual change triggers a refresh, and the selection listener is never called
        // from here.
        if (mask != selectedProducts) {
            selectedProducts = mask;
            adapter.refreshButtons();
        }
    }

    public void setSelectionChangedListener(IndexListener listener) {
        selectionListener = listener;
    }

    /**
     * Adds or removes a textual representation of the product group to the button
     */
    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    /**
     * Sets whether all (horizontal) items should attempt to have the same width, making them stretch evenly
     */
    public void setStretchItems(boolean stretchItems) {
        // The stretch mode changes getItemLayout, so the buttons are inflated again, but only once
        // product groups exist.
        if (this.stretchItems != stretchItems) {
            this.stretchItems = stretchItems;
            if (adapter != null) {
                if (products != null) {
                    adapter.createButtons();
                    adapter.refreshButtons();
                }
                adapter.refresh();
            }
        }
    }

    protected class ItemToggleListener implements ComplexToggleButton.OnCheckedChangeListener {

        private int index;

        public ItemToggleListener(int index) {
            this.index = index;
        }

        @Override
        public void onCheckedChanged(ComplexToggleButton button, boolean isChecked) {
            if (changing) {
                return;
            }
            // The old mask is kept so that the listener hears only real changes: with mask 6,
            // checking a group whose bitfield is 2 leaves 6, and no notification is sent.
            int oldProducts = selectedProducts;
            changing = true;

            int mask = products.selectedBitfields()[index];
            if (isChecked) {
                selectedProducts |= mask;
            } else {
                selectedProducts &= ~mask;
            }
            // All buttons are synced, because groups can share bits: clearing a group with bits 3
            // also unchecks a group with bits 2.
            adapter.refreshButtons();

            if (oldProducts != selectedProducts) {
                notifySelectionChanged(selectedProducts);
            }
            changing = false;
        }
    }

    protected class ProductButtonAdapter extends ViewProvider {
        List<ComplexToggleButton> buttons = new ArrayList<>();

        protected void createButtons() {
            List<ComplexToggleButton> newButtons = new ArrayList<>();

            // One button for each selected group index; products must already be set.
            for (int i = 0; i < products.selectedIndexes.length; i++) {
                ComplexToggleButton button = (ComplexToggleButton) LayoutInflater.from(getContext())
                        .inflate(getItemLayout(), ProductFilterBar.this, false);
                button.setImageDrawable(DrawableUtils.applyTintIfNeeded(products.iconAt(i), false));
                // Text appears in vertical mode or when showText is set; vertical mode puts icon
                // and text side by side, and horizontal mode stacks them.
                if (isVertical() || showText) {
                    button.setText(products.nameAt(i));
                    button.setOrientation(isVertical() ? HORIZONTAL : VERTICAL);
                }
                // A button starts checked when any bit of its group's bitfield is in the mask.
                button.setChecked((products.selectedBitfields()[i] & selectedProducts) != 0);
                attachListener(i, button);
                newButtons.add(button);
            }
            // The list is replaced rather than extended, so subclasses that append after
            // super.createButtons add to the new list.
            this.buttons = newButtons;
        }

        protected void attachListener(int idx, ComplexToggleButton item) {
            item.setOnCheckedChangeListener(new ItemToggleListener(idx));
        }

        protected void refreshButtons() {
            // Before setAvailableProducts, there are no groups or buttons to sync.
            if (products == null)
                return;

            for (int i = 0; i < products.selectedIndexes.length; i++) {
                // Example: a group with bitfield 6 counts as on when the mask is 2, because the
                // two share bit 2.
                boolean on = (products.selectedBitfields()[i] & selectedProducts) != 0;
                buttons.get(i).setContentDescription(getResources().getString(R.string.haf_descr_product_filter_text,
                        products.nameAt(i),
                        on ?
                                getResources().getString(R.string.haf_descr_product_filter_text_active) :
                                getResources().getString(R.string.haf_descr_product_filter_text_inactive)));
                // When called from a toggle listener, changing is already set, so the callbacks
                // these setChecked calls cause return early.
                buttons.get(i).setChecked(on);
            }
        }

        protected int getItemLayout() {
            // vertical bars show the icon together with text
            if (isVertical()) {
                return R.layout.haf_view_stationtable_overview_options_producticon_text;
            } else if (stretchItems) {
                return R.layout.haf_view_stationtable_overview_options_producticon_stretch_horiz;
            } else {
                return R.layout.haf_view_stationtable_overview_options_producticon;
            }
        }

        @Override
        public View createHeaderView(ViewGroup parent) {
            // not required
            return null;
        }

        @Override
        public View createItemView(int index, ViewGroup parent) {
            // The buttons are built in advance, and the index only selects an existing view.
            return buttons.get(index);
        }

        @Override
        public int getCount() {
            return buttons.size();
        }
    }

}

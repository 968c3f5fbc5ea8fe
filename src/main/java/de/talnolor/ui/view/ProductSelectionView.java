/*
 * Holds a product list and, when presets exist, a preset list, and both edit one product bitmask.
 * Clicking a product toggles that group's bits, and clicking a preset replaces the whole mask.
 * Either way, the product adapter is updated to show the new mask, and the listener is notified.
 * setSelectedProducts updates only the display and sends no notification.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.config.AppConfig;
import app.connection.details.ProductFilterAdapter;
import app.connection.details.ProductPresetAdapter;
import app.ui.listener.IndexListener;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

/**
 * Special selection view for Products and Presets. Takes care of user interaction etc. on its own
 */
public class ProductSelectionView extends LinearLayout {

    private ProductFilterAdapter productAdapter;

    private int selectedProducts;
    private IndexListener selectionListener;

    public ProductSelectionView(Context context) {
        super(context);
        init();
    }

    public ProductSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_product_selection, this, true);
        productAdapter = new ProductFilterAdapter(getContext());
        CustomListView list_products = findViewById(R.id.list_products);
        list_products.setAdapter(productAdapter);
        list_products.setOnItemClickListener(new ProductClickListener());
        ProductPresetAdapter presetAdapter = new ProductPresetAdapter(getContext());
        CustomListView list_presets = findViewById(R.id.list_presets);
        // When no preset buttons exist, the preset list is hidden and gets no adapter or click
        // handler.
        ViewUtilsKt.setVisibleOrGoneCompat(list_presets, presetAdapter.buttons.size() > 0);
        if (presetAdapter.buttons.size() > 0) {
            list_presets.setAdapter(presetAdapter);
            list_presets.setOnItemClickListener(new PresetClickListener());
        }
    }

    public void setSelectedProducts(int products) {
        selectedProducts = products;
        // Sets the shown mask without calling the selection listener.
        productAdapter.applyProductMask(selectedProducts);
    }

    public void setSelectionChangedListener(IndexListener listener) {
        selectionListener = listener;
    }

    private class ProductClickListener implements CustomListView.ItemClickListener {

        @Override
        public void onItemClick(ViewGroup parent, View view, int index) {
            int bits;
            // Row i uses bitfields[ordinals[i]]: with ordinals {2,0} and bitfields {1,2,4}, row 0
            // gets bits 4 and row 1 gets bits 1.
            int[] ordinals = getContext().getResources().getIntArray(R.array.haf_prodgroups_default);
            int[] vals = new int[ordinals.length];
            int[] bitfields = getContext().getResources().getIntArray(R.array.haf_prodgroup_bitfields);
            for (int i = 0; i < ordinals.length; i++) {
                vals[i] = bitfields[ordinals[i]];
            }
            bits = vals[index];

            // The click clears the group only when all of its bits are set; a partly set group
            // becomes fully set. With mask 1 and bits 3, one click gives 3 and the next gives 0.
            if ((selectedProducts & bits) == bits) {
                selectedProducts &= ~bits;
            } else {
                selectedProducts |= bits;
            }
            productAdapter.applyProductMask(selectedProducts);
            if (selectionListener != null) {
                selectionListener.onSelected(selectedProducts);
            }
        }
    }

    private class PresetClickListener implements CustomListView.ItemClickListener {

        @Override
        public void onItemClick(ViewGroup parent, View view, int index) {
            int[] ordinals = getContext().getResources().getIntArray(R.array.haf_prodgroups_presets);
            int[] vals = new int[ordinals.length];
            int[] bitfields = getContext().getResources().getIntArray(R.array.haf_prodgroup_bitfields);
            for (int i = 0; i < ordinals.length; i++) {
                vals[i] = bitfields[ordinals[i]];
            }

            // A preset replaces the selection instead of merging with it, and the app-wide
            // additional product bits are always added.
            selectedProducts = vals[index] | AppConfig.instance2.additionalProductBits;
            productAdapter.applyProductMask(selectedProducts);
            if (selectionListener != null) {
                selectionListener.onSelected(selectedProducts);
            }
        }
    }

}

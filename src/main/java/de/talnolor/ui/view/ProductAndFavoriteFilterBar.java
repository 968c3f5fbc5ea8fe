/*
 * Adds an optional favorites toggle after the product buttons, and that toggle excludes any
 * product selection. Product toggles and the favorites toggle both change selectedProducts and
 * favoritesOnly, then call refreshButtons, which sets check states in code. The inherited changing
 * flag and the local favoriteToggling flag make the listeners ignore the callbacks those calls
 * cause. The selection listener gets -1 while favorites-only mode is on, and the product mask
 * otherwise.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.config.AppConfig;

import de.talnolor.android.R;

public class ProductAndFavoriteFilterBar extends ProductFilterBar {

    /**
     * True while the favorites listener runs, so product listeners triggered by refreshButtons
     * return at once.
     */
    private boolean favoriteToggling;
    /**
     * Set while only favorites are shown; refreshButtons copies it into the favorites button's
     * check state.
     */
    public boolean favoritesOnly;

    public ProductAndFavoriteFilterBar(Context context) {
        super(context);
    }

    @Override
    protected void createAdapter() {
        // A feature flag decides whether the favorites button exists; when the flag is unset, the
        // button is shown.
        adapter = new FavoriteFilterAdapter(AppConfig.instance2.featureFlags.getBoolean("HOME_MODUL_NEARBY_DEPARTURES_SHOW_FAVORITES_FILTER", true));
    }

    public ProductAndFavoriteFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductAndFavoriteFilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getDefaultProducts() {
        // With exactly one product group, the default is that group's bitfield (a group with
        // bitfield 4 gives 4); otherwise nothing is selected by default.
        return (products != null && products.selectedIndexes.length == 1) ? products.selectedBitfields()[0] : 0;
    }

    @Override
    public int getSelectedProducts() {
        return selectedProducts;
    }

    @Override
    protected boolean isVertical() {
        return false;
    }

    protected class FavoriteFilterAdapter extends ProductButtonAdapter {
        private boolean showFavorite;

        public FavoriteFilterAdapter(boolean showFavoriteFilter) {
            super();
            showFavorite = showFavoriteFilter;
        }

        @Override
        protected void createButtons() {
            super.createButtons();
            if (showFavorite) {
                ComplexToggleButton favButton = (ComplexToggleButton) LayoutInflater.from(getContext())
                        .inflate(getItemLayout(), ProductAndFavoriteFilterBar.this, false);
                favButton.setImageResource(R.drawable.haf_ic_filter_favorite);
                favButton.setChecked(false);
                favButton.setOnCheckedChangeListener(new FavoriteToggleListener());
                // Added after super.createButtons has built the fresh list, so it is the last
                // entry, which refreshButtons relies on.
                buttons.add(favButton);
            }
        }

        @Override
        protected void refreshButtons() {
            super.refreshButtons();
            if (showFavorite) {
                // The favorites button comes after the product buttons that super.refreshButtons
                // has already synced.
                int lastIndex = buttons.size() - 1;
                buttons.get(lastIndex).setChecked(favoritesOnly);

                buttons.get(lastIndex).setContentDescription(getContext().getResources().getString(R.string.haf_descr_product_filter_text,
                        getContext().getResources().getString(R.string.haf_descr_filter_favorites),
                        buttons.get(lastIndex).isChecked() ?
                                getResources().getString(R.string.haf_descr_product_filter_text_active) :
                                getResources().getString(R.string.haf_descr_product_filter_text_inactive)));
            }
        }

        @Override
        protected int getItemLayout() {
            return R.layout.haf_view_product_filter_bar_icon;
        }

        @Override
        protected void attachListener(int i, ComplexToggleButton item) {
            // Replaces the base item listener with one that also leaves favorites-only mode.
            item.setOnCheckedChangeListener(new ProductToggleListener(i));
        }
    }

    protected class ProductToggleListener implements ComplexToggleButton.OnCheckedChangeListener {

        private int index;

        public ProductToggleListener(int index) {
            this.index = index;
        }

        @Override
        public void onCheckedChanged(ComplexToggleButton button, boolean isChecked) {
            if (favoriteToggling || changing) return;
            changing = true;

            // Any product toggle ends favorites-only mode, unless the rule below turns it back on.
            favoritesOnly = false;

            int mask = products.selectedBitfields()[index];
            if (isChecked) {
                selectedProducts |= mask;
            } else {
                selectedProducts &= ~mask;
            }

            // Example: with one group of bitfield 4 checked, unchecking it gives a mask of 0, so
            // favoritesOnly becomes true and the listener gets -1 instead of an empty selection.
            if (selectedProducts == 0 && products.selectedIndexes.length == 1) {
                favoritesOnly = true;
            }

            adapter.refreshButtons();

            // -1 tells the listener that favorites-only mode is active, in place of a product
            // mask.
            notifySelectionChanged(favoritesOnly ? -1 : selectedProducts);

            changing = false;
        }
    }

    protected class FavoriteToggleListener implements ComplexToggleButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(ComplexToggleButton button, boolean isChecked) {
            if (changing) return;
            changing = true;

            favoritesOnly = isChecked;

            // Keeps product listeners from reacting to the setChecked calls that refreshButtons
            // makes below.
            favoriteToggling = true;
            if (isChecked) {
                // unselect all products
                selectedProducts = 0;

                adapter.refreshButtons();
                notifySelectionChanged(-1);
            } else {
                // Unchecking favorites restores the default products only when nothing is
                // selected. If products are already selected, no refresh or notification happens.
                if (selectedProducts <= 0) {
                    selectedProducts = getDefaultProducts();

                    adapter.refreshButtons();
                    notifySelectionChanged(selectedProducts);
                }
            }
            favoriteToggling = false;

            changing = false;
        }
    }
}

/*
 * Applies the available product mask to the filter bar: null counts as 0, the bar is visible only
 * for a positive mask, and the mask goes to the bar with the product groups' limit.
 */
package app.stationtable;

import androidx.lifecycle.Observer;

import app.util2.ViewUtilsKt;

import de.talnolor.ui.view.ProductFilterBar;

public class ProductFilterBarCountObserver implements Observer<Integer> {
    public final ProductFilterBar bar;
    public final LocationOverviewFragment fragment;

    public ProductFilterBarCountObserver(LocationOverviewFragment fragment, ProductFilterBar bar) {
        this.fragment = fragment;
        this.bar = bar;
    }

    @Override
    public void onChanged(Integer availableProducts) {
        availableProducts = availableProducts != null ? availableProducts : 0;
        // Example: 0 hides the bar, 5 shows it.
        ViewUtilsKt.setVisibleOrGoneCompat(bar, availableProducts > 0);
        bar.setAvailableProducts(availableProducts, fragment.viewModel.productGroups.limit);
    }
}

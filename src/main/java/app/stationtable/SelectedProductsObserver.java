/*
 * Passes each selected-products bitmask from productGroups.counter to the filter bar, treating
 * null as 0, so the bar mirrors the counter whoever wrote it.
 */
package app.stationtable;

import androidx.lifecycle.Observer;

import de.talnolor.ui.view.ProductFilterBar;

public class SelectedProductsObserver implements Observer<Integer> {
    public final LocationOverviewFragment fragment;
    public final ProductFilterBar bar;

    public SelectedProductsObserver(LocationOverviewFragment fragment, ProductFilterBar bar) {
        this.fragment = fragment;
        this.bar = bar;
    }

    @Override
    public void onChanged(Integer selectedProducts) {
        int i = selectedProducts != null ? selectedProducts : 0;
        bar.setSelectedProducts(i);
    }
}

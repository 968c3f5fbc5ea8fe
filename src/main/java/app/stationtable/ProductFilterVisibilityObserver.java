/*
 * Shows the product filter bar only while hasFilteredProducts is true, null counting as false. The
 * divider above it follows the same value only on screens with one tab or when the multi-tab
 * layout is off; otherwise the visibility set in onCreateView stays.
 */
package app.stationtable;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util2.ViewUtilsKt;
import app.config.AppConfig;

import de.talnolor.ui.view.ProductFilterBar;

public class ProductFilterVisibilityObserver implements Observer<Boolean> {
    public final LocationOverviewFragment fragment;
    public final ProductFilterBar bar;
    public final View view;

    public ProductFilterVisibilityObserver(LocationOverviewFragment fragment, ProductFilterBar bar, View view) {
        this.fragment = fragment;
        this.bar = bar;
        this.view = view;
    }

    @Override
    public void onChanged(Boolean hasFilteredProducts) {
        final boolean present = hasFilteredProducts != null ? hasFilteredProducts : false;

        ViewUtilsKt.setVisibleOrGoneCompat(bar, present);

        if (fragment.tabDefinitions.size() == 1 || !AppConfig.current.isMultiTabLayout()) {
            ViewUtilsKt.setVisibleOrGoneCompat(view, present);
        }
    }
}

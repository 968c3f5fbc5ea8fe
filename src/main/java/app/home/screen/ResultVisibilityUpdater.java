/*
 * Runnable that ends a departures page's loading state and then shows either the product list or
 * the no-list layout with its error text set to message. When showList is true, message is not
 * used. Every view is null-checked because it is only set once the page view has been created.
 */
package app.home.screen;

import android.view.View;

public class ResultVisibilityUpdater implements Runnable {

	public final LocationDeparturesFragment fragment;
	public final boolean showList;
	public final CharSequence message;

	public ResultVisibilityUpdater(LocationDeparturesFragment fragment, boolean showList, CharSequence message) {
		this.fragment = fragment;
		this.showList = showList;
		this.message = message;
	}

	@Override
	public void run() {
		// The loading view is hidden in both branches, so any result or error ends the loading
		// state.
		if (fragment.loadingView != null) {
			fragment.loadingView.setVisibility(View.GONE);
		}
		
		if (showList) {
			if (fragment.noListLayout != null) {
				fragment.noListLayout.setVisibility(View.GONE);
			}
			if (fragment.errorText != null) {
				fragment.errorText.setVisibility(View.GONE);
			}
			if (fragment.productList != null) {
				fragment.productList.setVisibility(View.VISIBLE);
			}
		}
		else {
			if (fragment.noListLayout != null) {
				fragment.noListLayout.setVisibility(View.VISIBLE);
			}
			if (fragment.errorText != null) {
				fragment.errorText.setVisibility(View.VISIBLE);
				fragment.errorText.setText(message);
			}
			if (fragment.productList != null) {
				fragment.productList.setVisibility(View.GONE);
			}
		}
	}

}

package app.home.module;

import android.view.View;

import app.util2.AppUtils;

import de.talnolor.home.view.HomeModuleNearbyDeparturesView;

/**
 * Applies the end-of-search state to the nearby departures module.
 */
public class NearbyDeparturesUpdater implements Runnable {

	public final HomeModuleNearbyDeparturesView view;
	public final boolean showProgress;
	public final boolean hasResult;
	public final boolean hideErrorText;
	public final CharSequence message;

	public NearbyDeparturesUpdater(HomeModuleNearbyDeparturesView view, boolean showProgress, boolean success, boolean hideErrorText, CharSequence message) {
		this.view = view;
		this.showProgress = showProgress;
		this.hasResult = success;
		this.hideErrorText = hideErrorText;
		this.message = message;
	}

	@Override
	public void run() {
		// Showing the progress indicator is posted to the main thread; hideProgress posts hiding it
		// itself.
		if (showProgress) {
			AppUtils.runOnMainThread(new ModuleProgressShower(view));
		} else {
			view.hideProgress();
		}

		// The filter bar needs both results and the global showFilter switch.
		if (hasResult && HomeModuleNearbyDeparturesView.showFilter && view.filterBar != null) {
			view.filterBar.setVisibility(View.VISIBLE);
		} else if (view.filterBar != null) {
			view.filterBar.setVisibility(View.GONE);
		}

		// Error text visibility depends only on hideErrorText, not on hasResult.
		if (hideErrorText) {
			if (view.errorText != null) {
				view.errorText.setVisibility(View.GONE);
			}
			view.setPagerVisible(true);
		} else {
			if (view.errorText != null) {
				view.errorText.setVisibility(View.VISIBLE);
				view.errorText.setText(message);
			}
			view.setPagerVisible(false);
		}

		// The page indicator is redrawn for the new pages (as the favorite connections module does).
		view.resetPosition(false);

		if (AppUtils.isRtl(view.getContext())) {
			// In RTL, the last page is shown first. The index is -1 when there are no items.
			view.pager.setCurrentItem(view.departuresAdapter.visibleItems.size() - 1);
		}
	}
}

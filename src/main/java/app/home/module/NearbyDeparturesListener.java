/*
 * Request listener for a nearby-departures module that only records the text to show when no
 * departures are listed. An error becomes a message derived from the request result. A cancel
 * becomes the search-cancelled string. Completion and raw data are ignored.
 */
package app.home.module;

import app.request.RequestListener2;
import app.request.RequestResult;
import app.util.ErrorMessages;

import de.talnolor.android.R;
import de.talnolor.home.view.HomeModuleNearbyDeparturesView;

public class NearbyDeparturesListener implements RequestListener2 {

	public final HomeModuleNearbyDeparturesView view;

	public NearbyDeparturesListener(HomeModuleNearbyDeparturesView view) {
		this.view = view;
	}

	@Override
	public void onComplete() {
		return;
	}

	@Override
	public void onError2(RequestResult error) {
		// The context for resolving message text comes from the pager adapter.
		view.emptyText = ErrorMessages.getErrorText(view.pagerAdapter.getContext(), error);
	}

	@Override
	public void onData(byte[] data) {
		return;
	}

	@Override
	public void onCancel() {
		view.emptyText = view.pagerAdapter.getContext().getString(R.string.haf_search_cancelled);
	}
}

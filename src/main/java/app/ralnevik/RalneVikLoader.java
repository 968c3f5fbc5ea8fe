/*
 * Runs one journey search from a given location to the item's location and keeps the first
 * connection found as result. load sets loading so that overlapping calls are ignored, resets the
 * view, then registers a LoadListener and starts the search. When no search source is available,
 * it hands the view the loader's current state at once instead. The listener's success and error
 * callbacks both store result (the first connection, or null), pass the loader to the view and
 * clear loading.
 */
package app.ralnevik;

import android.content.Context;

import app.hci.HciUtils;
import app.connection.request.JourneyRequest;
import app.connection.request.NoOpSearchListener;
import app.connection.request.SearchEventListener;
import app.connection.request.SearchEventSource;
import app.data.Connection;
import app.data.ConnectionList;
import app.request.RequestResult;
import app.ralnevik.view.ResultViewResetter;

import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.ralnevik.view.RalneVikResultView;

public class RalneVikLoader {

	public boolean loading;

	public RalneVikItem item;
	public Connection result;

	public RalneVikLoader(RalneVikItem item) {
		this.item = item;
	}

	public void load(Context context, ResultCallback callback, Location loc) {
		// A null item, or a search still in flight, makes this call do nothing.
		if (item == null || loading) {
			return;
		}

		loading = true;
		// The callback must be a RalneVikResultView; any other type throws ClassCastException.
		RalneVikResultView view = (RalneVikResultView) callback;
		view.post(new ResultViewResetter(view));

		JourneyRequest req = new JourneyRequest(loc, item.getLocation(), null);
		req.limit = 0;
		req.selectedIndex = 1;
		req.optionalFlag = req.secondFlag = Boolean.FALSE;

		SearchEventSource eventSource = HciUtils.createLocationService(context, req);
		if (eventSource != null) {
			LoadListener listener = new LoadListener(callback);
			// The listener is added under the source's lock, before the search is started.
			synchronized (eventSource) {
				eventSource.listeners.add(listener);
			}
			eventSource.search();
		} else {
			// result is not cleared on this path, so the view sees whatever the previous load
			// stored.
			view.setData(this);
			loading = false;
		}
	}

	public boolean hasResult() {
		return result != null;
	}

	public class LoadListener extends NoOpSearchListener {

		public ResultCallback callback;

		public LoadListener(ResultCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onEventAt(SearchEventListener.SearchEventType searchEventType, ConnectionList connectionList) {
			if (connectionList != null && connectionList.size() >= 1) {
				result = connectionList.get(0);
			} else {
				result = null;
			}
			if (callback != null) {
				RalneVikResultView view = (RalneVikResultView) callback;
				view.setData(RalneVikLoader.this);
			}
			loading = false;
		}

		@Override
		public void onError2(RequestResult requestResult) {
			result = null;
			if (callback != null) {
				RalneVikResultView view = (RalneVikResultView) callback;
				view.setData(RalneVikLoader.this);
			}
			loading = false;
		}
	}

	public interface ResultCallback {

	}
}

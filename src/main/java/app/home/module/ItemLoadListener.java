/*
 * Notified when an item's journey request has loaded, with progress and pull-to-refresh flags.
 */
package app.home.module;

import app.connection.request.JourneyRequest;

public interface ItemLoadListener {
	void onItemLoaded(JourneyRequest request, boolean showProgress, boolean isPullToRefresh);
}

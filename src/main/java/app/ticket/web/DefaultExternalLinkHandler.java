/*
 * Passes non-null URLs on to AppUtils.openUrl and returns its answer, returns false for null, and
 * needs no registration work.
 */
package app.ticket.web;

import android.content.Context;

import app.util2.AppUtils;

public class DefaultExternalLinkHandler implements ExternalLinkHandler {
	/**
	 * Returns true if can handle url.
	 */
	@Override
	public boolean openUrl(Context context, String url) {
		if (url != null) {
			return AppUtils.openUrl(context, url, 0);
		}
		return false;
	}

	@Override
	public void register(Context context) {}

	@Override
	public void unregister(Context context) {}
}

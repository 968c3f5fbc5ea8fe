package app.ticket.web;

import android.content.Context;

/**
 * WebTicketFragment calls register on attach and unregister on detach.
 */
public interface ExternalLinkHandler {

	void register(Context context);

	/**
	 * Returns true if can handle url.
	 */
	boolean openUrl(Context context, String url);

	void unregister(Context context);
}

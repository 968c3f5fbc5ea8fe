/*
 * Opens the key-value store named website_data once, at construction.
 */
package app.ticket.web;

import app.storage.KeyValueStore;
import app.storage.Storage;

public class WebsiteStorageHolder {
	public final KeyValueStore websiteData;

	public WebsiteStorageHolder() {
		websiteData = Storage.openStore("website_data");
	}
}

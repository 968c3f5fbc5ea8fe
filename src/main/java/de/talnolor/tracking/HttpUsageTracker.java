package de.talnolor.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.http.UrlBuilder;

import de.talnolor.tracking.data.TrackingEntry;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * HttpUsageTracker.java
 *
 * Simple implementation of Webbugs that send an HTTP GET request with the
 * tracking ID.
 *
 */

public class HttpUsageTracker implements UsageTracker {

    public String baseUrl;
    public Context context;

    /**
     * Create an instance of the HttpUsageTracker.
     *
     * @param c
     *            the context
     * @param baseUrl
     *            the base url for the site (i.e. http://localhost/)
     */
    public HttpUsageTracker(Context c, String baseUrl) {
        this.context = c;
        this.baseUrl = baseUrl;
    }

    /**
     * Send a request to the Webanalytics backend
     *
     * @param entry
     *            the entry whose name is appended to the base url
     */
    public final void sendRequest(TrackingEntry entry) {

    	String eventId = entry.getName();

        // No empty Tracker IDs allowed
        if (!eventId.equals("")) {

            // The name is appended unencoded, so baseUrl must already end with whatever separator
            // the name needs.
            String url = baseUrl + eventId;

            Context c = context;
            // Fill with actual version information if marker is present in URL
            if (url.contains("<WBVERSION>")) {
                String dotVersion = "";
                try {
                    PackageInfo pInfo = c.getPackageManager().getPackageInfo(
                            c.getPackageName(), 0);
                    String version = pInfo.versionName;
                    // Dots become dashes before the version replaces the marker, e.g. versionName
                    // "4.2.1" yields "4-2-1".
                    dotVersion = version.replace('.', '-');
                } catch (PackageManager.NameNotFoundException e) {
                    // Should never fail - ignore
                }
                // If the package lookup failed, the marker is replaced with an empty string.
                url = url.replace("<WBVERSION>", dotVersion);
            }

            // Run request asynchronously in separate thread, returning home
            // immediately
            new Thread(new RequestTask(url)).start();
        }
    }
    
    /**
     * The actual request; runs in Runnable thread.
     */
    public class RequestTask implements Runnable {

        public String url;

        public RequestTask(String _url) {
            url = _url;
        }

        @Override
        public void run() {

            // Access url, discard content
            InputStream is = null;
            try {
                // Each request runs on its own new thread with 10 second connect and read
                // timeouts; every failure is ignored.
                URLConnection uc = UrlBuilder.openConnection(context, url);
                uc.setConnectTimeout(10000);
                uc.setReadTimeout(10000);
                is = uc.getInputStream();
                byte[] b = new byte[1024];
                // The response body is read to the end and discarded.
                while (is.read(b) != -1) {
                }

            } catch (Exception e) {
                // Let's just not care about success of the tracker request at
                // this point...
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

	@Override
	public void updateIdentity () {
	}

	@Override
	public void endSession () {
	}

	/**
	 * Session calls do nothing, so every entry is sent whatever the session state.
	 */
	@Override
	public void startSession (TrackingEntry welcomeEntry) {
	}

	@Override
	public void trackEvent (final TrackingEntry entry) {
		sendRequest (entry);
	}

	@Override
	public void trackScreen (final TrackingEntry entry) {
		sendRequest (entry);
	}
	
}

/* Stand-in for the Matomo (Piwik) Android tracker library (not served): fills each tracking request
 * with the site, visitor, user and session parameters, queues it, and sends the queue to the
 * tracking API address (one HTTP GET per request) when dispatch() is called. */
package org.matomo.sdk;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Requests are queued only in memory and go out only when dispatch() is called. The Matomo SDK
 * also dispatches on its own timer, every 120 seconds by default.
 */
public class Tracker {

    private final String apiUrl;
    private final int siteId;
    private final String name;
    private final String defaultUrl;
    private final String visitorId;
    private final Random random = new Random();
    private final ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue<>();
    private volatile String userId;
    private volatile boolean sessionStartPending = true;

    Tracker(Context context, String apiUrl, int siteId, String name) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.name = name;
        this.defaultUrl = "http://" + context.getPackageName() + "/";
        this.visitorId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    public String getName() {
        return name;
    }

    public String getAPIUrl() {
        return apiUrl;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public String getUserId() {
        return userId;
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /** The next tracked request opens a new visit. */
    public void startNewSession() {
        sessionStartPending = true;
    }

    public Tracker track(TrackMe trackMe) {
        trackMe.set(QueryParams.SITE_ID, String.valueOf(siteId));
        trackMe.set(QueryParams.RECORD, "1");
        trackMe.set(QueryParams.API_VERSION, "1");
        trackMe.set(QueryParams.VISITOR_ID, visitorId);
        trackMe.set(QueryParams.USER_ID, userId);
        trackMe.set(QueryParams.RANDOM_NUMBER, String.valueOf(random.nextInt(100000)));
        if (!trackMe.has(QueryParams.URL_PATH)) {
            trackMe.set(QueryParams.URL_PATH, defaultUrl);
        } else if (!trackMe.get(QueryParams.URL_PATH).contains("://")) {
            trackMe.set(QueryParams.URL_PATH, defaultUrl + trackMe.get(QueryParams.URL_PATH).replaceFirst("^/", ""));
        }
        // A new visit starts only after startNewSession() has been called. The Matomo SDK also
        // starts one once its session timeout has passed, 30 minutes by default.
        if (sessionStartPending) {
            sessionStartPending = false;
            trackMe.set(QueryParams.SESSION_START, "1");
        }
        queue.add(toQuery(trackMe));
        return this;
    }

    /** Sends every queued request on a background thread; a request that fails stays queued. */
    public void dispatch() {
        new Thread(this::send, "matomo-dispatch").start();
    }

    private synchronized void send() {
        String query;
        while ((query = queue.peek()) != null) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        apiUrl + (apiUrl.contains("?") ? "&" : "?") + query).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                connection.disconnect();
                if (code >= 500) {
                    return;
                }
                queue.poll();
            } catch (IOException e) {
                Log.w("Matomo", "tracking dispatch failed", e);
                return;
            }
        }
    }

    private static String toQuery(TrackMe trackMe) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<QueryParams, String> entry : trackMe.toMap().entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}

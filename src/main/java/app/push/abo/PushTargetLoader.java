/*
 * Finds the connection a saved alert refers to and hands it to a TargetCallback. Each constructor
 * copies the journey, the request and the target key from AlertSettings or SubscriptionDetails,
 * and decides whether a keyed lookup is possible. start opens a search source for the request.
 * With a key, start runs executeSearchWith through LocationResultListener and falls back to
 * searchByName on error. Otherwise, or after that fallback, SearchResultListener scans the results
 * for an entry whose key equals targetId. Before reporting a find, each listener removes itself
 * from the source's listener list while locking the source.
 */
package app.push.abo;

import android.content.Context;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.ConnectionList;
import app.data.DateTime;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventListener;
import app.connection.request.SearchEventSource;
import app.connection.request.NoOpSearchListener;
import app.notification.alert.AlertSettings;

public class PushTargetLoader {

    public interface TargetCallback {

        void onFound(Connection trip, ConnectionList result, SearchEventSource connection, SubscriptionDetails i);

        void onFailure();

    }

    public Context context;
    public Connection journey;
    public String targetId;
    public JourneyRequest request;
    public SearchEventSource connection;
    public boolean hasKey;
    public DateTime startTime;
    public TargetCallback listener;
    public SearchResultListener searchListener;
    public LocationResultListener locationListener;
    public final SubscriptionDetails item;
    public boolean fromItem;

    public PushTargetLoader(Context context, AlertSettings item) {
        this.context = context;
        this.item = null;
        this.fromItem = false;
        this.journey = item.getJourney();
        this.request = item.getFilter();
        this.targetId = this.journey != null ? this.journey.getId() : null;
        this.hasKey = this.journey != null && !TextUtils.isEmpty(this.journey.getReconstructionKey());
    }

    public PushTargetLoader(Context context, SubscriptionDetails item) {
        this.context = context;
        this.item = item;
        this.fromItem = true;
        this.journey = item.getSettings();
        this.targetId = item.getIdentifier();
        this.request = item.getConnection();
        // Selected days alone enable the keyed search, with startTime set to the nearest selected
        // time from now. Without selected days, the key depends on the journey having a
        // reconstruction key.
        if (item.hasSelectedDays()) {
            this.hasKey = true;
            this.startTime = item.findNearestSelectedTime(new DateTime());
        } else {
            this.hasKey = this.journey != null && !TextUtils.isEmpty(journey.getReconstructionKey());
        }
    }

    /**
     * Reports onFailure synchronously when there is no request or when createLocationService
     * returns null.
     */
    public void start(TargetCallback listener) {
        this.listener = listener;
        if (request != null) {
            this.connection = HciUtils.createLocationService(this.context, request);
            if (connection != null) {
                if (hasKey) {
                    locationListener = new LocationResultListener();
                    synchronized (connection) {
                        connection.listeners.add(locationListener);
                    }
                    // startTime is null on the AlertSettings path and whenever no days are
                    // selected.
                    connection.executeSearchWith(journey, this.startTime);
                } else {
                    searchByName();
                }
            } else {
                notifyFailure();
            }
        } else {
            notifyFailure();
        }
    }

    /**
     * Does nothing when no callback was given.
     */
    public final void notifyFailure() {
        if (this.listener != null) {
            this.listener.onFailure();
        }
    }

    /**
     * Needs connection to be set, which holds when it is reached from start or from the location
     * listener's error path. An empty targetId fails at once.
     */
    public final void searchByName() {
        if (!TextUtils.isEmpty(targetId)) {
            searchListener = new SearchResultListener();
            synchronized (connection) {
                connection.listeners.add(searchListener);
            }
            connection.search();
        } else {
            notifyFailure();
        }
    }

    public void cancel() {
        if (connection != null) {
            connection.cancel();
        }
    }

    public class LocationResultListener extends NoOpSearchListener {
        @Override
        public void onSearchDone(Connection result, ConnectionList list) {
            if (listener != null) {
                synchronized (connection) {
                    connection.listeners.remove(locationListener);
                }
                // The found connection is passed together with the request inside a
                // NullConnectionSet rather than with the returned list.
                listener.onFound(result, new NullConnectionSet(result, request), connection, item);
            }
        }

        @Override
        public void onError2(RequestResult result) {
            synchronized (connection) {
                connection.listeners.remove(locationListener);
            }
            // An error from the keyed search falls back to the name search on the same source.
            searchByName();
        }
    }

    public class SearchResultListener extends NoOpSearchListener {
        /** Set by the first result or error; events after it are ignored. */
        public boolean reported;

        @Override
        public void onEventAt(SearchEventListener.SearchEventType what, ConnectionList result) {
            if (reported) {
                return;
            }
            reported = true;
            if (what != SearchEventListener.SearchEventType.SEARCH) {
                notifyFailure();
            } else if (result != null && !TextUtils.isEmpty(targetId)) {
                for (int a = 0; a < result.size(); a++) {
                    Connection trip = result.get(a);
                    // Uses the same key kind that the constructor stored in targetId: item key for
                    // SubscriptionDetails, request key for settings.
                    String key = fromItem ? trip.getChecksumAnyDay() : trip.getId();
                    if (targetId.equals(key)) {
                        if (listener != null) {
                            synchronized (connection) {
                                connection.listeners.remove(searchListener);
                            }
                            listener.onFound(trip, new NullConnectionSet(trip, request), connection, item);
                            return;
                        }
                    }
                }
                notifyFailure();
            } else {
                notifyFailure();
            }
        }

        @Override
        public void onError2(RequestResult result) {
            if (reported) {
                return;
            }
            reported = true;
            notifyFailure();
        }
    }

}

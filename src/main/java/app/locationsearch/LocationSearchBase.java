/*
 * Debounced search driver shared by the location searches. searchText stores the query, and
 * startSearch cancels any pending task and schedules a new task from createTask on a Timer delayMs
 * later, or posts an empty list when the query is shorter than minLength. When the task runs,
 * claimRequest copies query and location into lastQuery and lastLocation under the instance lock,
 * but only if they changed, so repeated requests are dropped. search then runs on the timer thread
 * with those copies, and results, hints and loading state go out as LiveData through postValue.
 */
package app.locationsearch;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util2.Clock;

import de.talnolor.data.GeoPoint;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base class to perform search.
 * Uses {@link app.locationsearch.LocationSearchBase.SearchTask} to do actual searches
 */
public abstract class LocationSearchBase implements SearchProvider {

    /**
     * Time a scheduled search waits before running; ContactSearch and HistorySearch pass 100.
     */
    public final int delayMs;
    /**
     * Queries shorter than this post an empty list without searching; 0 lets the empty query
     * search.
     */
    public final int minLength;
    public final Context context;
    /**
     * HistorySearchTask reads this to keep only station entries.
     */
    public final boolean filterFavorites;
    /**
     * When true, searchNearby ignores every location update.
     */
    public final boolean ignoreLocation;

    /**
     * Never null, because searchText maps null to "", which lets hasChanged call equals on it.
     */
    public String query = "";
    public GeoPoint location;

    public SearchTask task;
    public Timer timer = new Timer();
    /**
     * Query and location of the last claimed search; hasChanged compares against them to drop
     * repeats.
     */
    public String lastQuery;
    public GeoPoint lastLocation;

    /**
     * Tasks post to these from the timer thread.
     */
    public MutableLiveData<ResultList> suggestions = new MutableLiveData<>();
    public MutableLiveData<CharSequence> messages = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();


    public LocationSearchBase(Context context, int delayMs, int minLength, boolean filterFavorites, boolean ignoreLocation) {
        this.context = context;
        this.delayMs = delayMs;
        this.minLength = minLength;
        this.filterFavorites = filterFavorites;
        this.ignoreLocation = ignoreLocation;
        // setValue makes the starting values readable at once, and LiveData requires that call on
        // the main thread.
        this.suggestions.setValue(new ResultList(context));
        this.loading.setValue(false);
    }

    public abstract LocationSearchBase.SearchTask createTask();

    public final boolean hasChanged() {
        // True when the query differs from the last claimed one or the location changed, including
        // null to non-null and, through equals(null), non-null to null. Before the first claim
        // lastQuery is null, so any query counts as changed.
        return !query.equals(lastQuery) || (lastLocation == null && location != null) || (lastLocation != null && !lastLocation.equals(location));
    }

    public final void startSearch() {
        /*
         * delay search request
         */

        if (task != null) {
            // Only the newest request may run; a cancelled task returns early in run.
            task.cancel();
        }

        messages.postValue(null);

        // A too-short query clears results, hints and loading instead of searching.
        if (query.length() < minLength) {
            suggestions.postValue(new ResultList(context));
            messages.postValue(null);
            loading.postValue(false);
        } else {
            // A TimerTask cannot be scheduled twice, so each search gets a new task.
            task = createTask();

            Clock.getInstance();
            // Runs delayMs from now, for example 100 ms later; another call within that time
            // cancels this task and schedules a new one.
            final Date executionTime = new Date();
            executionTime.setTime(executionTime.getTime() + delayMs);
            // cancel leaves timer null, and a cancelled Timer cannot schedule again, so a fresh
            // one is made.
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(task, executionTime);
        }
    }

    /* SearchProvider implementation */

    @Override
    public void searchText(String query) {
        // A null query is stored as "".
        this.query = (query == null) ? "" : query;
        startSearch();
    }

    @Override
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    @Override
    public void cancel() {
        // Stops both the task and the Timer; the next startSearch creates a new Timer.
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public void searchNearby(GeoPoint location) {
        if (ignoreLocation) {
            // do nothing, ignore location
            return;
        }

        boolean doSearch;

        // Locks on this, as claimRequest does, so the location check and update do not overlap a
        // claim.
        synchronized (this) {
            // Precondition: location must be non-null, since equals is called on it.
            if (location.equals(this.location)) {
                doSearch = false;
            } else {
                // doSearch is worked out before the location is stored. A new search starts only
                // if query and location still matched the last claimed values; otherwise only the
                // stored location changes, for the next claim to read.
                doSearch = !hasChanged();
                this.location = location;
            }
        }

        if (doSearch) {
            startSearch();
        }
    }

    @Override
    public LiveData<CharSequence> getHint() {
        return messages;
    }

    /* helpers */

    /**
     * TimerTask to perform searches
     * subclass should override {@link LocationSearchBase.SearchTask#search(String, GeoPoint)}
     */
    public abstract class SearchTask extends TimerTask {

        public boolean cancelled;


        @Override
        public boolean cancel() {
            // The flag is set first so that run and the post helpers see it even if run has
            // already begun.
            cancelled = true;
            return super.cancel();
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }

            // Drops the run when nothing changed since the last claimed search.
            if (!claimRequest(LocationSearchBase.this)) {
                return;
            }

            // Uses the copies just claimed, not the fields that later calls may change meanwhile.
            search(lastQuery, lastLocation);
        }

        public abstract void search(String query, GeoPoint location);

        /**
         * Silent after cancel, so a replaced task cannot overwrite state posted by the newer task.
         */
        public void postLoading(boolean status) {
            if (!cancelled) {
                loading.postValue(status);
            }
        }

        public void postMessage(CharSequence message) {
            if (!cancelled) {
                messages.postValue(message);
            }
        }
    }

    /**
     * Copies query and location into the last fields under the search's lock and returns true only
     * when they changed.
     */
    public static boolean claimRequest(LocationSearchBase search) {
        synchronized (search) {
            if (!search.hasChanged()) {
                return false;
            }

            search.lastQuery = search.query;
            search.lastLocation = search.location;
            return true;
        }
    }

    /**
     * True when each word of the query is a prefix of some word of the name, ignoring case and
     * outer spaces: "ma st" matches "Main Street", but "mx" does not. An empty query splits into
     * one empty part, which every name starts with, so it matches all. Both arguments must be
     * non-null.
     */
    public static boolean matchesQuery(String query, String name) {
        query = query.trim().toLowerCase();
        name = name.trim().toLowerCase();

        String queryParts[] = query.split("\\W");

        for (String part : queryParts) {
            String nameParts[] = name.split("\\W");
            boolean itemMatch = false;
            for (String namePart : nameParts) {
                if (namePart.startsWith(part)) {
                    itemMatch = true;
                    break;
                }
            }
            if (!itemMatch) {
                return false;
            }
        }

        return true;
    }
}

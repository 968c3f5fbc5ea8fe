/*
 * Checks stored locations through a server fetch and applies the results. The constructor builds
 * one map from the merger's saved locations plus every RalneVik item under a "tmt$$" key. run
 * passes that map to HciUtils.fetchLocations over an HttpRequest, which cancelSync can abort.
 * Unless the thread was interrupted, run then saves the results, reports counts through Webbug,
 * rewrites or deletes RalneVik items by result state, and finally dismisses the caller's dialog
 * and records version markers. Every access to LocationMerger.enabled in this class holds the
 * LocationMerger class lock.
 */
package app.history.sync;

import android.content.Context;
import android.util.Log;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.startup2.DismissDialogRunnable;
import app.startup2.HistorySyncTask;
import app.data.Revitalisation;
import app.favorite.LocationMerger;
import app.data.request.RequestListener2;
import app.request.RequestResult;
import app.connection.request.ConnectionRequestStore;
import app.connection.request.JourneyRequest;
import app.http.HttpRequest;
import app.shortcuts.ShortcutCreator;
import app.util2.AppUtils;

import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.tracking.Webbug;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class HistorySyncThread extends Thread {
    /**
     * Must be a HistorySyncTask, because run casts it to one after processing.
     */
    public HistorySyncCallback callback;
    public Context context;
    public final Map<String, Location> locations;
    public HttpRequest request;

    public interface HistorySyncCallback {}

    public HistorySyncThread(Context context, HistorySyncCallback callback) {
        this.context = context;
        this.callback = callback;
        locations = LocationMerger.loadLocations();
        // The map returned by loadLocations is extended in place, so RalneVik entries are fetched
        // together with merger locations and included in locationsCount.
        addRalneVikLocations(locations);
    }

    public final void addRalneVikLocations(Map<String, Location> locations2) {
        for (int index = 0; index < RalneVikStore.getInstance().getItemCount(); index = index + 1) {
            RalneVikItem item = RalneVikStore.getInstance().getItem(index);
            if (item != null) {
                // The "tmt$$" prefix marks RalneVik keys, and run checks for it and strips it
                // again to look items up by name; null items are skipped.
                locations2.put("tmt$$" + item.getName(), item.getLocation());
            }
        }
    }

    @Override
    public void run() {
        Context context2 = context;
        // Kept in a field so cancelSync, possibly called from SyncErrorListener during the fetch,
        // can cancel it.
        request = new HttpRequest(context2);
        // Returns only once the fetch is done; meanwhile the listener may interrupt this thread.
        Vector<Revitalisation> revitalisations = HciUtils.fetchLocations(context2, locations, request, new SyncErrorListener());
        // Once cancelSync has interrupted the thread, nothing below runs: no results are saved, no
        // items change and the dialog is not dismissed from here.
        if (!isInterrupted()) {
            synchronized (LocationMerger.class) {
                // Set before saving and reset only after the RalneVik loop, so the check on VALID
                // results further down reads true during this pass.
                LocationMerger.enabled = true;
            }
            LocationMerger.saveLocations(LocationMerger.toLocationMap(revitalisations), true);
            // Includes the RalneVik entries. Example: 8 locations with 2 UPDATE and 1 BROKEN give
            // count 8, update bucket "21-30P" (25%) and broken bucket "11-20P" (12%).
            int locationsCount = locations.size();
            int updates = 0;
            int broken = 0;
            Iterator<Revitalisation> it = revitalisations.iterator();

            while (it.hasNext()) {
                Revitalisation result = it.next();
                if (de.talnolor.data.TalnolorDataTypes.RevitalisationState.UPDATE.equals(result.state)) {
                    updates++;
                }
                if (de.talnolor.data.TalnolorDataTypes.RevitalisationState.BROKEN.equals(result.state)) {
                    broken++;
                }
            }
            trackStatistics("history-check-location", locationsCount, updates, broken);
            // Read before the loop deletes broken items, so the takeme percentages are relative to
            // the count at the start.
            int ralneVikCount = RalneVikStore.getInstance().getItemCount();
            ShortcutCreator creator = new ShortcutCreator(context2);
            Iterator<Revitalisation> it2 = revitalisations.iterator();
            boolean needsRefresh = false;
            int validRalneVik = 0;
            int brokenRalneVik = 0;

            while (it2.hasNext()) {
                Revitalisation result = it2.next();
                // Only results carrying the RalneVik prefix are handled here; all results were
                // already saved above.
                if (result.id.startsWith("tmt$$")) {
                    String name = result.id.replace("tmt$$", "");
                    boolean update = result.state.equals(de.talnolor.data.TalnolorDataTypes.RevitalisationState.UPDATE);
                    if (!update && result.state == de.talnolor.data.TalnolorDataTypes.RevitalisationState.VALID) {
                        // Valid entries are rewritten as well while the merge is running
                        synchronized (LocationMerger.class) {
                            update = LocationMerger.enabled;
                        }
                    }
                    // An updated item gets the new location and is stored back under its own name;
                    // shortcuts are refreshed once after the loop rather than per item.
                    if (update) {
                        validRalneVik++;
                        RalneVikItem item = RalneVikStore.getInstance().getItem(name);

                        if (item != null) {
                            item.setLocation(result.location);
                            RalneVikStore.getInstance().overwriteItem(item.getName(), item);
                        }
                        needsRefresh = true;
                    } else if (result.state.equals(de.talnolor.data.TalnolorDataTypes.RevitalisationState.BROKEN)) {
                        brokenRalneVik++;
                        // The item is fetched before deleteItem so it can still be handed to
                        // pinRalneVik afterwards.
                        RalneVikItem item = RalneVikStore.getInstance().getItem(name);
                        RalneVikStore.getInstance().deleteItem(name);
                        creator.pinRalneVik(item);
                    }
                }
            }

            if (needsRefresh) {
                creator.refreshShortcuts();
            }

            trackStatistics("history-check-takeme", ralneVikCount, validRalneVik, brokenRalneVik);
            synchronized (LocationMerger.class) {
                LocationMerger.enabled = false;
            }
            ConnectionRequestStore.save(new JourneyRequest(null, null, null));
            HistorySyncTask task = (HistorySyncTask) callback;
            // Posted to the UI thread because run executes on this background thread.
            AppUtils.runOnUiThread(new DismissDialogRunnable(task));
            // Stores the configured update id as text, 0 when the setting is missing; a value of 5
            // is stored as "5".
            task.history.putString("updateid", String.valueOf(AppConfig.instance.settings.getInt("HISTORY_SYNC_APP_UPDATE_ID", 0)));
            // Parsing then printing normalises the text, e.g. "3" becomes "3.0"; non-numeric text
            // makes parseDouble throw NumberFormatException after all earlier steps have run.
            task.history.putString("hci_version", Double.toString(Double.parseDouble(AppUtils.getHciVersion())));
        }
    }

    /**
     * Interrupts first so run skips its processing once the fetch returns, then cancels the
     * request in flight.
     */
    public void cancelSync() {
        interrupt();
        request.cancel();
    }

    /**
     * Only a server connection error or a cancel stops the sync; other error codes are only
     * logged.
     */
    public class SyncErrorListener implements RequestListener2 {

        @Override
        public void onError2(RequestResult result) {
            Log.e("Error", "ErrorCode = " + result.code);
            if (result.code == RequestResult.ErrorCode.SERVER_CONNECTION_ERROR) {
                cancelSync();
            }
        }

        @Override
        public void onData(byte[] data) {

        }

        @Override
        public void onCancel() {
            cancelSync();
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * The count event is always sent; the two percent events only when overall is positive, so an
     * empty set reports just a count of 0.
     */
    public final void trackStatistics(String event, int overall, int updates, int broken) {
        Webbug.trackEvent(event + "-count",
                new Webbug.KeyValue("counter", String.valueOf(overall)));
        if (overall > 0) {
            Webbug.trackEvent(event + "-update",
                    new Webbug.KeyValue("percent", percentBucket(updates, overall)));
            Webbug.trackEvent(event + "-broken",
                    new Webbug.KeyValue("percent", percentBucket(broken, overall)));
        }
    }

    /**
     * Integer division truncates: 199 of 200 gives 99, "91-99P"; 3 of 20 gives 15, "11-20P"; max 0
     * gives "0P"; a result above 100, as when value exceeds max, returns null.
     */
    public final String percentBucket(int value, int max) {
        int percent = 0;
        if (max > 0) {
            percent = value * 100 / max;
        }
        if (percent < 0 || percent > 100) {
            return null;
        }
        if (percent == 0) {
            return "0P";
        }
        if (percent <= 10) {
            return "1-10P";
        }
        if (percent <= 20) {
            return "11-20P";
        }
        if (percent <= 30) {
            return "21-30P";
        }
        if (percent <= 50) {
            return "31-50P";
        }
        if (percent <= 70) {
            return "51-70P";
        }
        if (percent <= 80) {
            return "71-80P";
        }
        if (percent <= 90) {
            return "81-90P";
        }
        if (percent < 100) {
            return "91-99P";
        }
        return "100P";
    }
}

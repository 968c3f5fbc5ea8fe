/*
 * Seeds the stored location list at startup, either from a stop search sent to the HCI service or
 * from a bundled JSON resource, and keeps a flag in the "initial_locations" preferences recording
 * whether the last attempt failed. When run decides to prefetch, it posts a blocking dialog to the
 * main looper, does the work on the calling thread, then posts the dialog's dismissal. The
 * dialog's dismiss listener is what calls submit. Search results reach PrefetchCallback, which
 * writes the locations on BackgroundExecutor and updates the failure flag. The constructor folds
 * that flag into insertLocationsFirst, so a failed attempt is retried on the next start.
 */
package app.startup2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.ResultDispatcher;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.favorite.StoreRegistry;
import app.hci.request.AppSupport;
import app.hci.request.CollectionSerializer;
import app.hci.request.HciTransport;
import app.hci.request.ServiceResultFrameDeserializer;
import app.http.HttpRequest;
import app.request.RequestResult;
import app.request2.LocationRequestBuilder;
import app.route.convert.HciLocationConverter;
import app.search.resolve.task.LocationsListener;
import app.search.resolve.task.SearchInput;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util2.AppUtils;
import app.util2.BackgroundExecutor;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.gson.Gson;
import de.talnolor.gson.GsonBuilder;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_LocSearch;
import de.talnolor.hci.model.HCIServiceResultFrame;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LocationPrefetchTask extends StartupTask {

    /**
     * Main-thread handler used both to show and to dismiss the dialog. Messages posted to one
     * looper run in order, so the show always runs before the dismiss that run posts later.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Preferences holding the failure flag as the string "true" or "false". The constructor reads
     * it back with Boolean.parseBoolean.
     */
    public KeyValueStore storage;
    public boolean initialLocationsFailed;
    public boolean insertLocationsFirst;
    public boolean insertLocationsFromSearch;

    /**
     * Default search input. Only its maxResults is read; a value of zero or less leaves maxLoc
     * unset on the request.
     */
    public SearchInput searchConfig = new SearchInput();

    /**
     * Written by the first posted runnable and read by the second, both on the main thread.
     */
    public AlertDialog dialog;

    public PrefetchCallback listener = new PrefetchCallback();

    public LocationPrefetchTask(TaskSink sink, boolean firstStart, boolean updated) {
        super(TaskType.LOCATION_PREFETCH, sink);
        storage = Storage.openPreferences("initial_locations");
        initialLocationsFailed = Boolean.parseBoolean(((SharedPrefsStore) storage).getString("initial_locations_failed"));
        ConfigStore config = AppConfig.getInstance2();
        // Prefetch on first start or after an update when the matching config flag is on, or
        // whenever the previous attempt was recorded as failed. For example, a first start with
        // HISTORY_INSERT_LOCATIONS_FIRST_START off still prefetches if the stored flag is "true".
        insertLocationsFirst = (firstStart && config.getBoolean("HISTORY_INSERT_LOCATIONS_FIRST_START", false)) || (updated && config.getBoolean("HISTORY_INSERT_LOCATIONS_UPDATE", false)) || initialLocationsFailed;
        // Chooses between the online stop search (the default) and the bundled resource.
        insertLocationsFromSearch = config.getBoolean("HISTORY_INSERT_LOCATIONS_LOC_SEARCH", true);
    }

    public final void setInitialLocationsFailed(boolean value) {
        storage.putString("initial_locations_failed", String.valueOf(value));
    }

    @Override
    public void run() {
        Activity activity = getActivity();
        if (insertLocationsFirst && activity != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The dialog is not cancelable, so the user cannot close it. It only goes away
                    // through the dismiss posted after the prefetch work, and its dismiss listener
                    // then submits the task.
                    dialog = new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.haf_history_update_title))
                            .setMessage(R.string.haf_history_update_text)
                            .setCancelable(false)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    submit();
                                }
                            })
                            .create();
                    dialog.show();
                }
            });
            if (insertLocationsFromSearch) {
                SearchInput input = searchConfig;
                HttpRequest httpRequest = new HttpRequest(activity);
                PrefetchCallback callback = listener;
                LocationRequestBuilder requestBuilder = AppSupport.createLocationConfig(activity);
                HCIServiceRequest_LocSearch search = new HCIServiceRequest_LocSearch();
                int maxLocations = input.maxResults;
                // Zero or a negative limit leaves maxLoc unset.
                if (maxLocations > 0) {
                    search.setMaxLoc(maxLocations);
                }
                search.setGetPOIs(Boolean.FALSE);
                search.setGetStops(Boolean.TRUE);
                // Any failure here is swallowed, so the request is then sent without the products
                // flag.
                try {
                    // Optional setter, looked up by reflection
                    HCIServiceRequest_LocSearch.class.getMethod("setGetProducts", Boolean.class)
                            .invoke(search, Boolean.TRUE);
                } catch (Exception e) { }
                HCIRequest request = requestBuilder.createServiceRequest(search, HCIServiceMethod.LOC_SEARCH);
                try {
                    // The transport returns the result directly, so this thread waits for the
                    // reply. The converted result is then handed to the callback through
                    // ResultDispatcher.
                    HCIResult result = new HciTransport(activity).send(httpRequest, request, callback);
                    ResultDispatcher.dispatch(callback, requestBuilder.helper.convert(result, false));
                } catch (Exception e) {
                    // Transport or conversion failures become a RequestResult carrying only the
                    // exception message, so the callback receives them like any other error
                    // result.
                    ResultDispatcher.dispatch(callback, new RequestResult(null, null, e.getMessage()));
                }
            } else {
                // Offline path: the bundled list is written on this thread and the flag is
                // cleared, even when the resource yields no locations.
                List<Location> locList = loadDefaultLocations(activity, R.raw.haf_default_locations);
                StoreRegistry.getLocationList().addLocations(locList);
                storage.putString("initial_locations_failed", String.valueOf(false));
            }
            // Posted after the work, so the dialog stays up for the whole prefetch. Dismissing it
            // fires the listener that submits the task.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            // When insertLocationsFirst is false, initialLocationsFailed was false too, so this
            // effectively stores whether the activity is missing. A missing activity stores
            // "true", which forces a prefetch on the next start.
            setInitialLocationsFailed(activity == null || initialLocationsFailed);
            submit();
        }
    }

    /**
     * Parses the raw resource as an HCICommon, using a Gson set up the same way as for service
     * replies: frame and collection adapters, the HCI version and an optional extension. Each
     * location is then converted against that common block. A parse or conversion failure returns
     * the locations converted so far, possibly none, and the reader is closed in every case.
     */
    public static List<Location> loadDefaultLocations(Activity activity, int defaultLocationsResId) {
        InputStreamReader in = new InputStreamReader(activity.getResources().openRawResource(defaultLocationsResId));
        HciLocationConverter conv = new HciLocationConverter();
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeHierarchyAdapter(HCIServiceResultFrame.class, new ServiceResultFrameDeserializer());
        builder.registerTypeHierarchyAdapter(Collection.class, new CollectionSerializer());
        builder.disableHtmlEscaping();
        builder.excludeDefaultValues();
        builder.setVersion(Double.parseDouble(AppUtils.getHciVersion()));

        if (AppSupport.hasHciExtension()) {
            builder.setExtension(AppSupport.getHciExtension());
        }

        Gson gson = builder.create();
        ArrayList<Location> result = new ArrayList<>();

        try {
            HCICommon common = gson.fromJson(in, HCICommon.class);
            for (HCILocation hcl: common.getLocL()) {
                result.add(conv.convert(hcl, common));
            }
        } catch (Exception e) {
            // We do not care if something goes wrong
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // Ignored
            }
        }

        return result;
    }

    /**
     * Receives the search result. Its store writes run on BackgroundExecutor, so they can finish
     * after the task has already been submitted.
     */
    public class PrefetchCallback implements LocationsListener {
        @Override
        public void onData(byte[] data) { }

        @Override
        public void onLocationsFound(List<Location> locations) {
            // Successful search: adds the found locations and clears the failure flag, so the next
            // start does not prefetch again unless config asks for it.
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    StoreRegistry.getLocationList().addLocations(locations);
                    setInitialLocationsFailed(false);
                }
            };
            BackgroundExecutor.executor.execute(task);
        }

        @Override
        public void onError2(RequestResult result) {
            // On error the bundled locations serve as a fallback, but the flag is still set to
            // true so the next start tries the search again.
            Activity activity = getActivity();
            if (activity != null) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        List<Location> defaultLocations = loadDefaultLocations(activity, R.raw.haf_default_locations);
                        StoreRegistry.getLocationList().addLocations(defaultLocations);
                        setInitialLocationsFailed(true);
                    }
                };
                BackgroundExecutor.executor.execute(task);
            } else {
                // Without an activity the raw resource cannot be opened, so only the failure flag
                // is recorded.
                setInitialLocationsFailed(true);
            }
        }

        @Override
        public void onComplete() { }

        @Override
        public void onCancel() { }
    }
}

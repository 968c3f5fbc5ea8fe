/*
 * Handles versioned universal links whose "context" parameter selects a map ("Map"), a departure
 * search ("SQ") or trip planning ("TP"). Links lacking context or ulVersion are ignored, and a
 * major version that differs from UNIVERSAL_LINKING_VERSION shows an error dialog on the main
 * thread. Departures and trip requests with station ids run on new threads through
 * WaitDialogRunnable and LocationLookupRunnable, which share the dialog field while they run.
 * findLocation resolves a remote station id on the calling thread and also serves "stationId"
 * input parameters.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.permission.PermissionRequestHost;
import app.request.RequestResult;
import app.search.resolve.task.LocationsListener;
import app.search.resolve.task.NearbyLocationLoader;
import app.search.resolve.task.SearchInput;
import app.util.AppUtils;

import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductLinkHandler extends DeepLinkHandler {

    /**
     * Dialog that is shown while the link is processed
     */
    public AlertDialog dialog = null;

    public ProductLinkHandler(Activity activity, MainScreenHost mainScreenHost, PermissionRequestHost permissionRequestHost, Uri uri) {
        super(activity, mainScreenHost, permissionRequestHost, uri);
    }

    /**
     * Static bridge that lets WaitDialogRunnable reach DeepLinkHandler.openDepartures; calling the
     * override in this class would start yet another WaitDialogRunnable thread instead of opening
     * the screen.
     */
    public static boolean handleWithSuper(ProductLinkHandler handler, HashMap params) {
        handler.superOpenDepartures(params);
        return true;
    }

    private boolean superOpenDepartures(HashMap params) {
        return super.openDepartures(params);
    }

    @Override
    public boolean isSearchEnabled() {
        HashMap<String, String> params = parseQueryParams(uri);
        String context = params.get("context");
        if (context != null && params.containsKey("ulVersion")) {
            boolean correctVersion = false;
            try {
                // Only the part before the first dot is compared, so "1.5" counts as version 1; a
                // value such as ".5" or "x" makes parseInt throw and is treated as a mismatch.
                String tmpVersion = params.get("ulVersion");

                if (tmpVersion != null && (tmpVersion.indexOf('.') > 0))
                    tmpVersion = tmpVersion.substring(0, tmpVersion
                            .indexOf('.'));

                correctVersion = tmpVersion != null
                        && (Integer.parseInt(tmpVersion) == AppConfig.instance.properties.getInt("UNIVERSAL_LINKING_VERSION", 1));

            } catch (Exception ignored) {
            }


            if (!correctVersion) {
                AppUtils.runOnMainThread(new ShowErrorRunnable(this, activity));
                return false;
            }

            if (context != null) {
                switch (context) {
                    case "Map":
                        return handleDeepLink(params);
                    case "SQ":
                        openDepartures(params);
                        return true;
                    case "TP":
                        String method = params.get("method");

                        // Any of SID, ZID or VID means at least one station must be resolved over
                        // the lookup task, so the request is handed to a worker thread; without
                        // them it opens at once.
                        boolean hasSIDorZID =
                                params.containsKey("SID") || params.containsKey("ZID")
                                        || params.containsKey("VID");
                        if (method == null || "request".equals(method)) {
                            if (hasSIDorZID) {
                                Thread q = new Thread(new LocationLookupRunnable(this, params));
                                q.start();
                            } else {
                                openJourneyRequest(params, null, null, null);
                            }
                        } else if ("recon".equals(method) || "storageRecon".equals(method)) {
                            return handleReconRequest(method, params);
                        } else {
                            openDepartures(params);
                        }

                        // True is returned as soon as the work is started, before any background
                        // lookup finishes.
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Resolves a remote station id to the first location the nearby-location task reports, or null
     * when nothing is found or createResult reports an error. The listener only collects
     * onLocationsFound results, so errors and cancellation also end in null.
     */
    public final Location findLocation(Context ctxt, String id) {
        final List<Location> results = new ArrayList<>();

        SearchInput[] si = new SearchInput[1];
        si[0] = new SearchInput();
        Location l = new Location();
        l.setRemoteId(id);
        si[0].location = l;

        NearbyLocationLoader loader = new NearbyLocationLoader(ctxt, si);
        LocationsListener listener = new LocationsListener() {

            @Override
            public void onLocationsFound(List<Location> list) {
                results.addAll(list);
            }

            @Override
            public void onData(byte[] xml) {
                // not of interest
            }

            @Override
            public void onError2(RequestResult result) {
                // not needed
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onCancel() {
                // not of interest
            }

        };
        synchronized (loader) {
            loader.listeners.add(listener);
        }
        // run the lookup directly (the task runs synchronously), unless the device is offline
        RequestResult requestResult = loader.createResult();
        if (!requestResult.isError()) {
            loader.new LocationTask().run();
        }
        if (results.size() > 0) {
            return results.get(0);
        }

        return null;
    }

    /**
     * A "stationId" parameter is tried first through the remote lookup; if it is absent or finds
     * nothing, the inherited parsing decides.
     */
    @Override
    public Location parseInputLocation(Map<String, String> params) {
        Location loc = null;

        if (params.containsKey("stationId")) {
            loc = findLocation(context, params.get("stationId"));
        }

        if (loc == null) {
            loc = super.parseInputLocation(params);
        }

        return loc;
    }

    @Override
    public String getProductParamName() {
        return "products";
    }

    /**
     * Returns true at once; the departures screen opens later from WaitDialogRunnable, through
     * handleWithSuper, after the wait dialog is shown.
     */
    @Override
    public boolean openDepartures(HashMap<String, String> params) {
        Thread t = new Thread(new WaitDialogRunnable(this, params));
        t.start();

        return true;
    }
}

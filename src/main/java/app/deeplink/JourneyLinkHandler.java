/*
 * Turns an inter-app link into navigation: the URI host picks the target screen and the query
 * parameters fill in what it shows. isSearchEnabled maps the host to a screen code and then
 * dispatches to inherited DeepLinkHandler helpers for map, journey request, reconstruction,
 * departure and ticket shop links, or to the two local methods for trainsearch and menu links. It
 * returns false for an unknown host and for any exception, which is logged rather than thrown.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.permission.PermissionRequestHost;
import app.ui.datetime.DateTimeController;
import app.data.DateTime;
import app.search.task.JourneySearchParams;
import app.trainsearch.screens.TrainSearchFragment;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Handles inter-app links, dispatching on the host of the URI.
 */
public class JourneyLinkHandler extends DeepLinkHandler {

    public JourneyLinkHandler(Activity activity, MainScreenHost mainScreenHost, PermissionRequestHost permissionRequestHost, Uri uri) {
        super(activity, mainScreenHost, permissionRequestHost, uri);
    }

    @Override
    public boolean isSearchEnabled() {
        // A null host makes the string switch below throw a NullPointerException, which the catch
        // turns into a logged false.
        String screen = uri.getHost();
        HashMap<String, String> params = parseQueryParams(uri);

        try {
            final int MAP = 0;
            final int QUERY = 1;
            final int STBOARD = 2;
            final int TRAINSEARCH = 3;
            final int MENU = 4;
            final int EOS = 5;

            // An unknown host keeps -1, which matches no case of the second switch and ends in
            // false; eos maps to 5 and menu to 4, matching EOS and MENU rather than the order of
            // the cases.
            int screenCode = -1;
            switch (screen) {
                case "map":
                    screenCode = 0;
                    break;
                case "query":
                    screenCode = 1;
                    break;
                case "stboard":
                    screenCode = 2;
                    break;
                case "trainsearch":
                    screenCode = 3;
                    break;
                case "eos":
                    screenCode = 5;
                    break;
                case "menu":
                    screenCode = 4;
                    break;
                default:
                    break;

            }

            switch (screenCode) {
                case MAP:
                    return handleDeepLink(params);
                case QUERY:
                    // A missing method or "request" opens the journey planner with no preset
                    // locations, "recon" and "storageRecon" rebuild a connection, and any other
                    // method value falls through to the departures screen.
                    String method = params.get("method");
                    if (method == null || "request".equals(method)) {
                        openJourneyRequest(params, null, null, null);
                        return true;
                    } else if ("recon".equals(method) || "storageRecon".equals(method)) {
                        return handleReconRequest(method, params);
                    }

                    openDepartures(params);
                    return true;
                case STBOARD:
                    openDepartures(params);
                    return true;
                case TRAINSEARCH:
                    handleTrainSearch(params);
                    return true;
                case EOS:
                    // The screen parameter may be null and is passed on unchanged.
                    String eosScreen = params.get("screen");
                    return openTicketShop(eosScreen);

                case MENU:
                    return handleSite(params);
            }
        } catch (Exception ex) {
            Log.e("InterAppParser", "Error while parsing Uri", ex);
        }

        return false;
    }

    /**
     * Switches the main navigation to the stack named by the site parameter. It returns false when
     * the site is empty, already current or not a known stack name; bottom-navigation tags count
     * as known only when USE_BOTTOM_NAVIGATION is set.
     */
    public final boolean handleSite(HashMap<String, String> params) {
        String parsedSite = params.get("site");
        String currentSite = navigator.getCurrentStack();

        if (!TextUtils.isEmpty(parsedSite) && !parsedSite.equals(currentSite)) {
            List<String> sites = Arrays.asList(context.getResources().getStringArray(R.array.haf_nav_stacknames));
            List<String> botSites = Arrays.asList(context.getResources().getStringArray(R.array.haf_bot_nav_tags));
            if (sites.contains(parsedSite) || (MainConfig.instance.properties.getBoolean("USE_BOTTOM_NAVIGATION", false) && botSites.contains(parsedSite))) {
                // Only when the current stack is the default one and getStack finds nothing for it
                // is that stack shown first; in every other case the requested site is shown
                // directly.
                if (navigator.getDefaultStack().equals(currentSite) && navigator.getStack(currentSite)==null) {
                    navigator.showStack(currentSite);
                }
                navigator.showStack(parsedSite);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Opens a fresh train search screen: "input" prefills the search text (empty when absent),
     * "station" becomes a refined start location, and the request time comes from parseDateTime or
     * falls back to now. noDate and noTime record which parameters were absent, so a link with
     * only a date still marks the time as not given.
     */
    public final boolean handleTrainSearch(HashMap<String, String> params) {
        String startTitle = params.containsKey("input") ? params.get("input") : "";

        Location dest = null;
        if (params.containsKey("station")) {
            String destString = params.get("station");
            dest = new Location(destString);
            dest.setType(1);
            dest.setRefine(true);
        }

        JourneySearchParams queryParams = new JourneySearchParams();
        queryParams.inputOverride = startTitle;
        queryParams.startLocation = dest;
        DateTime dt = parseDateTime(params);
        queryParams.setRequestTime(dt != null ? dt : new DateTime(), false);
        queryParams.noDate = !params.containsKey("date");
        queryParams.noTime = !params.containsKey("time");

        // Only the exact value "1" turns the country filter on; its value comes from the
        // TRAINSEARCH_UIC_FILTER config key.
        if ("1".equals(params.get("countryFilter"))) {
            queryParams.uicFilter = AppConfig.instance.getValue("TRAINSEARCH_UIC_FILTER");
        }

        TrainSearchFragment fragment = new TrainSearchFragment(session, null);
        fragment.searchParams = queryParams;
        // an already created screen gets a new controller for the parameters
        if (fragment.rootView != null) {
            fragment.suggestPresenter = new DateTimeController(fragment.talnolorContext, fragment, queryParams);
            fragment.updateViews();
        }

        // Clearing the trainsearch stack first means repeated links leave a single train search
        // screen instead of stacking them.
        navigator.clearStack("trainsearch", false);
        navigator.push(fragment, null, "trainsearch", 12);
        return true;
    }

    /**
     * Query parameter that holds the product selection for these links; ProductLinkHandler uses
     * "products" instead.
     */
    @Override
    public String getProductParamName() {
        return "journeyProducts";
    }
}

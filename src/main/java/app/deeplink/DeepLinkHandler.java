/*
 * Turns deep-link query parameters into navigation: a map screen, a departure board, a journey
 * search, a reconstructed connection or the ticket shop. Callers first split the URI with
 * parseQueryParams and then call the matching open or handle method; subclasses supply the product
 * parameter name. Network work (location lookup, connection reconstruction) runs off the UI thread
 * behind a cancellable dialog, and results return to the main thread to navigate. progressDialog
 * is shared state: showLoadingDialog creates it, and showResult or dismissProgressDialog close it.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AlertDialog;

import app.hci.HciUtils;
import app.http.HttpRequest;
import app.http.ResultView;
import app.config.AppConfig;
import app.config.HomeSettings;
import app.config.MainScreenHost;
import app.config.NavigationController;
import app.permission.PermissionRequestHost;
import app.data.Connection;
import app.data.DateTime;
import app.util.AppUtils;
import app.data.request.RequestListener2;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;
import app.search.online.WellaLinRequest;
import app.kids.request.NavigationScreenProvider;
import app.binding.PageFragment;
import app.connection.view.ConnectionDetailScreen;
import app.map.component.MapOptions;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.ticketing.TicketEosConnector;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Each handler is bound to one activity, screen host and URI; context is the same object as
 * activity.
 */
public abstract class DeepLinkHandler {
    public final Activity activity;
    public final Context context;

    public final MainScreenHost session;
    public final Uri uri;
    public final NavigationController navigator;
    public final PermissionRequestHost permissionHost;

    /**
     * Stays null until showLoadingDialog has run, so dismissProgressDialog and showResult are only
     * valid after startRequest.
     */
    public AlertDialog progressDialog = null;

    public DeepLinkHandler(Activity activity, @NonNull MainScreenHost session, PermissionRequestHost permissionHost, @NonNull Uri uri) {
        this.activity = activity;
        this.context = activity;
        // The navigator is read once from the session here and reused by every navigation method.
        this.navigator = session.getNavigation();
        this.session = session;
        this.permissionHost = permissionHost;
        this.uri = uri;
    }

    private void showNoMapToast() {
        Toast.makeText(context, R.string.haf_interapp_map_no_map, Toast.LENGTH_LONG).show();
    }

    /**
     * With MAP_PLANNER on, the planner screen request is used instead of a map stack, and
     * mapOptions take priority over centerLoc. Otherwise a stack named "mobilitymap" must be
     * configured, or a toast is shown and false returned. Returns true whenever a screen is shown.
     */
    public final boolean openMapScreen(MapOptions mapOptions, Location centerLoc) {
        if (AppConfig.instance.config.getBoolean("MAP_PLANNER", false)) {
            NavigationScreenProvider.ScreenRequest request = new NavigationScreenProvider.ScreenRequest(session);
            if (mapOptions != null) {
                request.setPriceInfo(mapOptions);
            } else if (centerLoc != null) {
                request.setLocation(centerLoc);
                request.setHasRealtime(true);
            }
            request.show(navigator);
            return true;
        }

        String[] stacknames = context.getResources().getStringArray(R.array.haf_nav_stacknames);

        boolean all = false;
        // The loop stops at the first match, so all ends true only if some configured stack name
        // equals "mobilitymap".
        for (int i = 0; i < stacknames.length && !all; ++i) {
            String stackname = stacknames[i];
            all = "mobilitymap".equals(stackname);
        }
        if (!all) {
            // Toasts need the UI thread, so the toast is posted there.
            AppUtils.runOnUiThreadAndWait(this::showNoMapToast);
            return false;
        }

        // mapOptions win over centerLoc; with neither, the map zooms to its full bounds.
        BasicMapScreen mapScreen = new BasicMapScreen("mobilitymap", session, null, null, null, null, true);
        if (mapOptions != null) {
            mapScreen.zoomTo(mapOptions);
        } else if (centerLoc != null) {
            mapScreen.showLocation(centerLoc, true, true);
        } else {
            mapScreen.zoomToBounds();
        }

        // Back-stack handling for the tag is switched off before pushing; the departure, ticket
        // and result paths do the same.
        navigator.setBackStackEnabled("mobilitymap", false);
        navigator.navigateTo(mapScreen, null, "mobilitymap", 12);
        return true;
    }

    public boolean openDepartures(HashMap<String, String> params) {
        Location location = parseInputLocation(params);
        DateTime dateTime = parseDateTime(params);
        // Only boardType=arr gives an arrival board; for example boardType=dep or a missing key
        // both give departures.
        boolean isDeparture = !params.containsKey("boardType") || !"arr".equals(params.get("boardType"));
        // The date is excluded only for a start link that also names a station, via input or
        // stationId.
        boolean excludeDate = params.containsKey("start") && (params.containsKey("input") || params.containsKey("stationId"));

        final String tag;
        // The tag follows the combined connection/departure setting so the back stack of the
        // matching stack is the one switched off.
        if (AppConfig.instance.isCombinedConnDepartureEnabled())
            tag = "combined_conn_dep";
        else
            tag = "departure";

        navigator.setBackStackEnabled(tag, false);

        app.WellaLinLauncher.startSearch(activity, navigator, session.getSearchHost(), new WellaLinRequest(location, dateTime, isDeparture), excludeDate);
        return true;
    }

    /**
     * X and Y are required: a missing one throws NullPointerException and a non-numeric one
     * NumberFormatException, both of which handleDeepLink catches. Without NAME the
     * current-position label is used. The result holds exactly one point.
     */
    public final MapOptions parseLocationParams(HashMap<String, String> params) {
        String name = params.get("NAME");
        Location location = new Location(
                name != null ? name : context.getString(R.string.haf_current_position),
                Integer.parseInt(Objects.requireNonNull(params.get("X"))), Integer.parseInt(Objects.requireNonNull(params.get("Y")))
        );

        MapOptions mapOptions = new MapOptions();
        mapOptions.points = new GeoPoint[]{location.getPoint()};
        return mapOptions;
    }

    /**
     * Called from ConnectionListener on error; closes the loading dialog, then shows the failure
     * toast on the main thread.
     */
    public final void dismissProgressDialog() {
        progressDialog.dismiss();
        AppUtils.runOnMainThread(this::showPushLoadFailed);
    }

    /**
     * Returns null when neither date nor time is given, so callers keep their own default time.
     * Fields not supplied keep the initial value of the new DateTime. Malformed parts throw
     * NumberFormatException or ArrayIndexOutOfBoundsException.
     */
    public @Nullable DateTime parseDateTime(HashMap<String, String> params) {
        if (params.containsKey("date") || params.containsKey("time")) {
            DateTime date = new DateTime();
            if (params.containsKey("date")) {
                // The date is day.month.year; for example "5.3.24" sets day 5, month index 2
                // (calendar months count from zero) and year 2024.
                String[] split = params.get("date").split("\\.");
                date.setField(GregorianCalendar.DAY_OF_MONTH, Integer.parseInt(split[0]));
                date.setField(GregorianCalendar.MONTH, Integer.parseInt(split[1]) - 1);

                int year = Integer.parseInt(split[2]);
                // Two-digit years are placed in the 2000s, e.g. 99 becomes 2099; years from 100
                // upward are kept as given.
                if (year < 100)
                    year += 2000;

                date.setField(GregorianCalendar.YEAR, year);
            }

            if (params.containsKey("time")) {
                // The time is hour:minute, e.g. "14:30" gives hour 14 and minute 30.
                String[] split = params.get("time").split("\\:");
                date.setField(GregorianCalendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
                date.setField(GregorianCalendar.MINUTE, Integer.parseInt(split[1]));
            }

            return date;
        }

        return null;
    }

    private void showPushLoadFailed() {
        // When the navigator has no top screen, the current stack is removed before the toast
        // appears.
        if (navigator.getTop() == null) {
            navigator.removeByName(navigator.getCurrentTag());
        }
        Toast.makeText(context, R.string.haf_push_load_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every query name is kept; empty values are stored as null, so containsKey still succeeds for
     * flags such as "?start" while get returns null. For a repeated name, getQueryParameter yields
     * the first value.
     */
    public static HashMap<String, String> parseQueryParams(Uri uri) {
        HashMap<String, String> params = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                params.put(key, null);
            } else {
                params.put(key, value);
            }
        }
        return params;
    }

    /**
     * Locations passed in as non-null are kept; only missing ones are built from the parameters. A
     * name parameter (Z or S) yields a location type of 2 when the ADR flag is "1", 3 when the POI
     * flag is "1", else 1, marked for refinement. Coordinates (ZKOORD or SKOORD = "1") are used
     * only when isDbMtFeatured is off and yield type 4. The same two checks also gate the
     * current-position fallback for the start.
     */
    public boolean openJourneyRequest(HashMap<String, String> params, Location locFrom, Location locTo, Location[] vias) {
        if (locTo == null) {
            if (params.containsKey("Z")) {
                int type;
                String zielName = params.get("Z");
                if ("1".equals(params.get("ZADR"))) {
                    type = 2;
                } else if ("1".equals(params.get("ZPOI"))) {
                    type = 3;
                } else {
                    type = 1;
                }
                locTo = new Location(zielName);
                locTo.setStationNumberIfValid(params.get("ZID"));
                locTo.setType(type);
                locTo.setRefine(true);
            } else if ("1".equals(params.get("ZKOORD")) && !AppConfig.instance.isDbMtFeatured()) {
                int targetX = Integer.parseInt(params.get("ZX"));
                int targetY = Integer.parseInt(params.get("ZY"));
                // GeoPoint takes Y before X, so the coordinates are swapped here on purpose, and
                // in the start branch likewise.
                String zielName = params.containsKey("ZNAME") ? params.get("ZNAME") : AppUtils.formatCoordinates(context, new GeoPoint(targetY, targetX));
                locTo = new Location(zielName);
                locTo.setX(targetX);
                locTo.setY(targetY);
                locTo.setType(4);
            }
        }
        if (locFrom == null) {
            if (params.containsKey("S")) {
                int type;
                String startName = params.get("S");
                if ("1".equals(params.get("SADR"))) {
                    type = 2;
                } else if ("1".equals(params.get("SPOI"))) {
                    type = 3;
                } else {
                    type = 1;
                }
                locFrom = new Location(startName);
                locFrom.setStationNumberIfValid(params.get("SID"));
                locFrom.setType(type);
                locFrom.setRefine(true);
            } else if ("1".equals(params.get("SKOORD")) && !AppConfig.instance.isDbMtFeatured()) {
                int startX = Integer.parseInt(params.get("SX"));
                int startY = Integer.parseInt(params.get("SY"));
                String startName = params.containsKey("SNAME") ? params.get("SNAME") : AppUtils.formatCoordinates(context, new GeoPoint(startY, startX));
                locFrom = new Location(startName);
                locFrom.setX(startX);
                locFrom.setY(startY);
                locFrom.setType(4);
            }

            // Type 98 marks the current-position placeholder used when no start could be parsed.
            if (locFrom == null && !AppConfig.instance.isDbMtFeatured()) {
                // Fallback to use the current location.
                locFrom = new Location();
                locFrom.setName(context.getString(R.string.haf_current_position));
                locFrom.setType(98);
            }
        }

        // Either a single V fills slot 0, or V1, V2, … fill slots in order until a number is
        // missing or the limit is reached. With a limit of 2 and V1, V2, V3 given: slots 0 and 1
        // are filled, then index 3 fails 3 <= 2 and the loop stops, so the array never overflows.
        if (vias == null && AppConfig.instance.getMaxVias() > 0) {
            vias = new Location[AppConfig.instance.getMaxVias()];
            if (params.containsKey("V")) {
                String viaName = params.get("V");
                vias[0] = new Location(viaName);
                vias[0].setRefine(true);
            } else if (params.containsKey("V1")) {
                int index = 1;
                do {
                    String viaName = params.get("V" + index);
                    vias[index - 1] = new Location(viaName);
                    vias[index - 1].setRefine(true);
                    ++index;
                }
                while (params.containsKey("V" + index) && index <= AppConfig.instance.getMaxVias());
            }
        }

        String products = null;
        if (params.containsKey(getProductParamName())) {
            // The code becomes 14 characters, lowest bit first: 5 gives "101" followed by eleven
            // zeros.
            int code = Integer.valueOf(params.get(getProductParamName()));
            // 14 product bits as a binary string, least significant bit first
            products = "";
            for (int i = 0; i < 14; i++) {
                products += code & 1;
                code /= 2;
            }
        }

        boolean bicycle = false;
        boolean direct = false;
        boolean wheelchair = false;
        boolean lowCost = false;
        if (params.containsKey("journeyOptions")) {
            // Bit 1 is direct, 2 bicycle, 4 wheelchair, 8 low cost; for example 6 turns on bicycle
            // and wheelchair.
            int options = Integer.valueOf(params.get("journeyOptions"));
            bicycle = (options & 2) != 0;
            direct = (options & 1) != 0;
            wheelchair = (options & 4) != 0;
            lowCost = (options & 8) != 0;
        }

        // -1 marks an absent value so the option is not sent at all.
        int minChangeTime = -1;
        if (params.containsKey("minChangeTime")) {
            minChangeTime = Integer.valueOf(params.get("minChangeTime"));
        }

        DateTime time = parseDateTime(params);
        boolean foundDeparture = true;
        // The search is by departure unless timeSel is exactly "arrive".
        if (params.containsKey("timeSel") && "arrive".equals(params.get("timeSel"))) {
            foundDeparture = false;
        }

        // Mode 1 forces an offline-only search and mode 2 sets sotRequest; an unparsable value is
        // ignored and leaves 0.
        int searchMode = 0;
        if (params.containsKey("mode")) {
            try {
                searchMode = Integer.parseInt(params.get("mode"));
            } catch (Exception e) {
            }
        }

        // Passed to setUsesMapPlanner below; true only for a start link where both endpoints are
        // known.
        boolean showAsScreen = params.containsKey("start") && locTo != null && locFrom != null;

        if (params.containsKey("cluster")) {
            AppConfig appConfig = AppConfig.instance;
            String groupId = params.get("cluster");
            // The group is stored only when grouping is enabled and selection persistence is
            // configured; it is also written to preferences when the sort mode is persisted.
            if (appConfig.getConnectionGroupMode() != MainConfig.ConnectionGroupMode.UNGROUPED && appConfig.config.getBoolean("CONNECTION_GROUPS_PERSIST_SELECTED_GROUP", false)) {
                HomeSettings settings = HomeSettings.getInstance();
                settings.selectedGroupId = groupId;
                if (settings.persistSortMode) {
                    settings.preferences.putString("selectedGroupId", groupId);
                }
            }
        }

        final JourneyRequest req = new JourneyRequest(locFrom, locTo, time);
        req.departure = foundDeparture;
        // All via slots are cleared before copying, so no default vias survive next to the parsed
        // ones.
        for (int i = 0; i < AppConfig.instance.getMaxVias(); i++) {
            req.via[i] = null;
        }
        if (vias != null) {
            for (int i = 0; i < vias.length; i++) {
                req.via[i] = vias[i];
            }
        }
        // products stays null when the product parameter is absent.
        req.setProducts(products);

        if (minChangeTime != -1) {
            req.putOption("minChangeTime", minChangeTime);
        }
        req.setBicycleCarriage(bicycle);
        req.putOption("directConnection", direct);
        req.putOption("wheelchair", wheelchair);
        req.putOption("lowCost", lowCost);

        if (searchMode == 1) {
            req.searchMode = TalnolorDataTypes.SearchMode.OFFLINE_ONLY;
        }
        req.sotRequest = searchMode == 2;

        NavigationScreenProvider.ScreenRequest request = new NavigationScreenProvider.ScreenRequest(session);
        request.setRequestParams(req);
        request.setUsesMapPlanner(showAsScreen);
        request.showWith(navigator, null, true);
        // The planner screen is shown in every case, so this method always returns true.
        return true;
    }

    /**
     * The query key carrying the product bitmask decoded in openJourneyRequest differs per
     * subclass.
     */
    public abstract String getProductParamName();

    public abstract boolean isSearchEnabled();

    /**
     * A locationId starts an async lookup behind a cancellable progress dialog and returns true at
     * once, before the map opens. Without it, X/Y coordinates are tried; if they are missing or
     * invalid, options stays null and openMapScreen zooms to the full map.
     */
    public boolean handleDeepLink(@NonNull HashMap params) {
        String locationId = (String) params.get("locationId");
        if (locationId != null) {
            HttpRequest request = new HttpRequest(context);
            // Shared by the dialog's cancel listener, the worker and the request callbacks; any of
            // them marks the lookup as failed.
            AtomicBoolean failed = new AtomicBoolean(false);
            AlertDialog progress = new AlertDialog.Builder(context)
                    .setView(R.layout.haf_view_progress_indeterminate)
                    .setCancelable(true)
                    .setOnCancelListener(dialog -> {
                        failed.set(true);
                        request.cancel();
                    })
                    .show();
            // The first lambda runs in the background; its result, possibly null, goes to
            // onLocationResolved.
            AppUtils.runAsync(
                    () -> fetchRemoteLocation(locationId, request, failed),
                    centerLoc -> onLocationResolved(progress, centerLoc)
            );
            return true;
        }

        MapOptions options = null;
        try {
            options = parseLocationParams(params);
        } catch (NullPointerException | NumberFormatException e) {
            // do nothing.
        }
        return openMapScreen(options, null);
    }

    @WorkerThread
    @Nullable
    private Location fetchRemoteLocation(String locationId, HttpRequest request, AtomicBoolean failed) {
        Location centerLoc = new Location();
        centerLoc.setRemoteId(locationId);
        HciUtils.loadLocationInfo(context, centerLoc, ResultView.DETAIL, request, new RequestListener2() {
            @UiThread
            private void showError(RequestResult requestResult) {
                Toast.makeText(context, AppUtils.getErrorText(context, requestResult), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError2(@Nullable RequestResult requestResult) {
                // The error toast is shown on the UI thread before the flag is set.
                AppUtils.runOnUiThreadAndWait(() -> showError(requestResult));
                failed.set(true);
            }

            @Override
            public void onData(@NonNull byte[] data) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                failed.set(true);
            }
        }, false);

        if (failed.get()) {
            return null;
        }
        return centerLoc;
    }

    /**
     * A null centerLoc after a failed lookup still opens the map, which then zooms to its full
     * bounds. Unit.INSTANCE satisfies the Kotlin callback signature.
     */
    private Unit onLocationResolved(AlertDialog progress, Location centerLoc) {
        openMapScreen(null, centerLoc);
        progress.dismiss();
        return Unit.INSTANCE;
    }

    @Nullable
    public Location parseInputLocation(@NonNull Map<String, String> params) {
        Location queryLoc = null;
        if (params.containsKey("input")) {
            String stationName = params.get("input");
            queryLoc = new Location(stationName);
            queryLoc.setStationNumberIfValid(params.get("inputID"));
            queryLoc.setType(1);
            queryLoc.setRefine(true);
        }
        return queryLoc;
    }

    /**
     * Only errors are acted on: they close the loading dialog and show the failure toast. Used by
     * runRequestInBackground.
     */
    public class ConnectionListener implements RequestListener2 {

        @Override
        public void onData(@NonNull byte[] data) {

        }

        @Override
        public void onError2(@Nullable RequestResult requestResult) {
            dismissProgressDialog();
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * A null request, as from an unknown recon action, returns false without a dialog. The dialog
     * is created before the worker thread starts, so progressDialog is already set when showResult
     * or the error listener closes it.
     */
    public final boolean startRequest(JourneyRequest journeyRequest) {
        if (journeyRequest == null) {
            return false;
        }

        final HttpRequest request = new HttpRequest(context);
        showLoadingDialog(request);

        new Thread(() -> runRequestInBackground(journeyRequest, request)).start();
        return true;
    }

    private void runRequestInBackground(JourneyRequest journeyRequest, HttpRequest request) {
        final Connection connection = HciUtils.buildRequest(context, journeyRequest, request, new ConnectionListener());
        // A null connection means the failure was already reported through ConnectionListener.
        if (connection == null) return;
        AppUtils.runOnMainThread(() -> showResult(connection));
    }

    /**
     * Pushes the planner screen under its title tag, then the connection detail on top of it with
     * that screen as parent, and only then closes the loading dialog.
     */
    private void showResult(Connection conn) {
        NavigationScreenProvider.ScreenRequest request = new NavigationScreenProvider.ScreenRequest(session);
        NavigationScreenProvider self = request.createScreen();

        String tag = self.getTitle();
        navigator.setBackStackEnabled(tag, false);
        PageFragment page = (PageFragment) self;
        navigator.navigateTo(page, null, tag, 12);

        ConnectionDetailScreen screen = new ConnectionDetailScreen(session, page, conn, null, HciUtils.createLocationService(context, (JourneyRequest) null), false, null);
        navigator.navigateTo(screen, page, tag, 7);

        progressDialog.dismiss();
    }

    public boolean handleReconRequest(String action, HashMap<String, String> params) {
        JourneyRequest journeyRequest = null;
        // "recon" parses a request from ctx; "storageRecon" makes an empty request carrying
        // storageId in extraData; any other action leaves null, so startRequest returns false.
        if ("recon".equals(action))
            journeyRequest = JourneyRequest.parseRequest(params.get("ctx"));
        else if ("storageRecon".equals(action)) {
            String recId = params.get("storageId");
            journeyRequest = new JourneyRequest(null, null, null);
            journeyRequest.extraData = recId;
        }

        return startRequest(journeyRequest);
    }

    public final void showLoadingDialog(HttpRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Cancelling the dialog cancels the HTTP request.
        builder.setMessage(R.string.haf_push_load_connection).setOnCancelListener(dialog -> request.cancel());
        AppUtils.runOnUiThreadAndWait(() -> showDialog(builder));
    }

    @UiThread
    private void showDialog(AlertDialog.Builder builder) {
        progressDialog = builder.create();
        progressDialog.show();
    }

    /**
     * Works only with the EOS ticketing backend and an available connector; otherwise returns
     * false. "ticketList" opens the ticket list; any other action opens the tickets screen with
     * TICKETS_SHOW_SCREEN flags, default 1.
     */
    public boolean openTicketShop(String action) {
        if (AppUtils.isTicketingBackend(AppUtils.TicketingBackend.EOS)) {
            TicketEosConnector connector = AppUtils.createTicketingConnector(TicketEosConnector.class);
            if (connector != null) {
                navigator.setBackStackEnabled("ticket_shop", false);
                if ("ticketList".equals(action)) {
                    connector.showTicketListScreen(activity, false);
                } else {
                    int flags = AppConfig.instance.config.getInt("TICKETS_SHOW_SCREEN", 1);
                    connector.showTicketsScreen(activity, flags);
                }
                return true;
            }
        }
        return false;
    }
}

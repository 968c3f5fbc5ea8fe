/*
 * Shows start and target fields, a current-position button and a search button, all handled by
 * onClick or onSearch. Tapping a field builds a fresh JourneyRequest with createRequest and opens
 * a location search page through navigator; the picked location returns through applyLocation,
 * which navigates back to searchConfig and opens the connection screen with the filled request.
 * startSearch tags the search with 100 for start or 200 for target, the same values applyLocation
 * switches on. navigator and searchConfig are public fields that init does not set, so they must
 * be assigned before any click.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.permission.LocationPermissionChecker;
import app.connection.request.ConnectionRequestStore;
import app.connection.request.JourneyRequest;
import app.home.module.ConnectionLookupCallback;
import app.home.screen.HomeScreenFragment;
import app.location2.LocationFix;
import app.kids.request.NavigationScreenProvider;
import app.binding.PageFragment;
import app.ui.location.INeedStationCallback;
import app.core.tools.AndroidUtils;
import app.util2.ViewUtilsKt;
import app.ui.screens.LocationSearchFragment;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

/**
 * Show the "simple search" module. The module provides input fields for start and
 * destination and a search button.
 */
public class HomeModuleSimpleSearchView extends HomeModuleView implements View.OnClickListener,
        OnlineOfflineSearchButton.OnSearchListener, ConnectionLookupCallback {

    /**
     * Input field for query start.
     */
    public TextView startInput;
    /**
     * Input field for query target.
     */
    public TextView targetInput;
    /**
     * Hidden when starting at the current position is disabled, but it still gets a click
     * listener.
     */
    public ImageButton currentPositionButton;

    public MainScreenHost navigator;
    public HomeScreenFragment searchConfig;
    public LocationPermissionChecker locationProvider;


    /**
     * When false, createRequest never fills the start with the current location.
     */
    public boolean startAtCurrentPosition;

    public HomeModuleSimpleSearchView(Context context) {
        super(context);
        init();
    }

    /**
     * launch the location search fragment for start/target
     *
     * @param isTarget start or target search
     * @param request  the request parameters to fill with the selected location
     */
    public final void startSearch(boolean isTarget, JourneyRequest request) {
        // The callback captures this request, so the picked location is written into the same
        // object created for this tap.
        INeedStationCallback locationCallback = (location, filterType) -> applyLocation(request, location, filterType);

        // 100 marks a start search and 200 a target search.
        int resultFilter = isTarget ? 200 : 100;

        LocationSearchFragment.LocationSearchBuilder builder = new LocationSearchFragment.LocationSearchBuilder(getContext(), searchConfig, locationCallback);
        builder.config.requestCode = resultFilter;
        // use refine here
        LocationSearchFragment.LocationSearchBuilder refinedBuilder = builder.setRefineOnSubmit();

        String hint = getContext().
                getString(isTarget ? R.string.haf_hint_target : R.string.haf_hint_start);
        refinedBuilder.config.hint = hint;

        // Offers the current position as a result in the search list.
        refinedBuilder.adapterConfig.showCurrent = true;

        PageFragment fragment = refinedBuilder.build();
        fragment.setTitle3(getContext().getString(isTarget ? R.string.haf_hint_target : R.string.haf_hint_start));

        navigator.getNavigation().navigate(fragment, searchConfig, 12);
    }

    /**
     * init module search view
     */
    public final void init() {
        locationProvider = new LocationPermissionChecker(getContext());

        // Read once here with a default of true; a later change to the setting is not seen by this
        // view.
        startAtCurrentPosition = AppConfig.instance2.settings.getBoolean("REQUEST_START_CURRENT_POS", true);

        inflateLayout(R.layout.haf_view_home_module_simple_search);

        startInput = rootView.findViewById(R.id.input_start);
        targetInput = rootView.findViewById(R.id.input_target);
        currentPositionButton = rootView.findViewById(R.id.button_current_position);
        OnlineOfflineSearchButton button = rootView.findViewById(R.id.button_search);

        startInput.setOnClickListener(this);
        targetInput.setOnClickListener(this);

        if (!startAtCurrentPosition) {
            currentPositionButton.setVisibility(GONE);
        }
        currentPositionButton.setOnClickListener(this);

        // The search button may be absent from the layout, in which case onSearch is never called.
        if (button != null) {
            button.setOnSearchListener(this);
        }
    }

    public final void showLocationPermissionSnackbar() {
        ViewUtilsKt.createSnackbarFromResource(rootView, R.string.haf_permission_location_snackbar, Snackbar.LENGTH_LONG)
                .setAction(R.string.haf_permission_location_snackbar_action, this::onPermissionSnackbarAction)
                .show();
    }

    @Override
    public void onClick(View view) {
        // Only these three views are tracked here; the search button tracks through onSearch.
        if (view == startInput || view == targetInput || view == currentPositionButton) {
            trackPressed();
        }

        if (view == startInput) {
            startSearch(false, createRequest(false));
        } else if (view == targetInput) {
            startSearch(true, createRequest(true));
        } else {
            if (view == currentPositionButton) {
                // The permission state decides whether the start is the current location; without
                // permission the start stays empty and a snackbar offers the app settings, but the
                // connection screen is still opened.
                JourneyRequest request = createRequest(locationProvider.allGranted());
                if (!locationProvider.allGranted()) {
                    showLocationPermissionSnackbar();
                }
                NavigationScreenProvider.ScreenRequest provider = new NavigationScreenProvider.ScreenRequest(navigator);
                provider.setRequestParams(request);
                provider.setMaxChanges(200);
                provider.show(navigator.getNavigation());
            }
        }
    }

    /**
     * Apply location to JourneyRequest parameters. depending on given query type.
     *
     * @param request the request parameter object
     * @param location  the location to set as parameter
     * @param filterType location type
     */
    private void applyLocation(JourneyRequest request, Location location, int filterType) {

        // Returns to the search config screen before opening the connection screen.
        navigator.getNavigation().navigate(searchConfig, null, 9);

        boolean startSearch = false;
        // Any other filterType leaves the request unchanged, but the connection screen is still
        // shown.
        switch (filterType) {
            case 100:
                request.startLocation = location;
                break;
            case 200:
                request.target = location;
                startSearch = true;
                break;
            default:
                break;
        }

        NavigationScreenProvider.ScreenRequest provider = new NavigationScreenProvider.ScreenRequest(navigator);
        provider.setRequestParams(request);
        // Picking a target (200) passes 100 here; picking a start or anything else passes 200.
        provider.setMaxChanges(startSearch ? 100 : 200);
        provider.show(navigator.getNavigation());
    }

    /**
     * Create journeyRequest object.
     *
     * @param currentPosition flag for using current position
     *
     * @return Request object
     */
    public final JourneyRequest createRequest(boolean currentPosition) {
        // Starts from the stored request, then clears via, target and start, so only its other
        // settings carry over.
        JourneyRequest request = new JourneyRequest(ConnectionRequestStore.load());
        request.clearVia();
        request.target = null;
        request.startLocation = null;

        // Both flags are needed: with the setting on, tapping the target field creates a request
        // starting at the current location, while tapping the start field passes false and leaves
        // the start empty.
        if (startAtCurrentPosition && currentPosition) {
            // start at current position
            request.startLocation = AppUtils.getCurrentLocation(getContext());
        }

        return request;
    }

    @Override
    public void onLookupResult(LocationFix fix, LookupResult result, boolean isLastUpdate) {
        // unused
    }

    @Override
    public void onSearch(View view, boolean isFutureDate) {
        // Opens the connection screen without request parameters; isFutureDate is not used.
        trackPressed();

        NavigationScreenProvider.ScreenRequest provider = new NavigationScreenProvider.ScreenRequest(navigator);
        provider.show(navigator.getNavigation());
    }

    private void onPermissionSnackbarAction(View v) {
        // The snackbar action opens the system settings page for this app.
        AndroidUtils.openAppSettings(getContext());
    }
}

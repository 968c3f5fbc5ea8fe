/*
 * Builds and runs the station timetable request screen. It inflates layouts chosen by config flags
 * and display height, wires the station, location, time and option views to listeners, and binds
 * view-model LiveData to those views. All inputs read and write the shared
 * StationTableRequest.INSTANCE held in searchState: the location handler, date-time controller,
 * options screen and clear/reset actions each change it, and the view model observes its LiveData.
 * onAttach must run before onCreateView, which binds the view model and hands the location handler
 * to the history panel and map. startRequest resolves the current request on a new thread, and
 * SearchResultHandler then opens the result screen, commits the request and stores it.
 */
package app.wellalin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.hci.HciUtils;
import app.binding.LiveDataBinder;
import app.cache.expiry.DisabledCachePolicy;
import app.config.AppConfig;
import app.config.NavigationController;
import app.permission.LocationPermissionChecker;
import app.permission.PermissionRequestHost;
import app.request.LocationResolver;
import app.request.RequestParams;
import app.request.ResolveStatus;
import app.request.StartLocationSetter;
import app.search.online.WellaLinRequest;
import app.search.online.StationInputHandler;
import app.search.online.StationTableRequest;
import app.favorite.StoreRegistry;
import app.hci.request.AppSupport;
import app.datetime.DateTimeController;
import app.ui.location.DefaultLocationHandler;
import app.ui.location.INeedStationCallback;
import app.ui.toggle.ToggleControl;
import app.map.MapPickerController;
import app.map.component.MapOptions;
import app.map.signet.MarkerInfoHost;
import app.stationtable.options.StationTableOptionsScreen;
import app.shortcuts.ShortcutCreator;
import app.stationtable.LocationOverviewFragment;
import app.trm.TrmScreen;
import app.trm.TrmState;
import app.util.AppUtils;
import app.util2.DrawableUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.maps.screen.ExpandingMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.trm.TrmLocationType;
import de.talnolor.ui.stationtable.view.StationTableQuickInputPanel;
import de.talnolor.ui.view.ComplexButton;
import de.talnolor.ui.view.OnlineOfflineSearchButton;
import de.talnolor.ui.view.OptionDescriptionView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;

public class StationTableRequestFragment extends LiveDataBinder {

    /**
     * Shared request holder: getValue gives the current WellaLinRequest, commit replaces it, and
     * getLiveData feeds the view model and the map marker logic.
     */
    public StationTableRequest searchState = StationTableRequest.INSTANCE;
    /**
     * Read once in the constructor (default true); it picks the compact layouts, the compact theme
     * style and the compact date-time controller.
     */
    public final boolean compactStyle;
    /**
     * True only when AppUtils.isInitialized is false and STATIONTABLE_REQUEST_EXPANDING_MAP is
     * set; its default is false.
     */
    public final boolean expandingMapEnabled;
    public StationTableLiveData viewModel;
    public ViewGroup rootLayout;
    public OnlineOfflineSearchButton searchButton;
    public TextView inputStationView;
    public ImageButton nearbyButton;
    public ImageButton currentPositionButton;
    public OptionDescriptionView optionDescription;
    public CompoundButton optionsToggle;
    public TextView optionsButton;
    public ComplexButton optionsComplexButton;
    public TextView nowButton;
    public DefaultLocationHandler locationHandler;
    public DateTimeController requestController;
    public ToggleControl requestHelper;
    public StationTableQuickInputPanel historyPanel;
    /**
     * Starts true so the first markResumed rebuilds the history tabs; onStop sets it again,
     * markResumed clears it after a rebuild, and onCreateView recomputes it.
     */
    public boolean needsTabRefresh = true;
    /**
     * Marker and location added by supportsMapScreen, kept so the next call or onMapScreenAttached
     * can hide and remove them.
     */
    public MarkerInfoHost mapMarker;
    public Location selectedLocation;
    public LocationPermissionChecker settingsHelper;
    /**
     * Chooses setupWithCombinedConnectionDeparture over setup when the history panel is built.
     */
    public boolean combinedMode;
    /**
     * Created on the first onCreateView that embeds a map and reused on later views, so map state
     * outlives view recreation.
     */
    public ExpandingMapScreen expandingMapScreen;

    /**
     * Both flags are final, so a config change after construction does not affect this instance.
     */
    public StationTableRequestFragment() {
        compactStyle = AppConfig.getInstance2().getBoolean("REQUEST_COMPACT_STYLE", true);
        expandingMapEnabled = !AppUtils.isInitialized && AppConfig.getInstance2().getBoolean("STATIONTABLE_REQUEST_EXPANDING_MAP", false);
    }

    /**
     * Tab-change listener for the history panel: only the "map" tag lets accessibility services
     * see the map; any other tag, e.g. "history", marks the map view NO_HIDE_DESCENDANTS so it and
     * its children are skipped.
     */
    private void updateAccessibility(String showingComponentTag) {
        // hide the map from accessibility services if not visible
        if (expandingMapScreen != null) {
            boolean mapVisible = "map".equals(showingComponentTag);
            View mapView = expandingMapScreen.getView();
            if (mapView != null) {
                mapView.setImportantForAccessibility(mapVisible ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }

    public final void setupHistoryPanel() {
        // Favorites/history panel is opt-in; REQUEST_WITH_FAVORITES defaults to false.
        if (!AppConfig.instance2.settings.getBoolean("REQUEST_WITH_FAVORITES", false)) {
            return;
        }

        ViewStub stub = rootLayout.findViewById(R.id.viewstub_history);
        // An inflated ViewStub removes itself from the hierarchy, so a second call finds no stub,
        // returns here and leaves historyPanel as it was.
        if (stub == null) {
            return;
        }
        stub.inflate();
        historyPanel = rootLayout.findViewById(R.id.tabhost_history);
        if (historyPanel == null) {
            return;
        }

        if (combinedMode) {
            historyPanel.setupWithCombinedConnectionDeparture(talnolorContext, getChildFragmentManager(), locationHandler);
        } else {
            historyPanel.setup(talnolorContext, getChildFragmentManager(), locationHandler);
        }

        // Ties tab switches to accessibility visibility of the expanding map.
        historyPanel.setOnTabChangeListener(this::updateAccessibility);
    }

    public WellaLinRequest getSearchInput() {
        return searchState.getValue();
    }

    /**
     * Used as the back-press action: an expanded map is collapsed first, and only when no map is
     * expanded does navigation go to the navigator with null screens and code 9.
     */
    public final void onSearchAction() {
        if (expandingMapScreen != null && expandingMapScreen.isMapExpanded()) {
            expandingMapScreen.setExpanded(false);
        } else {
            getNavigator().navigate(null, null, 9);
        }
    }

    /**
     * Replaces the whole request with a new WellaLinRequest, dropping every option; resetInput
     * instead keeps options and only clears location and time.
     */
    public final void clearInput() {
        WellaLinRequest req = new WellaLinRequest(null, null, true);
        searchState.commit(req);
        refresh();
    }

    /**
     * Needs onCreateView to have run, since requestHelper and requestController are null before
     * it; both fields are the same DateTimeController.
     */
    public final void resetInput() {
        locationHandler.setLocation(null, 100);
        requestHelper.setChecked(true);
        requestController.setDateTime(null);
        refresh();
    }

    public final void showOptions() {
        // The options screen gets searchState, so option edits land in the shared request and
        // reach the view model through its LiveData.
        StationTableOptionsScreen optionsScreen = new StationTableOptionsScreen(this, searchState, null);
        getNavigator().navigate(optionsScreen, this, 7);
    }

    public final void refresh() {
        // requestController is null until onCreateView builds it, so refresh may run earlier
        // without touching it.
        if (requestController != null) {
            requestController.refresh();
        }
        // The update is posted to the main thread, so callers on other threads can use refresh.
        AppUtils.runOnMainThread(new UpdateRunnable(this));
    }

    /**
     * Undoes supportsMapScreen: hides the marker, drops the reference and removes the selected
     * location from the new screen.
     */
    @Override
    public void onMapScreenAttached(BasicMapScreen screen) {
        if (mapMarker != null) {
            mapMarker.setMarkerVisible(false);
        }
        mapMarker = null;
        screen.removeLocation(selectedLocation);
        selectedLocation = null;
    }

    /**
     * Returns false when there is no request value, no start location, or both coordinates are 0;
     * otherwise it puts a single marker for the start location on the screen, selects it, zooms to
     * it and returns true.
     */
    @Override
    public boolean supportsMapScreen(BasicMapScreen screen) {
        Location currentLocation = searchState.getLiveData().getValue() != null ? searchState.getLiveData().getValue().startLocation : null;
        if (currentLocation == null) {
            return false;
        }
        // Coordinates (0, 0) count as unknown; a location at (0, 5) still passes.
        if (currentLocation.getX() == 0 && currentLocation.getY() == 0) {
            return false;
        }
        // Hiding the earlier marker first keeps at most one marker from this fragment visible.
        if (mapMarker != null) {
            // remove the previous marker
            mapMarker.setMarkerVisible(false);
        }

        selectedLocation = currentLocation;
        mapMarker = screen.addMarker(selectedLocation);
        // Removes the screen's previous selection so only the new start location stays selected.
        if (screen.getSelectedLocation() != null) {
            screen.removeLocation(screen.getSelectedLocation());
        }
        screen.setSelectedLocation(selectedLocation);

        MapOptions mapOptions = new MapOptions();
        mapOptions.enabled = Boolean.TRUE;
        // A single point in the zoom options makes the map zoom to the station itself.
        mapOptions.points = new GeoPoint[]{selectedLocation.getPoint()};
        screen.zoomTo(mapOptions);

        return true;
    }

    @Override
    public TrmState getStartAction() {
        // Tracking state for the departure request screen, with no location type and no data.
        return new TrmState(TrmScreen.DEPARTURE_REQUEST, TrmLocationType.NONE, null);
    }

    /**
     * Creates the view model, location handler and permission checker before any view exists,
     * because onCreateView binds viewModel LiveData and passes locationHandler on; it also
     * registers the menu actions and back-press handling.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Wrapping searchState's LiveData means every commit on the shared request updates the
        // bound views.
        viewModel = new StationTableLiveData(searchState.getLiveData(), new ContextHolder(getContext()));
        // getActivity and the navigator go into a listener that holds them weakly, so a pending
        // auto-search cannot keep them alive.
        locationHandler = new DefaultLocationHandler(talnolorContext, this, searchState, new LocationRequestListener(getActivity(), getNavigator()));
        settingsHelper = new LocationPermissionChecker(getContext());

        setMenuPending();
        backPressAction = this::onSearchAction;

        // The clear action is on by default; RESET_INPUT_COMPLETE (default true) picks the full
        // clearInput over the partial resetInput.
        if (AppConfig.instance2.settings.getBoolean("STATIONTABLE_REQUEST_RESET_INPUT", true)) {
            if (AppConfig.instance2.settings.getBoolean("RESET_INPUT_COMPLETE", true)) {
                addAction(R.string.haf_action_clear_input, 0, 5, this::clearInput).setShowAsActionIfRoom(false);
            } else {
                addAction(R.string.haf_action_clear_input, 0, 5, this::resetInput).setShowAsActionIfRoom(false);
            }
        }
        // The toolbar options action appears only when options are enabled and not shown in the
        // screen; with REQUEST_OPTIONS_IN_SCREEN the in-screen button is made visible instead.
        if (!AppConfig.instance2.isStationTableRequestOptionsDisabled()) {
            if (!AppConfig.instance2.settings.getBoolean("REQUEST_OPTIONS_IN_SCREEN", false)) {
                addAction(R.string.haf_options, R.drawable.haf_action_settings,
                        0, this::showOptions);
            }
        }

        setTitleLater(R.string.haf_nav_title_timetable);
    }

    /**
     * Inflates and wires the layout only once; later calls detach the kept rootLayout from its old
     * parent, rebuild the history adapter, and then both paths set up the map and LiveData
     * bindings.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = null;
        if (rootLayout == null) {
            int rootResId;
            // Without the expanding map, a display shorter than the height threshold gets the
            // scrolling root; e.g. 480 px against a 600 px threshold chooses scrolling.
            if (expandingMapEnabled) {
                rootResId = R.layout.haf_screen_stationtable_request_root_expanding_map;
            } else {
                Resources res = getContext().getResources();
                boolean useScrollingRoot = res.getDisplayMetrics().heightPixels < res.getDimensionPixelSize(R.dimen.haf_station_table_request_scrolling_height_threshold);

                rootResId = useScrollingRoot ? R.layout.haf_root_layout_scrolling : R.layout.haf_root_layout_non_scrolling;
            }
            rootLayout = (ViewGroup) inflater.inflate(rootResId, container, false);

            ViewGroup contentContainer = rootLayout.findViewById(R.id.container);
            // The compact style is applied to the theme before inflating the compact layout so its
            // views resolve the compact attributes; force=true overrides values already set.
            if (compactStyle) {
                // set compact theme
                requireContext().getTheme().applyStyle(R.style.HaConTheme_CompactStyle, true);
                inflater.inflate(R.layout.haf_screen_stationtable_request_compact, contentContainer, true);
            } else {
                inflater.inflate(R.layout.haf_screen_stationtable_request, contentContainer, true);
            }

            inputStationView = rootLayout.findViewById(R.id.input_station);

            nearbyButton = rootLayout.findViewById(R.id.button_nearby_locations);
            DrawableUtils.tintImageView(nearbyButton);

            currentPositionButton = rootLayout.findViewById(R.id.button_current_position);
            DrawableUtils.tintImageView(currentPositionButton);

            // Only one of the two location buttons is made visible: current position with multi
            // station tables, nearby otherwise.
            if (AppConfig.instance2.isMultiStationTableEnabled()) {
                if (currentPositionButton != null) {
                    currentPositionButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (nearbyButton != null) {
                    nearbyButton.setVisibility(View.VISIBLE);
                }
            }

            nowButton = rootLayout.findViewById(R.id.button_now);

            optionsComplexButton = rootLayout.findViewById(R.id.button_options_complex);
            View divider = rootLayout.findViewById(R.id.divider_options_complex);

            ViewStub optionsButtonStub = rootLayout.findViewById(R.id.button_options);
            // The option button layout follows a priority order: direction-only toggle, icon,
            // toggle, then plain text button (compact or not); only the first matching branch
            // applies.
            if (optionsButtonStub != null) {
                if (AppConfig.instance2.isAnabOptDirectionOnly()) {
                    optionsButtonStub.setLayoutResource(R.layout.haf_view_togglebutton_options);
                    // In direction-only mode one toggle fills both optionsToggle and
                    // optionsButton, and both on and off texts are the direction title, so the
                    // label does not change with its checked state.
                    ToggleButton toggle = (ToggleButton) optionsButtonStub.inflate().findViewById(R.id.button_options);
                    optionsToggle = toggle;
                    optionsButton = toggle;
                    toggle.setText(R.string.haf_title_stationlist_direction);
                    String directionText = getContext().getResources().getString(R.string.haf_title_stationlist_direction);
                    ((ToggleButton) optionsButton).setTextOff(directionText);
                    ((ToggleButton) optionsButton).setTextOn(directionText);
                } else if (AppConfig.instance2.isRequestOptionButtonAsIcon()) {
                    optionsButtonStub.setLayoutResource(R.layout.haf_view_imagebutton_options);
                    // The icon variant sets only optionsToggle, leaving optionsButton null, so the
                    // visibility chain below reaches its toggle branch.
                    optionsToggle = (CompoundButton) optionsButtonStub.inflate();
                } else if (AppConfig.instance2.isRequestOptionButtonAsToggle()) {
                    optionsButtonStub.setLayoutResource(R.layout.haf_view_togglebutton_options);
                    optionsButton = optionsToggle = (ToggleButton) optionsButtonStub.inflate().findViewById(R.id.button_options);
                } else {
                    optionsButtonStub.setLayoutResource(compactStyle ? R.layout.haf_view_button_options_compact : R.layout.haf_view_button_options);
                    // The plain variant sets only optionsButton, leaving optionsToggle null.
                    optionsButton = (TextView) optionsButtonStub.inflate();
                }
            }
            searchButton = rootLayout.findViewById(R.id.button_search);
            optionDescription = rootLayout.findViewById(R.id.options_description);

            if (optionDescription != null) {
                // The description is hidden when not configured or when options are disabled.
                if (!AppConfig.instance2.isRequestOptionDescriptionShown()
                        || AppConfig.instance2.isStationTableRequestOptionsDisabled()) {
                    optionDescription.setVisibility(View.GONE);
                }
            }

            // The reset button inside the description is hidden when reset is off or in
            // direction-only mode.
            if (optionDescription != null && (!AppConfig.instance2.isRequestOptionsResetEnabled() || AppConfig.instance2.isAnabOptDirectionOnly())) {
                optionDescription.setResetButtonVisibility(View.GONE);
            }

            // determine visibility of the option buttons and options view
            if (AppConfig.instance2.settings.getBoolean("REQUEST_OPTION_BUTTON_AS_COMPLEX", false) &&
                    !AppConfig.instance2.isStationTableRequestOptionsDisabled()) {
                // Complex mode shows the complex button and divider and hides every other options
                // view.
                if (divider != null) {
                    divider.setVisibility(View.VISIBLE);
                }
                if (optionsComplexButton != null) {
                    optionsComplexButton.setVisibility(View.VISIBLE);
                }
                if (optionsButton != null) {
                    optionsButton.setVisibility(View.GONE);
                }
                if (optionsToggle != null) {
                    optionsToggle.setVisibility(View.GONE);
                }
                if (optionDescription != null) {
                    optionDescription.setVisibility(View.GONE);
                }
            } else if (optionsButton != null) {
                if (!AppConfig.instance2.isStationTableRequestOptionsDisabled()
                        && AppConfig.instance2.settings.getBoolean("REQUEST_OPTIONS_IN_SCREEN", false)) {
                    optionsButton.setVisibility(View.VISIBLE);
                } else {
                    optionsButton.setVisibility(View.GONE);
                }
            } else if (optionsToggle != null) {
                if (AppConfig.instance2.isStationTableRequestOptionsDisabled()) {
                    optionsToggle.setVisibility(View.GONE);
                }
            }

            ViewUtilsKt.setVisibleOrGoneCompat(rootLayout.findViewById(R.id.spacer), AppConfig.instance2.isStationTableRequestOptionsDisabled());


            // set listeners
            searchButton.setOnSearchListener(new OnlineOfflineListener(this));
            // searchButton is used without a check, so each root layout must contain
            // button_search; the other views are optional.
            if (inputStationView != null) {
                inputStationView.setOnClickListener(new StationHintClickListener(this));
            }
            if (nearbyButton != null) {
                nearbyButton.setOnClickListener(new StartTaskClickListener(this));
            }
            if (currentPositionButton != null) {
                currentPositionButton.setOnClickListener(new LocationClickListener(this));
            }

            if (nowButton != null) {
                nowButton.setOnClickListener(new NowClickListener(this));
            }
            // One listener serves every options view, so each variant triggers the same handling.
            OptionsClickListener optionsClickListener = new OptionsClickListener(this);
            if (optionsToggle != null) {
                optionsToggle.setOnClickListener(optionsClickListener);
            }
            if (optionsButton != null) {
                optionsButton.setOnClickListener(optionsClickListener);
            }
            if (optionsComplexButton != null) {
                optionsComplexButton.setOnClickListener(optionsClickListener);
            }
            if (optionDescription != null) {
                optionDescription.setOnClickListener(optionsClickListener);
                optionDescription.setResetClickListener(new RefreshClickListener(this));
                optionDescription.setOnSwipeListener(new SwipeDeleteListener(this));
            }


            // create controllers to handle setting the date and time

            DateTimeController.Builder builder = new DateTimeController.Builder(requireContext(), getNavigator());
            // The controller gets this fragment as host and searchState as proxy and departure
            // selector, so date, time and departure/arrival choice write into the shared request.
            builder.host = this;
            builder.proxy = searchState;
            builder.departureSelector = searchState;
            builder.compact = compactStyle;

            DateTimeController control = new DateTimeController(builder);
            // STATION_TABLE_TABS must list "DEPARTURE" or "ARRIVAL": ["ARRIVAL"] gives departure
            // false and arrival true, while an array with neither throws IllegalArgumentException.
            boolean departureEnabled = Arrays.asList(AppConfig.instance2.getStringArray("STATION_TABLE_TABS")).contains("DEPARTURE");
            boolean arrivalEnabled = Arrays.asList(AppConfig.instance2.getStringArray("STATION_TABLE_TABS")).contains("ARRIVAL");
            if (!departureEnabled && !arrivalEnabled) {
                throw new IllegalArgumentException("At least departure or arrival must be enabled");
            }
            control.departureEnabled = departureEnabled;
            control.arrivalEnabled = arrivalEnabled;

            // The same controller fills both fields: requestController for refresh and date,
            // requestHelper for setChecked.
            requestController = control;
            requestHelper = control;

            // Runs after the controllers are built and needs locationHandler from onAttach.
            setupHistoryPanel();

            view = rootLayout;
        } else {
            // A view that still has a parent cannot be added to a new container, so the kept
            // rootLayout is detached from the old one first.
            if (rootLayout.getParent() != null) {
                ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            }

            // The adapter is rebuilt with the current child FragmentManager; the tab index is
            // saved first and restored after rebuildTabs, then that tab is shown.
            if (historyPanel != null) {
                FragmentManager fm = getChildFragmentManager();
                int tab = historyPanel.getCurrentTab();
                historyPanel.setupAdapter(fm);
                historyPanel.rebuildTabs();
                historyPanel.setCurrentTab(tab);
                historyPanel.adapter.showTab(historyPanel.adapter.tabHost.getCurrentTab());
            }

            view = rootLayout;
        }

        // The map is embedded only when enabled and the layout has container_map; the controller
        // receives the R.id.container view.
        if (expandingMapEnabled && rootLayout != null && rootLayout.findViewById(R.id.container_map) != null) {
            View mapContainer = rootLayout.findViewById(R.id.container);
            MapPickerController mapPickerController = new MapPickerController(this, mapContainer, talnolorContext, locationHandler, 1);
            if (expandingMapScreen == null) {
                // The first time, the controller creates the screen; later it re-initializes the
                // kept screen and reattaches overlays and the layout listener for the new view.
                expandingMapScreen = mapPickerController.createScreen();
            } else {
                mapPickerController.initScreen(expandingMapScreen);
                mapPickerController.attachOverlays(expandingMapScreen);
                mapPickerController.installLayoutListener(expandingMapScreen);
            }
            // Not added to the back stack, and committed allowing state loss, so the replace still
            // goes through after state has been saved.
            getChildFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.container_map, expandingMapScreen)
                .commitAllowingStateLoss();
        }

        // False only when the panel exists and its current tab tag matches
        // STATIONTABLE_HISTORY_TABS per isSameRequestType; otherwise the next markResumed rebuilds
        // the tabs.
        needsTabRefresh = !(historyPanel != null && AppUtils.isSameRequestType("STATIONTABLE_HISTORY_TABS", historyPanel.getCurrentTabTag()));
        // Dereferenced without a check, so the inflated layout must contain input_station.
        inputStationView.setHint(AppConfig.instance2.isMultiStationTableEnabled() ? R.string.haf_hint_station_multi_departure : R.string.haf_hint_station);
        inputStationView.setSelected(true);

        TextView stationNameView = inputStationView;
        // Station name and content description follow the view model's start station, with this
        // fragment as lifecycle owner.
        LiveData<String> stationNameLivedata = viewModel.startStationName;
        if (stationNameView != null) {
            AppUtils.bindText(stationNameView, this, stationNameLivedata);
        }
        bindContentDescription(stationNameView, viewModel.startStationDescription);

        View nowButton = this.nowButton;
        // The now button is shown or hidden by showRequestNowButton.
        LiveData<Boolean> showNowLiveData = viewModel.showRequestNowButton;
        if (nowButton != null) {
            AppUtils.bindVisibleOrGone(nowButton, this, showNowLiveData);
        }

        // Outside complex mode, the description is shown or hidden by showNoOptionsHint and its
        // text follows optionsDescription, when descriptions are shown or in direction-only mode.
        if (optionDescription != null
                && !AppConfig.instance2.settings.getBoolean("REQUEST_OPTION_BUTTON_AS_COMPLEX", false)) {
            if (AppConfig.instance2.isRequestOptionDescriptionShown() || AppConfig.instance2.isAnabOptDirectionOnly()) {
                View optionsDescView = optionDescription;
                LiveData<Boolean> showNoOptionsMsgLiveData = viewModel.showNoOptionsHint;
                if (optionsDescView != null) {
                    AppUtils.bindVisibleOrGone(optionsDescView, this, showNoOptionsMsgLiveData);
                }
                viewModel.optionsDescription.observe(this, new DescriptionObserver(this));
            }
        }

        if (AppConfig.instance2.settings.getBoolean("REQUEST_OPTION_BUTTON_AS_COMPLEX", false) && optionsComplexButton != null) {
            // In complex mode the same optionsDescription drives the complex button's summary
            // instead.
            viewModel.optionsDescription.observe(this, new SummaryObserver(this));
        }

        if (!AppConfig.instance2.settings.getBoolean("REQUEST_OPTION_BUTTON_AS_COMPLEX", false) && optionsToggle != null) {
            // Outside complex mode, the toggle's checked state follows hasOptions.
            viewModel.hasOptions.observe(this, new CheckedObserver(this));
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        WellaLinRequest input = searchState.getValue();

        // A start location of type 98 switches the location provider to DisabledCachePolicy;
        // getValue must not be null here.
        if (input.startLocation != null && input.startLocation.getType() == 98) {
            app.location2.service.DefaultLocationService.getLocationProvider(getContext()).setCachePolicy(DisabledCachePolicy.getInstance());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Forces a tab rebuild on the next markResumed.
        needsTabRefresh = true;
    }

    @Override
    public void markPaused() {
        // Only clears isResumed; markResumed calls super as well.
        isResumed = false;
    }

    /**
     * Tracks the screen, refreshes the input, rebuilds history tabs once if flagged, and enables
     * both location buttons on each resume.
     */
    @Override
    public void markResumed() {
        super.markResumed();

        Webbug.trackScreen(getActivity(), "wellalin-main");
        refresh();

        if (needsTabRefresh && historyPanel != null) {
            historyPanel.rebuildTabs();
            needsTabRefresh = false;
        }

        if (nearbyButton != null) {
            nearbyButton.setEnabled(true);
        }
        if (currentPositionButton != null) {
            currentPositionButton.setEnabled(true);
        }
    }

    /**
     * Start the search using the provided request input
     *
     * @param activity       host activity
     * @param config         the controller that handles navigation
     * @param settingsHelper the host handling permission requests
     * @param offlineOnly    whether or not the search should only go offline
     * @param historyLabel   the label to use
     */
    public void startRequest(Activity activity, NavigationController config, PermissionRequestHost settingsHelper,
                              boolean offlineOnly, String historyLabel) {
        // The handler gets the current request value and SearchResultHandler, then runs on a new
        // thread; results come back through that handler, which posts its toast to the UI thread.
        Webbug.trackEvent("wellalin-request-triggered", new Webbug.KeyValue("type", "initial"));

        StationInputHandler handler = new StationInputHandler(activity,
                config,
                settingsHelper,
                searchState.getValue(),
                new SearchResultHandler(activity, config, offlineOnly),
                this,
                historyLabel);
        new Thread(handler).start();
    }

    /**
     * Auto-start hook for location input: MANUAL_ONLY never searches, LOCATION_INPUT searches only
     * for Mode.LAST_LOCATION, and any other trigger searches for every mode. A search also needs a
     * start location and a live activity and navigator; e.g. LOCATION_INPUT with LAST_LOCATION and
     * a set station starts a "departure" request.
     */
    public class LocationRequestListener implements StartLocationSetter {

        // we keep WeakReferences to fragment/activity, so tasks referencing those have less of a chance to form
        // reference cycles and leak memory
        public final WeakReference<Activity> activityRef;
        public final WeakReference<NavigationController> configRef;

        public LocationRequestListener(Activity activity, NavigationController config) {
            activityRef = new WeakReference<>(activity);
            configRef = new WeakReference<>(config);
        }

        @Override
        public void setMode(Mode mode) {
            MainConfig.SearchTrigger search = AppConfig.instance2.getSearchTrigger();
            if (search == MainConfig.SearchTrigger.MANUAL_ONLY)
                return;

            if (search == MainConfig.SearchTrigger.LOCATION_INPUT && mode != Mode.LAST_LOCATION)
                return;

            if (searchState.getValue().startLocation != null) {
                Activity activity = activityRef.get();
                NavigationController config = configRef.get();
                if (activity != null && config != null) {
                    // The fragment serves as PermissionRequestHost, and the search is
                    // online-preferred, not offline only.
                    startRequest(activity, config, StationTableRequestFragment.this, false, "departure");
                }
            }
        }
    }

    /**
     * Result callback for a nearby-stations lookup: a non-null location is renamed to the nearby
     * stations text and set with code 200 on the main thread; the button view is re-enabled in
     * every case, including a null location.
     */
    public static class NearbyLocationCallback implements INeedStationCallback {

        public final WeakReference<DefaultLocationHandler> handlerRef;
        public final WeakReference<View> viewRef;
        public final WeakReference<Context> contextRef;

        public NearbyLocationCallback(DefaultLocationHandler handler, View view, Context context) {
            handlerRef = new WeakReference<>(handler);
            contextRef = new WeakReference<>(context);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void setLocation(Location location, int taskId) {
            if (location != null && handlerRef.get() != null && contextRef.get() != null) {
                AppUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultLocationHandler handler = handlerRef.get();
                        Context context = contextRef.get();
                        // References are checked again inside the runnable because they can be
                        // cleared between posting and running.
                        if (handler != null && context != null) {
                            location.setName(context.getString(R.string.haf_nearby_stations));
                            handler.setLocation(location, 200);
                        }
                    }
                });
            }
            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    View view = viewRef.get();
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }
            });
        }

    }

    /**
     * Resolve callback for startRequest: on failure it shows a validation toast, and on success it
     * opens the detail screen, then commits and persists the request.
     */
    public class SearchResultHandler implements LocationResolver.ResolveCallback {

        public final boolean offlineOnly;
        public final Context context;
        public final NavigationController config;

        public SearchResultHandler(Context context, NavigationController config, boolean offlineOnly) {
            this.offlineOnly = offlineOnly;
            this.context = context;
            this.config = config;
        }

        @Override
        public void onResolveFailed(RequestParams input, ResolveStatus resolveErrCode, Location parsed) {
            String helpMessage = AppUtils.getValidationMessage(context, resolveErrCode, parsed);
            // The toast appears only while the fragment is visible and the message is neither null
            // nor empty.
            if (isVisible() && !TextUtils.isEmpty(helpMessage)) {
                ViewUtilsKt.showToastOnUiThread(context, helpMessage, Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onResolved(RequestParams input) {
            // input and request are the same object, so the search mode set next is seen by the
            // detail screen through request.
            WellaLinRequest request = (WellaLinRequest) input;

            input.searchMode = offlineOnly ? TalnolorDataTypes.SearchMode.OFFLINE_ONLY : TalnolorDataTypes.SearchMode.ONLINE_PREFERRED;

            LocationOverviewFragment detailScreen = HciUtils.createInfoScreen(context, StationTableRequestFragment.this, null, request, false);

            // With combined connection/departure the navigator's last tag is reused; otherwise the
            // link tag is "departure".
            String linkTag;
            if(AppConfig.instance2.isCombinedConnDepartureEnabled()){
                linkTag = config.getLastTag();
            }else{
                linkTag = "departure";
            }

            config.navigateTo(detailScreen, StationTableRequestFragment.this, linkTag, 7);

            // After navigation the resolved request becomes the shared one, so returning to this
            // screen shows the resolved input.
            searchState.commit(request);

            // save request results to store
            StoreRegistry.getParamsStore().add(request);

            // getLocations must return a LinkedHashMap; its values are stored in insertion order.
            for (Location l : (Collection<Location>) ((LinkedHashMap) request.getLocations()).values()) {
                StoreRegistry.getLocationStore().add(l);
            }

            ShortcutCreator shortcutCreator = new ShortcutCreator(StationTableRequestFragment.this.getContext());
            shortcutCreator.addStationTable(request);
        }
    }


    /**
     * Forwards the location, null included, and taskId to the handler on the calling thread,
     * unlike NearbyLocationCallback which posts; only re-enabling the view is posted to the main
     * thread.
     */
    public static class WeakLocationCallback implements INeedStationCallback {

        public final WeakReference<DefaultLocationHandler> handlerRef;
        public final WeakReference<View> viewRef;

        public WeakLocationCallback(DefaultLocationHandler handler, View view) {
            handlerRef = new WeakReference<>(handler);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void setLocation(Location location, int taskId) {
            DefaultLocationHandler handler = handlerRef.get();
            if (handler != null) {
                handler.setLocation(location, taskId);
            }
            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    View view = viewRef.get();
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }
            });
        }
    }
}

/*
 * Main events page. It loads all events for one selected day, shows them as a list or on a map,
 * and lets the user change the day and filter by category. Loading runs in EventLoadTask. On the
 * main thread it clears the adapter and the map; in the background it sends one worldwide location
 * request for the day. On completion it stores the result in events, passes the filter bar's
 * selected group to it, fills the adapter and redraws the map overlay. markResumed starts a load
 * when events is null and otherwise refills the adapter; picking another day also starts a load.
 * On phones the map replaces the list inside this page, while on tablets it goes to the shared
 * tablet map.
 */
package app.events;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;

import app.hci.HciUtils;
import app.binding.MenuItemModel;
import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.ConfigException;
import app.config.MainScreenHost;
import app.screen.config.ConfigRepository;
import app.data.DateTime;
import app.data.StopSearch;
import app.journey.LocationList;
import app.data.request.RequestListener2;
import app.request.RequestResult;
import app.search.options.SearchOptions;
import app.request2.LocationRequestBuilder;
import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;
import app.map.overlay2.AbstractMarkerLayer;
import app.ui.screens.DatePickerDialogFragment;
import app.util.AppUtils;
import app.util2.BackgroundExecutor;
import app.util2.DeviceUtils;
import app.util2.EventGroupIconLoader;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIGeoRect;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_LocGeoPos;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.events.EventFilterBar;
import de.talnolor.ui.view.CustomListView;

public class EventOverviewScreen extends PageFragment implements EventFilterBar.CategorySelectListener {

    /* Elements of the user interface */
    public ViewGroup rootView;
    public ScrollView scrollView;
    public CustomListView eventList;

    public RelativeLayout filterContainer;
    public EventFilterBar filterBar;

    public View mapContainer;


    public Button dateButton;
    public Button filterButton;
    public View blackBackground;


    public EventListAdapter eventAdapter;

    public BasicMapScreen mapScreen;
    /**
     * True while the map container replaces the list; updateMenuItems uses it to pick which toggle
     * action is visible.
     */
    public boolean showingMap;
    public boolean filterVisible = false;
    /**
     * Events marker layer on mapScreen, or null; showMapScreen removes it before creating a new
     * one.
     */
    public AbstractMarkerLayer mapOverlay;

    /* Action bar objects */
    public MenuItemModel mapMenuItem;
    public MenuItemModel listMenuItem;
    public ActionBar actionBar;

    /**
     * Elevation the action bar had at view creation; markResumed sets the bar to 0 and markPaused
     * restores this value.
     */
    public float actionBarElevation;

    /**
     * Loaded events for date, or null before the first load, while a load runs, or after a failed
     * load.
     */
    public StopSearch events;
    /**
     * Day whose events are shown; only its day value is compared when a new date is picked.
     */
    public DateTime date = new DateTime();

    public EventOverviewScreen(MainScreenHost screenHost, PageFragment parent, StopSearch events, boolean showingMap) {
        super(screenHost);
        this.showingMap = showingMap;
        // Starting at null makes the first markResumed start a load.
        this.events = null;

        setBackActionToChild(parent);

        setMenuPending();
        // Both actions start hidden; updateMenuItems then shows the one that matches showingMap.
        mapMenuItem = addAction(R.string.haf_show_map, R.drawable.haf_action_map, 0, this::showMapMode).setVisible(false);
        listMenuItem = addAction(R.string.haf_show_list, R.drawable.haf_action_list, 0, this::showListMode).setVisible(false);
        updateMenuItems();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setTitleLater(R.string.haf_nav_title_events);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        actionBar = talnolorContext.getActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBarElevation = actionBar.getElevation();
        }

        // The root view outlives view recreation. On reuse it is detached from its old parent
        // first, because a view can have only one parent.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_event_overview, container, false);
            initViews();
        } else {
            final ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // Event groups are observed for the view's lifecycle and pushed into the filter bar as
        // they arrive.
        new EventGroupIconLoader(requireContext()).eventGroups.observe(getViewLifecycleOwner(), filterBar::setEventGroups);

        if (DeviceUtils.tabletMode) {
            // On tablets a new map screen is created on every view creation.
            createMapScreen();

            //Attach map screen as tablet map fragment
            getTabletMapHost().attachMapScreen(mapScreen);
        } else {
            // inject the map fragment
            if (showingMap) {
                // On phones the map fragment is injected only when the page is in map mode.
                // commitAllowingStateLoss lets this run even after the fragment state has been
                // saved.
                createMapScreen();
                getChildFragmentManager().beginTransaction().disallowAddToBackStack()
                        .replace(mapContainer.getId(), mapScreen).commitAllowingStateLoss();

                mapContainer.setVisibility(View.VISIBLE);
                eventList.setVisibility(View.GONE);
                showingMap = true;

                updateMenuItems();
                Webbug.trackScreen(getActivity(), "events-main-map");
            }
        }

        return rootView;
    }

    @Override
    public boolean supportsMapScreen(BasicMapScreen mapScreen) {
        if (DeviceUtils.tabletMode) {
            // Tablets: redraws the events overlay and zooms to it; false when no map screen
            // exists.
            return showMapScreen(true);
        } else {
            return false;

        }
    }

    @Override
    public void onMapScreenAttached(BasicMapScreen mapScreen) {
        // On tablets, attaching a map replaces an existing overlay with one built from the current
        // events; when no overlay exists, nothing changes.
        if (DeviceUtils.tabletMode && this.mapScreen != null) {

            if (mapOverlay != null) {
                this.mapScreen.removeOverlay(mapOverlay);
                mapOverlay = this.mapScreen.createOverlay(events);
            }
        }
    }

    @Override
    public void markPaused() {
        // enable Action Bar elevation
        isResumed = false;
        // Puts back the elevation saved in onCreateView; the tablet map is hidden while this page
        // is paused.
        if (actionBar != null) {
            actionBar.setElevation(actionBarElevation);
        }

        if (DeviceUtils.tabletMode) {
            getTabletMapHost().setMapVisible(false);
        }
    }

    @Override
    public void markResumed() {
        super.markResumed();

        updateDateText();
        // Disable Action Bar elevation
        if (actionBar != null) {
            actionBar.setElevation(0);
        }

        // The flag defaults to true. When category filtering is on and no event groups are loaded
        // yet, a direct-only search runs on the background executor rather than the main thread.
        if (AppConfig.instance.featureFlags.isEnabled("EVENT_CATEGORY_FILTER_ENABLED", true)
                && ConfigRepository.getInstance().loadEventGroups(requireContext()).getValue() == null) {
            SearchOptions options = new SearchOptions();
            options.onlyDirect = true;

            BackgroundExecutor.executor.execute(() -> {
                runEventSearch(options);
            });
        }

        // if it wasn't loaded yet, load them
        if (events == null) {
            // events is also null while a load is running, so resuming during a load starts a
            // second one.
            new EventLoadTask().execute();
        } else {
            eventAdapter.events = events.getStops();
        }

        Webbug.trackScreen(getActivity(), "events-main-list");
    }

    public final void initViews() {
        scrollView = rootView.findViewById(R.id.scroll_view_events);

        eventAdapter = new EventListAdapter(getContext());
        eventList = rootView.findViewById(R.id.list_events);
        eventList.setAdapter(eventAdapter);
        eventList.setOnItemClickListener(new CustomListView.ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int index) {
                // Passes the current mapScreen, which on phones is null until map mode has been
                // used.
                EventDetailScreen.openEventDetails(getNavigator(), mapScreen, view);
            }
        });

        filterContainer = rootView.findViewById(R.id.view_event_filter_container);
        filterBar = rootView.findViewById(R.id.view_event_filter);
        filterBar.setOnFilterChangeListener(new FilterChangeHandler());
        filterBar.setCategorySelectListener(this);

        mapContainer = rootView.findViewById(R.id.fragment_map);

        dateButton = rootView.findViewById(R.id.button_date);
        filterButton = rootView.findViewById(R.id.button_event_filter);
        blackBackground = rootView.findViewById(R.id.opts_blackbg);

        // The date and filter buttons may be absent from the layout, hence the null checks.
        if (dateButton != null) {
            dateButton.setOnClickListener(this::onDateClicked);
            dateButton.setContentDescription(getContext().getString(R.string.haf_descr_events_date, AppUtils.formatDateTime(getContext(), date)));
        }

        if (filterButton != null) {
            if (AppConfig.instance.featureFlags.isEnabled("EVENT_CATEGORY_FILTER_ENABLED", true)) {
                filterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Webbug.trackEvent("events-categorypicker-pressed");
                        setFilterVisible(!filterVisible);
                    }
                });
                filterButton.setContentDescription(getContext().getString(R.string.haf_descr_events_filter, filterButton.getText()));
            } else {
                filterButton.setVisibility(View.GONE);
            }
        }

        // Tapping the dimmed background closes the filter.
        blackBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFilterVisible(false);
            }
        });
    }

    public void setFilterVisible(boolean visible) {
        // While the filter is open, the list's scroll view and all its children are hidden from
        // accessibility services, so focus stays on the filter.
        scrollView.setImportantForAccessibility(visible ?
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        ViewUtilsKt.setVisibleOrGoneCompat(blackBackground, visible);
        filterButton.setSelected(visible);
        ViewUtilsKt.setVisibleOrGoneCompat(filterContainer, visible);
        ViewUtilsKt.setVisibleOrGoneCompat(filterBar, visible);
        filterVisible = visible;
    }

    private void onDateClicked(View v) {
        showDatePicker();
    }

    public final void showDatePicker() {
        Webbug.trackEvent("datepicker-opened");

        DatePickerDialogFragment datepickerDialog =
                new DatePickerDialogFragment(this, this::onDateSelected, new DateTime(date), true);
        getNavigator().remove(datepickerDialog);
    }

    private void onDateSelected(DateTime time, boolean isTomorrow) {
        // Only a change of calendar day reloads. Picking another time on the same day only
        // refreshes the button text.
        if (time.getDosDays() != date.getDosDays()) {
            date = time;
            new EventLoadTask().execute();
        }
        updateDateText();
    }

    public final void showListMode() {
        mapContainer.setVisibility(View.GONE);
        eventList.setVisibility(View.VISIBLE);
        showingMap = false;
        updateMenuItems();
        Webbug.trackScreen(getActivity(), "events-main-list");
    }

    public final void showMapMode() {
        createMapScreen();
        // Every switch to map mode creates a new map screen and replaces the previous fragment in
        // mapContainer with it.
        getChildFragmentManager().beginTransaction().disallowAddToBackStack()
                .replace(mapContainer.getId(), mapScreen).commitAllowingStateLoss();

        mapContainer.setVisibility(View.VISIBLE);
        eventList.setVisibility(View.GONE);
        showingMap = true;
        updateMenuItems();
        Webbug.trackScreen(getActivity(), "events-main-map");
    }

    public final void updateMenuItems() {
        if (showingMap) {
            mapMenuItem.setVisible(false);
            // On tablets neither action is ever made visible; on phones exactly one of the two is
            // visible at a time.
            if (!DeviceUtils.tabletMode) {
                listMenuItem.setVisible(true);
            }
        } else {
            if (!DeviceUtils.tabletMode) {
                mapMenuItem.setVisible(true);
            }
            listMenuItem.setVisible(false);
        }
    }

    public final void updateDateText() {
        if (dateButton != null) {
            dateButton.setText(AppUtils.formatDateTime(getContext(), date));
            dateButton.setContentDescription(getContext().getString(R.string.haf_descr_events_date, AppUtils.formatDateTime(getContext(), date)));
        }
    }


    public final void createMapScreen() {
        // Each call builds a new map screen and draws the current events on it at once, zoomed to
        // them.
        mapScreen = new BasicMapScreen("events", talnolorContext, this, null, null, null, true);
        showMapScreen(true);
    }

    /**
     * Shows the events overlay on the map screen
     *
     * @param atCenterOfEvents if true, the map will be zoomed to the events
     * @return false if there is no map screen
     */
    public final boolean showMapScreen(boolean atCenterOfEvents) {

        if (mapScreen == null) {
            return false;
        }

        mapScreen.hideLocation(mapScreen.getSelectedLocation());

        if (mapOverlay != null) {
            mapScreen.removeOverlay(mapOverlay);
        }
        mapOverlay = null;

        if (events != null) {
            mapOverlay = mapScreen.createOverlay(events);
            if (atCenterOfEvents) {
                // Zooming is skipped when events is null, because then no overlay is drawn.
                mapScreen.zoomToLocation();
            }
        }
        return true;
    }


    /**
     * Blocking call that runs on the background executor thread, with no listener passed.
     */
    private void runEventSearch(SearchOptions options) {

        final HttpRequest httpRequest = new HttpRequest(requireContext());

        HciUtils.runRequest(requireContext(), options, httpRequest, null);
    }

    /**
     * One load of the selected day's events. onPreExecute and onPostExecute run on the main thread
     * and doInBackground on a worker. The task is also the request listener: errors reported
     * through onError2 are kept in callback, which doInBackground checks after send returns.
     */
    public class EventLoadTask extends AsyncTask<Void, Void, Boolean> implements RequestListener2 {

        /**
         * Parsed result handed from doInBackground to onPostExecute; null on failure or when no
         * usable result was returned.
         */
        public StopSearch result;
        public RequestResult callback;

        @Override
        public void onPreExecute() {
            events = null;
            // Posted rather than applied directly, so the header switches to progress only after
            // this method and refresh have finished.
            new Handler(Looper.getMainLooper()).post(new ProgressModeRunnable(eventAdapter, true));
            // Clear list while we're loading
            eventAdapter.events = null;
            eventAdapter.eventViewCache.clear();
            eventAdapter.refresh();

            // Removes the old overlay; with events now null, no new overlay is drawn and the map
            // is not zoomed.
            showMapScreen(false);
        }

        @Override
        public Boolean doInBackground(Void... params) {
            Context context = getContext();
            HttpRequest httpRequest = new HttpRequest(getContext());
            LocationRequestBuilder requestBuilder = AppSupport.createLocationConfig(context);

            // whole world, one day starting at midnight of the selected date
            HCIServiceRequest_LocGeoPos locGeoPos = new HCIServiceRequest_LocGeoPos();

            HCIGeoRect rect = new HCIGeoRect();
            HCICoord llCrd = new HCICoord();
            // Lower-left corner at longitude −180 and latitude −90 in the request's integer
            // coordinate units; the upper-right corner mirrors it.
            llCrd.setX(-180000000);
            llCrd.setY(-90000000);
            rect.setLlCrd(llCrd);
            HCICoord urCrd = new HCICoord();
            urCrd.setX(180000000);
            urCrd.setY(90000000);
            rect.setUrCrd(urCrd);
            locGeoPos.setRect(rect);
            locGeoPos.setDate(HciUtils.formatHciDate(date));
            locGeoPos.setTime(HciUtils.toHciTime(new DateTime(0), true));
            // 1440 = 24 × 60, one day in minutes, counted from the midnight start above.
            locGeoPos.setPeriod(1440);
            locGeoPos.setGetEvents(true);
            locGeoPos.setGetPOIs(true);
            HCIRequest request = requestBuilder.createServiceRequest(locGeoPos, HCIServiceMethod.LOC_GEO_POS);

            try {
                // send blocks this worker thread, and this task is passed as the listener for
                // request callbacks.
                de.talnolor.hci.model.HCIResult hciResult = new HciTransport(context).send(httpRequest, request, this);
                // The first frame answers the LocGeoPos request with the day's event locations.
                Object res = hciResult != null && hciResult.getSvcResL() != null && !hciResult.getSvcResL().isEmpty()
                        ? hciResult.getSvcResL().get(0).getRes() : null;
                // A missing result frame or a result of any other type leaves result null.
                result = res instanceof de.talnolor.hci.model.HCIServiceResult_LocGeoPos
                        ? new LocationList((de.talnolor.hci.model.HCIServiceResult_LocGeoPos) res) : null;

                HciUtils.scheduleSubscriptionTask(this);
            } catch (ConfigException e) {
                HciUtils.scheduleSubscriptionCall(this, AppUtils.toRequestError(e));
                result = null;
            }

            // An error reported through onError2 takes precedence, and its text becomes the empty
            // message. Otherwise a null result, or one with no event locations, shows the
            // no-events text.
            if (callback != null) {
                eventAdapter.setEmptyMessage(AppUtils.getErrorText(getContext(), callback));
            } else {
                // result is either null or a LocationList here, so the cast cannot fail, and the
                // null check comes before list is used.
                LocationList list = (LocationList) result;
                if (result == null || list.getEventLocations().isEmpty()) {
                    eventAdapter.setEmptyMessage(getContext().getResources().getString(R.string.haf_no_event_found));
                }
            }

            return true;
        }

        @Override
        public void onPostExecute(Boolean b) {
            events = result;
            if (events != null && filterBar != null) {
                // The filter bar's selected group is passed to the new result through onQuery
                // before its stops are read into the adapter.
                events.onQuery(filterBar.selectedGroupId);
            }
            eventAdapter.events = events == null ? null : events.getStops();
            // Progress mode is turned off only after events has been replaced.
            new Handler(Looper.getMainLooper()).post(new ProgressModeRunnable(eventAdapter, false));
            eventAdapter.refresh();

            // After data is loaded show map screen and zoom
            showMapScreen(true);
        }

        @Override
        public void onError2(RequestResult callback) {
            // Stored for doInBackground to turn into the empty-list message.
            this.callback = callback;

        }

        @Override
        public void onData(byte[] bytes) {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Registered as the filter bar's change listener in initViews.
     */
    public class FilterChangeHandler implements EventFilterBar.FilterChangeListener {
        /** The screen whose event list the filter bar filters. */
        public final EventOverviewScreen screen = EventOverviewScreen.this;

    }
}

/*
 * Shows the details of the location held by the shared StationTableViewModel: header messages,
 * departure and start/target search buttons, product lines, network map plans, tariff entries and
 * an optional map preview. onCreateView inflates and wires the layout on its first call and keeps
 * rootView for later calls. setupViews registers several observers on the same location LiveData,
 * so each section refreshes when the location changes. Tariff widgets are bound to the
 * TariffLiveData in viewModel.mapDataSource, and a StationLoadTask thread loads data for the
 * current location. Screen tracking goes through the trackPending flag, which onResume or
 * setUserVisibleHint sets and trackScreenOnce consumes.
 */
package app.location.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.connection.details.ContentBase;
import app.connection.details.SectionListAdapter;
import app.connection.details.ViewListAdapter;
import app.connection.request.ConnectionRequestStore;
import app.connection.request.JourneyRequest;
import app.connection.view.CombinedConnDepFragment;
import app.data.ContentLink;
import app.data.DateTime;
import app.data.MessageContainer;
import app.hci.HciUtils;
import app.hci.request.AppSupport;
import app.kids.request.NavigationScreenProvider.ScreenRequest;
import app.livemap.controller.NetworkMapManager;
import app.livemap.settings.NetworkMapFragment;
import app.map.MissingConfigException;
import app.map.overlay2.AbstractMarkerLayer;
import app.map.overlay2.OfflineMapPackage;
import app.screen.config.message.MessageMappingLoader;
import app.search.online.WellaLinRequest;
import app.stationtable.StationLoadTask;
import app.stationtable.StationTableViewModel;
import app.tariff.TariffListFragment;
import app.trip.details.TripDetailsDialogListener;
import app.util.AppUtils;
import app.util2.ProductGroups;
import app.util2.ViewUtilsKt;
import app.ui.screens.LineInfoScreen;
import app.wrap.LineProductHolder;
import app.WellaLinLauncher;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.CustomListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LocationInfoFragment extends LiveDataBinder {
    /**
     * Inflated only on the first onCreateView call and returned again on later calls, after being
     * detached from its previous parent.
     */
    public ViewGroup rootView;
    public PageFragment startScreen;
    /**
     * Navigation host for follow-up screens; when it is this fragment itself, onResume triggers
     * tracking, otherwise setUserVisibleHint does.
     */
    public PageFragment hostScreen;
    /**
     * Preview map built by MapPreviewTask and null until then; once set, onResume starts no more
     * preview tasks and onCreateView embeds it.
     */
    public BasicMapScreen mapScreen;
    /**
     * Set by showMapLocation and still set after clearMapMarkers removes it, so clearMapMarkers
     * checks only that it is non-null.
     */
    public AbstractMarkerLayer mapLocationMarker;
    public CustomListView mapsList;
    /**
     * Created in onAttach so onCreateView can bind it to mapsList; a location observer in
     * setupViews replaces its maps list.
     */
    public MapListAdapter mapsAdapter;
    public StationTableViewModel viewModel;
    public ContentBase<MessageContainer> headerAdapter;
    public LocationProductsAdapter productsAdapter;

    /**
     * Set to true only when onCreateView inflates a new rootView, and reset in onDestroyView;
     * MapPreviewTask reads it from its background thread.
     */
    public boolean viewCreated = false;
    /**
     * Set by onResume or setUserVisibleHint and cleared by trackScreenOnce, so each trigger sends
     * at most one pair of tracking events.
     */
    public boolean trackPending = false;

    /**
     * Needs rootView and viewModel to be set, and is called from onCreateView only after a fresh
     * inflation. Four observers on the same location LiveData drive the header, the products, the
     * map plans and the map marker.
     */
    public final void setupViews() {
        LocationInfoState state = viewModel.mapModel;
        CustomListView headerList = rootView.findViewById(R.id.rt_location_info_header_message_list);
        // Built from the "WellaLinInfoHeader" message mapping; updateHeader casts this adapter to
        // SectionListAdapter to set its model and reload it.
        headerAdapter = new ViewListAdapter<>(getContext(), MessageMappingLoader.getInstance(getContext()).mappings.get("WellaLinInfoHeader"), null);
        // Registered even when headerList is missing, so the header adapter still reloads for each
        // location.
        state.viewModel
                .getLocation()
                .observe(this, location -> {
                    updateHeader(headerList, location);
                });
        if(headerList != null) {
            headerList.setAdapter(headerAdapter);
            headerList.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
        }

        // request button
        Button departuresBtn = rootView.findViewById(R.id.button_location_departures);
        if (departuresBtn != null) {
            departuresBtn.setOnClickListener(new DeparturesClickListener());
        }
        if(departuresBtn != null) {
            // Shown only while stationFlag is true, that is, for a type 1 location whose station
            // flag AppConfig neither hides nor disables.
            AppUtils.bindVisibleOrGone(departuresBtn, this, state.stationFlag);
        }
        View longPositionView = rootView.findViewById(R.id.list_location_products_container);
        if(longPositionView != null) {
            AppUtils.bindVisibleOrGone(longPositionView, this, state.showProducts);
        }

        CustomListView locationProductsList = rootView.findViewById(R.id.list_location_products);
        // Created before the observer below, which reads it through the field on every location
        // change.
        productsAdapter = new LocationProductsAdapter(getContext(), new ProductsItemClickListener());
        state.viewModel
                .getLocation()
                .observe(this, location -> {
                    LocationProductsAdapter adapter = productsAdapter;
                    // The location and product groups are written under the adapter's own monitor.
                    // A null location clears the groups before the refresh.
                    synchronized (adapter) {
                        adapter.location = location;
                        if (location != null) {
                            adapter.productGroups = new ProductGroups(adapter.context, R.array.haf_prodgroups_line_list, location);
                        } else {
                            adapter.productGroups = null;
                        }
                        adapter.refresh();
                    }
                    // The tablet map host is refreshed after each location change, not only when
                    // the products change.
                    getTabletMapHost().refresh();
                });
        state.isPinned.observe(this, pinned -> {
            LocationProductsAdapter adapter = productsAdapter;
            // A null pinned value counts as false, which turns progress mode off.
            adapter.progressMode = pinned != null ? pinned : false;
            adapter.updateEmptyView();
        });
        if(locationProductsList != null) {
            locationProductsList.setAdapter(productsAdapter);
        }

        state.viewModel.getLocation().observe(this, new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                final List<OfflineMapPackage> mps;
                if (location != null) {
                    // Plans are looked up by the station number as a string. A null location still
                    // queries with "0", so the map list is updated either way.
                    mps = NetworkMapManager.getPlans(getContext(), null, String.valueOf(location.getStationNumber()));
                } else {
                    mps = NetworkMapManager.getPlans(getContext(), null, "0");
                }
                MapListAdapter adapter = mapsAdapter;
                adapter.maps = mps;
                adapter.refresh();
                // The maps list is hidden when no plan matches.
                ViewUtilsKt.setVisibleOrGoneCompat(mapsList, mps.size() > 0);
            }
        });
        state.viewModel.getLocation().observe(this, new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                // With isInitialized the tablet map host shows the location. Otherwise the preview
                // map's marker is removed before a new one is added, so the map keeps a single
                // marker for the current location.
                if (app.util2.AppUtils.isInitialized) {
                    getTabletMapHost().refresh();
                } else {
                    clearMapMarkers(mapScreen);
                    showMapLocation(mapScreen);
                }
            }
        });
    }

    /**
     * Sets the location as the adapter's model, reloads and refreshes it, and shows headerList
     * only if the reload produced items. For example, a location with no header messages leaves
     * items empty and hides the list.
     */
    private void updateHeader(CustomListView headerList, Location location) {
        SectionListAdapter<MessageContainer> adapter = (SectionListAdapter<MessageContainer>) headerAdapter;
        synchronized (adapter) {
            adapter.model = location;
            adapter.reload();
        }
        headerAdapter.refresh();
        boolean hasEntries;
        // The item count is read under the same monitor as the reload, so it reflects the finished
        // reload.
        synchronized (adapter) {
            hasEntries = adapter.items.size() > 0;
        }
        ViewUtilsKt.setVisibleOrGoneCompat(headerList, hasEntries);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setMenuPending();
        setBackActionToChild(startScreen);

        // Created only once and kept across reattachments; it must exist before onCreateView,
        // which skips binding mapsList when the adapter is null.
        if (mapsAdapter == null) {
            mapsAdapter = new MapListAdapter(getContext(), new ArrayList<>());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and wires everything. Later calls, such as after onDestroyView,
        // reuse rootView and skip setupViews and the data load.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_location_info, container, false);

            TextView textView = rootView.findViewById(R.id.text_note);
            ViewUtilsKt.setTextSafe(textView, AppUtils.getNoteText(requireContext()));

            Button locationAsStartButton = rootView.findViewById(R.id.button_location_as_start);
            // Both search buttons get handlers only while requests are enabled; otherwise they are
            // hidden.
            if(locationAsStartButton != null && !AppConfig.instance.isRequestDisabled()) {
                locationAsStartButton.setOnClickListener(new TariffSearchClickListener(true));
            } else {
                ViewUtilsKt.setVisibleOrGoneCompat(locationAsStartButton, false);
            }

            Button locationAsTargetButton = rootView.findViewById(R.id.button_location_as_target);
            if(locationAsTargetButton != null && !AppConfig.instance.isRequestDisabled()) {
                locationAsTargetButton.setOnClickListener(new TariffSearchClickListener(false));
            } else {
                ViewUtilsKt.setVisibleOrGoneCompat(locationAsTargetButton, false);
            }

            mapsList = rootView.findViewById(R.id.list_location_maps);
            if (mapsList != null && mapsAdapter != null) {
                mapsList.setAdapter(mapsAdapter);
                mapsList.setOnItemClickListener(new MapItemClickListener());
            }

            // Set before setupViews and before any MapPreviewTask can check it on its background
            // thread.
            viewCreated = true;
            setupViews();

            // observe data
            TariffLiveData tld = viewModel.mapDataSource;
            RecyclerView tariffsList = rootView.findViewById(R.id.list_overview_tariff);
            // In SIMPLE tariff layout mode the tariff list gets a transparent background.
            if (tariffsList != null && MainConfig.instance.getTariffLayoutMode() == MainConfig.TariffLayoutMode.SIMPLE) {
                tariffsList.setBackgroundColor(getContext().getResources().getColor(R.color.haf_transparent));
            }
            MutableLiveData<Boolean> tariffReadingLive = tld.refreshing;
            if(tariffsList != null) {
                AppUtils.bindVisibleOrGone(tariffsList, this, tariffReadingLive);
            }
            if(tariffsList != null) {
                // Each TariffListAdapter posted to products replaces the tariff list's adapter.
                tld.products.observe(this, new ProductsObserver(this, tariffsList));
            }
            Button showTariffListButton = rootView.findViewById(R.id.button_show_tariff_list);
            MutableLiveData<Boolean> tariffLoadingLive = tld.loading;
            if(showTariffListButton != null) {
                AppUtils.bindVisibleOrGone(showTariffListButton, this, tariffLoadingLive);
            }
            if (showTariffListButton != null) {
                showTariffListButton.setOnClickListener(new TariffButtonClickListener());
            }
            // The feature flag picks the sticky or the inline button. In sticky mode visibility is
            // bound to the surrounding container, otherwise to the button itself.
            boolean showStickyButton = AppConfig.featureFlags.isEnabled("TARIFF_EXTERNAL_CONTENT_BUTTON_STICKY", false);
            Button showExternalContentButton = rootView.findViewById(showStickyButton
                    ? R.id.button_external_content_sticky : R.id.button_external_content);
            View showExternalContentContainer = rootView.findViewById(R.id.button_external_content_sticky_container);
            View hideableView = (showStickyButton ? showExternalContentContainer : showExternalContentButton);
            MutableLiveData<Boolean> linkVisibleLive = tld.showTariffs;
            if(hideableView != null) {
                AppUtils.bindVisibleOrGone(hideableView, this, linkVisibleLive);
            }
            // Text and click wiring need only the chosen button, in
            // either mode.
            if(showExternalContentButton != null) {
                tld.tariff.observe(this, new ButtonTextObserver(this, showExternalContentButton));
                showExternalContentButton.setOnClickListener(new TariffContentClickListener());
            }

            // fetch data
            StationTableViewModel.ContextHolder contextHolder = viewModel.contextHolder;
            MainScreenHost host = talnolorContext;

            // The load starts only when a location is already set, and it runs on a plain new
            // thread.
            Location loc = contextHolder.getViewModel().getLocation().getValue();
            if (loc != null) {
                new Thread(new StationLoadTask(contextHolder, loc, host)).start();
            }
        } else {
            // An Android view can have only one parent, and the container adds the returned view
            // again, so the reused rootView is detached first.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // A map built by an earlier MapPreviewTask is embedded again in the current view.
        if (mapScreen != null) {
            addMapFragment();
        }
        if(app.util2.AppUtils.isInitialized) {
            // With isInitialized the map lives in the tablet map host, so the inline map container
            // is hidden.
            View requestMapContainer = rootView.findViewById(R.id.fragment_map);
            if(requestMapContainer != null) {
                requestMapContainer.setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    /**
     * Does nothing when isInitialized; callers check that mapScreen is set. It places the
     * current-location marker, then puts mapScreen into the fragment_map container with the child
     * fragment manager. commitAllowingStateLoss lets this run even after state is saved, and
     * executePendingTransactions makes the map fragment present before the progress view is
     * hidden.
     */
    public final void addMapFragment() {
        if (app.util2.AppUtils.isInitialized) {
            return;
        }

        clearMapMarkers(mapScreen);
        showMapLocation(mapScreen);

        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.fragment_map, mapScreen)
                .commitAllowingStateLoss();

        fm.executePendingTransactions();
        View view = rootView.findViewById(R.id.progress_map_init);
        if(view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a preview task only while no map exists; resumes that come before the task
        // finishes can start several tasks.
        if (!app.util2.AppUtils.isInitialized && mapScreen == null) {
            new Thread(new MapPreviewTask()).start();
        }
        // When the fragment is its own host, every resume marks tracking as pending.
        if (hostScreen == this) {
            trackPending = true;
        }
        trackScreenOnce();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Inside another host, becoming visible is the tracking trigger. Without an activity the
        // flag stays pending until the next onResume calls trackScreenOnce.
        if (isVisibleToUser && hostScreen != this) {
            trackPending = true;
            if (getActivity() != null) {
                trackScreenOnce();
            }
        }
    }

    /**
     * Clears the flag before sending, so repeated calls send nothing until a trigger sets it
     * again. It needs an attached activity, because requireActivity throws otherwise.
     */
    public final void trackScreenOnce() {
        if (!trackPending) {
            return;
        }
        trackPending = false;
        Webbug.trackScreen(requireActivity(), "wellalin-overview-info");

        Location location = viewModel.getLocation().getValue();
        // For example, a type 1 location reports "station"; any other location, or none, reports
        // "location".
        final String type = (location != null && location.getType() == 1) ?
                "station" : "location";
        Webbug.trackScreen(requireActivity(), "locationinfo", new Webbug.KeyValue("type", type));
    }

    public class DeparturesClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Location location = viewModel.getLocation().getValue();
            DateTime when;
            // With REQUEST_NOW_SETS_NOW_MODE enabled (the default), the request carries no time;
            // otherwise it carries the current DateTime.
            if (AppConfig.featureFlags.isEnabled("REQUEST_NOW_SETS_NOW_MODE", true)) {
                when = null;
            } else {
                when = new DateTime();
            }
            WellaLinRequest locationRequest = new WellaLinRequest(location, when, true);
            if (AppConfig.instance.isCombinedConnDepEnabled()) {
                CombinedConnDepFragment combinedFragment = new CombinedConnDepFragment(null);
                // The combined screen is navigated to first, and only then receives the location
                // request.
                getNavigator().navigate(combinedFragment, null, "combined_conn_dep", 12);
                combinedFragment.applyLocationRequest(locationRequest, LocationInfoFragment.this, true, false, false);
            } else {
                WellaLinLauncher.startSearch(getActivity(), getNavigator(), LocationInfoFragment.this, locationRequest, true);
            }
        }
    }

    public class TariffContentClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The link is opened only when both the link and the location exist; the current
            // location is written into the link object that the LiveData holds.
            ContentLink link = viewModel.mapDataSource.tariff.getValue();
            Location l = viewModel.getLocation().getValue();
            if(link != null && l != null) {
                link.location = l;
                AppSupport.openLink(getContext(), link, getNavigator(), talnolorContext, "tariffcontent-pressed");
            }
        }
    }

    public class TariffButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            final Location location;
            location = viewModel.getLocation().getValue();
            if(location != null) {
                TariffListFragment screen = new TariffListFragment(talnolorContext, hostScreen, location);
                getNavigator().navigate(screen, hostScreen, 7);
            }
        }
    }

    /**
     * Removes the marker and its layer only when both the map and the marker exist; the marker is
     * removed by the location that is current at the time of the call.
     */
    public final void clearMapMarkers(BasicMapScreen mapInstance) {
        Location location = viewModel.getLocation().getValue();
        if (mapInstance != null && mapLocationMarker != null) {
            mapInstance.removeLocationMarker(location);
            mapInstance.removeLayer(mapLocationMarker);
        }
    }

    /**
     * Stores the new marker in mapLocationMarker so a later clearMapMarkers can remove its layer.
     */
    public final void showMapLocation(BasicMapScreen mapInstance) {
        Location location = viewModel.getLocation().getValue();
        if (mapInstance != null && location != null) {
            mapLocationMarker = mapInstance.addLocationMarker(location);
            mapInstance.setSelectedLocation(location);
            mapInstance.addLayer(mapLocationMarker, true, null);
        }
    }

    /**
     * Static, and it holds the host through a WeakReference, so the map overlay button does not
     * keep the host alive; the host can be null on click.
     */
    public static class MapOpenClickListener implements View.OnClickListener {
        public final WeakReference<PageFragment> hostRef;
        public final MainScreenHost requestEnv;
        public final LocationInfoState viewModel;

        public MapOpenClickListener(MainScreenHost screenHost, PageFragment host, LocationInfoState viewModel) {
            this.requestEnv = screenHost;
            this.hostRef = new WeakReference<>(host);
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View view) {
            PageFragment host = hostRef.get();
            Location location = viewModel.viewModel.getLocation().getValue();

            // With MAP_PLANNER enabled (off by default), a planner ScreenRequest opens instead of
            // a map screen.
            if(AppConfig.featureFlags.isEnabled("MAP_PLANNER", false)) {
                ScreenRequest request = new ScreenRequest(requestEnv);
                request.setLocation(location);
                request.showWith(requestEnv.getNavigation(), host, false);
                return;
            }

            BasicMapScreen mapInstance;
            // Uses the "mobilitymap" configuration, and falls back to a default map screen when
            // that configuration is missing.
            try {
                mapInstance = new BasicMapScreen("mobilitymap", requestEnv, host, null, null, null, true);
            } catch (MissingConfigException e) {
                mapInstance = new BasicMapScreen(null, requestEnv, host);
            }
            if (location != null) {
                mapInstance.addLocationMarker(location);
            }
            // The map is shown before it is focused on the location.
            requestEnv.getNavigation().navigate(mapInstance, host, 7);
            if (location != null) {
                mapInstance.focusLocation(location, !app.util2.AppUtils.isInitialized);
            }
        }
    }

    public class TariffSearchClickListener implements View.OnClickListener {

        /**
         * Selects which end of the journey request receives the location and which change limit is
         * passed on.
         */
        public boolean openAsStart;

        public TariffSearchClickListener(boolean openAsStart) {
            this.openAsStart = openAsStart;
        }

        @Override
        public void onClick(View view) {
            // The location is resolved through getLocationOrMast before use. The stored request is
            // updated, with its time reset, and saved before the request screen opens.
            Location loc = viewModel.getLocation().getValue();
            JourneyRequest requestParams = ConnectionRequestStore.load();
            loc = Location.getLocationOrMast(loc);
            int maxChanges;
            if(openAsStart) {
                requestParams.startLocation = loc;
                // Start gets a limit of 200 and target gets 100; these values are passed unchanged
                // to setMaxChanges.
                maxChanges = 200;
            } else {
                requestParams.target = loc;
                maxChanges = 100;
            }
            requestParams.setRequestTime((DateTime) null, false);
            ConnectionRequestStore.save(requestParams);
            ScreenRequest request = new ScreenRequest(talnolorContext);
            request.setRequestParams(requestParams);
            request.setMaxChanges(maxChanges);
            request.showWith(getNavigator(), null, false);
        }
    }

    public class ProductsItemClickListener implements LineStatusAdapter.LineStatusListener {
        @Override
        public void onProductsItemClick(LineProductHolder product) {
            // Each tapped product line opens a LineInfoScreen on the host screen.
            getNavigator().navigate(new LineInfoScreen(talnolorContext, hostScreen, product), hostScreen, 7);
        }
    }

    public class MapItemClickListener implements CustomListView.ItemClickListener {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, int position) {
            MapListAdapter adapter = mapsAdapter;
            Objects.requireNonNull(adapter);
            OfflineMapPackage map;
            // Positions outside the current maps list are ignored; for example, position 3 with
            // three maps gives null, and nothing opens.
            if (position >= 0 && position < adapter.maps.size()) {
                map = adapter.maps.get(position);
            } else {
                map = null;
            }
            if (map != null) {
                NetworkMapFragment screen = new NetworkMapFragment(hostScreen, map);
                // With isInitialized the plan opens in the tablet map host; otherwise a full
                // screen is navigated to.
                if (app.util2.AppUtils.isInitialized) {
                    getTabletMapHost().requestMap(screen);
                } else {
                    getNavigator().navigate(screen, hostScreen, 7);
                }
            }
        }
    }

    /**
     * Waits one second on a background thread, then builds the preview map on the main thread,
     * provided a view was created.
     */
    public class MapPreviewTask implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                // ignore interruption
            }

            // An interrupted sleep just continues to these checks.
            if (!viewCreated) {
                return;
            }

            app.util2.AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // A task started by an earlier resume has already built the preview.
                    if (mapScreen != null) {
                        return;
                    }
                    // Built with the "preview" configuration; its overlay button opens the full
                    // map through MapOpenClickListener.
                    BasicMapScreen mapInstance = new BasicMapScreen("preview", talnolorContext, null, null, null, null, true);
                    mapInstance.bringOverlayToFront();
                    mapInstance.addOverlayButton(new MapOpenClickListener(talnolorContext, hostScreen, viewModel.mapModel),
                            mapInstance.getContext().getResources().getString(R.string.haf_descr_home_module_map));
                    mapScreen = mapInstance;
                    // mapScreen is kept even without a view, and the next onCreateView then embeds
                    // it.
                    if (viewCreated && getView() != null) {
                        addMapFragment();
                    }
                }
            });
        }
    }
}

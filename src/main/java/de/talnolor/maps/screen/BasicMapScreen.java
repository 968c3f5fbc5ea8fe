/*
 * Builds and runs a map page. The constructor reads the named map settings and creates the shared
 * map state, the live-map settings, the hint manager and a map component. onCreateView lays the
 * content, header, footer and flyout over the map, then re-applies everything recorded before a
 * view existed: padding, tile layers, marker layers, preview click settings and a flyout requested
 * early. Camera moves go through runOnMap, which queues them in pendingMapActions until the
 * component reports the map loaded; onViewCreated registers the callback that drains that queue.
 * Layers are tracked in markerLayers and tileLayers as well as in the component, so they can be
 * put back later. Map events reach ScreenMapListener, which forwards them to registered listeners
 * and opens or closes the flyout, while lifecycle callbacks start and stop the hint threads and
 * notify item callbacks.
 */
package de.talnolor.maps.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.config.NavigationController;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.StopSearch;
import app.data.TrainPart;
import app.data.Trip;
import app.flyout.data.CurrentLocationItem;
import app.flyout.data.FlyoutEvent;
import app.flyout.data.LocationItem;
import app.flyout.data.PointItem;
import app.flyout.data.RouteGeometry;
import app.livemap.controller.LiveMapController;
import app.livemap.controller.LocationMarkerController;
import app.livemap.controller.MapHintManager;
import app.livemap.controller.MapModeController;
import app.livemap.settings.OverlayListener;
import app.journey.StopInfo;
import app.map.MapComponentFactory;
import app.map.MapMarker;
import app.map.MarkerAnchor;
import app.map.MapStyle;
import app.map.MapViewListener;
import app.map.TileOverlayConfig;
import app.map.component.MapOptions;
import app.map.component.MapComponent;
import app.map.flyout.FlyoutProvider;
import app.map.flyout.LocationFlyout;
import app.map.flyout.SimpleLocationFlyout;
import app.map.flyout.WalkDirectionsFlyout;
import app.map.layers.ItemCallback;
import app.map.layers.MapListener;
import app.map.livemap.MapFollowController;
import app.map.overlay2.AbstractMarkerLayer;
import app.map.overlay2.JourneyOverlay;
import app.map.overlay2.LiveMapSettings;
import app.map.overlay2.MapHintConsumer;
import app.map.overlay2.SimpleMapHintConsumer;
import app.map.overlay2.ThreadMapHintConsumer;
import app.map.overlay2.MapConfigProvider;
import app.map.overlay2.MapSettings;
import app.map.overlay2.MobilityMapState;
import app.map.overlay2.RouteMarkerOverlay;
import app.map.overlay2.SimpleMarkerLayer;
import app.map.overlay2.SingleLocationOverlay;
import app.map.signet.MarkerInfoHost;
import app.mellarex.MellaRexViewModel;
import app.ui.location.INeedStationCallback;
import app.ui.location.LocationSelector;
import app.util.AppUtils;
import app.util2.CallbackList;
import app.util2.DrawableUtils;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.maps.flyout.Flyout;
import de.talnolor.maps.mellarex.MellaRexView;
import de.talnolor.maps.pojo.BoundingBox;
import de.talnolor.maps.view.BasicMapContent;
import de.talnolor.maps.view.BasicMapFooterView;
import de.talnolor.maps.view.BasicMapHeaderView;
import de.talnolor.maps.view.DefaultMapContent;
import de.talnolor.slidinguppanel.SlidingUpPanelLayout;
import de.talnolor.ui.view.RequestScreenMapInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map screen: a page with the map component of the configured style, the map content (buttons
 * over the map), the flyout at the bottom and the layers that the app puts on the map (stops,
 * routes, live vehicles, tiles). Each map is configured by name in the raw map configurations
 * ("mobilitymap", "livemap", "picker", "preview", ...); a screen without a name shows the
 * mobility map.
 */
public class BasicMapScreen extends PageFragment {

    /**
     * Used by the constructor in place of a null name, so a screen built without a name reads this
     * configuration.
     */
    public static final String DEFAULT_MAP = "mobilitymap";

    /** Switches the screen between the map and the location list of the map mode chooser. */
    public interface ListModeSwitcher {
        /**
         * Called by the map mode controller, which receives a ScreenListModeSwitcher in
         * onCreateView; that implementation opens a ListFlyout.
         */
        void showListMode();

        /**
         * The screen's implementation closes the flyout only while a ListFlyout is the active
         * provider.
         */
        void hideListMode();
    }

    // configuration
    public final String name;
    /**
     * The settings read once in the constructor from MapConfigProvider; a screen keeps them for
     * its whole life.
     */
    public final MapSettings mapConfiguration;
    /**
     * configuration and mapConfig are assigned the same object as mapConfiguration, so all three
     * names read identical settings.
     */
    public final MapSettings configuration;
    public final MapSettings mapConfig;
    public boolean overviewMode;
    /**
     * Only initialized here; none of the methods shown reads or writes it.
     */
    public boolean expandingMap = true;
    public boolean listFlyoutAllowed = true;
    /**
     * createLocationFlyout uses overviewButtonsMask when it is non-zero and otherwise falls back
     * to overviewButtonMask. For example, 0 and 3 give 3.
     */
    public int overviewButtonsMask = 0;
    public int overviewButtonMask = 0;
    /**
     * Kept in step by applyPreviewSettings: true exactly when a preview click listener is set.
     */
    public boolean previewClickable = false;
    public View.OnClickListener previewClickListener;
    public String previewContentDescription;
    public boolean expandMenuEnabled = false;
    /**
     * Written only through setExpanded and read through isMapExpanded(); no layout change follows
     * from it here.
     */
    public boolean isMapExpanded = false;
    public boolean shown = false;
    /**
     * True between onResume and onPause.
     */
    public boolean active = false;

    // map state: one MobilityMapState under the names its users give it
    public final MobilityMapState mobilityState;
    /**
     * mobilityMapState, mapState, listenerRegistry and layerManager are all the same
     * MobilityMapState instance as mobilityState.
     */
    public final MobilityMapState mobilityMapState;
    public final MobilityMapState mapState;
    public final MobilityMapState listenerRegistry;
    public final MobilityMapState layerManager;
    /**
     * Built in the constructor from the live-map part of the configuration. updateOfflineMessage
     * writes its filterActive flag.
     */
    public LiveMapSettings liveMapState;

    // map component and controllers
    public MapComponent mapComponent;
    /**
     * mapView and map alias mapComponent. They are set together only by setMapComponent, and
     * getZoomLevel reads mapView, so replacing the component any other way would leave the aliases
     * stale.
     */
    public MapComponent mapView;
    public MapComponent map;
    public BasicMapContent mapContent;
    public BasicMapHeaderView headerView;
    public BasicMapFooterView footerView;
    /**
     * Null unless the configuration enables the live map; every use checks for null. mapController
     * is the same object.
     */
    public LiveMapController liveMapController;
    public LiveMapController mapController;
    public MapModeController modeController;
    /**
     * Created together with the live map controller, so it is null whenever the live map is off.
     */
    public MapFollowController followController;
    /**
     * Created in onCreateView. Before then, addMarker returns null and setSelectedLocation stores
     * the location without drawing it.
     */
    public LocationMarkerController selectedLocationHolder;
    public MapHintManager hintManager;
    /**
     * progressHandler and notificationBar are aliases of hintManager.
     */
    public MapHintManager progressHandler;
    public MapHintManager notificationBar;
    public MellaRexView mellaRexView;
    public MellaRexViewModel mellaRexModel;
    public RequestScreenMapInputLayout mapInputLayout;

    // views
    public View previewView;
    public RelativeLayout mapArea;
    /**
     * Null until onCreateView. While it is null, showFlyout parks its provider in pendingFlyout.
     */
    public Flyout flyout;
    /**
     * Holds the last provider requested before the flyout existed; a later request overwrites it,
     * and null cancels it. onCreateView shows it once and clears it.
     */
    public FlyoutProvider pendingFlyout;
    public View.OnClickListener flyoutClickListener;
    public String flyoutClickDescription;
    public View.OnClickListener overlayButtonListener;
    public String overlayButtonDescription;
    /**
     * Set only by bringOverlayToFront and never cleared here.
     */
    public boolean overlayInFront = false;
    /**
     * Kept so onCreateView can apply padding set before the view existed. applyMapPaddingTop reads
     * them to change one side and keep the others.
     */
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;

    // the picker: where a location chosen on the map goes
    public INeedStationCallback locationCallback;
    /**
     * Passed, with destinationMode, to each provider's setAnchor together with locationCallback.
     */
    public int startMode;
    public int destinationMode;

    // listeners and layers
    public final List<MapListener> mapListeners = new CopyOnWriteArrayList<>();
    public final List<MapListener> resultListeners = new CopyOnWriteArrayList<>();
    public final CallbackList<ItemCallback> itemCallbacks = new CallbackList<>();
    /**
     * Each marker layer this screen has put on the map, in order added. Kept besides the component
     * so updateMap and onCreateView can restore them.
     */
    public final List<AbstractMarkerLayer> markerLayers = new ArrayList<>();
    /**
     * Tile layers added through addLayer; onCreateView adds each of them to the component again.
     */
    public final List<TileOverlayConfig> tileLayers = new ArrayList<>();
    /**
     * Actions from runOnMap that arrived before the map was loaded, run in insertion order by the
     * callback registered in onViewCreated.
     */
    public final List<Runnable> pendingMapActions = new ArrayList<>();
    public Location selectedLocation;
    /**
     * The marker returned for selectedLocation; a non-null value tells setSelectedLocation to
     * clear the old mark first.
     */
    public MarkerInfoHost selectedMarker;
    public GeoPoint highlightedPoint;
    /**
     * Kept for reference; setProductSelectionListener also adds it to resultListeners, which is
     * where it receives events.
     */
    public MapListener productSelectionListener;

    public BasicMapScreen(String name, MainScreenHost host, PageFragment parent) {
        // No content, header or footer views, and not in overview mode; onCreateView then falls
        // back to DefaultMapContent.
        this(name, host, parent, null, null, null, false);
    }

    /**
     * Reads the map configuration of the given name; a name that no configuration holds throws
     * MissingConfigException.
     */
    public BasicMapScreen(String name, MainScreenHost host, PageFragment parent, BasicMapContent content,
                          BasicMapHeaderView headerView, BasicMapFooterView footerView, boolean overviewMode) {
        // Only the host is handed up. The parent page is stored in both parent fields, and
        // onViewCreated uses parentPageFragment to announce the screen.
        super(host);
        this.name = name != null ? name : DEFAULT_MAP;
        this.parentPage = parent;
        this.parentPageFragment = parent;
        this.overviewMode = overviewMode;
        this.mapContent = content;
        this.headerView = headerView;
        this.footerView = footerView;
        Context context = host.getContext();
        if (parent != null) {
            // a map opened from a screen has a title of its own, the stack's is its first screen's
            title = context.getString(R.string.haf_title_stationlist_map);
        }
        // Everything below depends on this object: the map state, the live-map settings and the
        // component are all built from it.
        mapConfiguration = MapConfigProvider.getMapConfig(context, this.name);
        configuration = mapConfiguration;
        mapConfig = mapConfiguration;
        mobilityState = new MobilityMapState(mapConfiguration);
        mobilityMapState = mobilityState;
        mapState = mobilityState;
        listenerRegistry = mobilityState;
        layerManager = mobilityState;
        // The live-map settings are keyed by the screen's name, so screens with different names
        // keep separate live-map state.
        liveMapState = new LiveMapSettings(this.name, mapConfiguration.getLiveMap(), mapConfiguration);
        hintManager = new MapHintManager(context);
        progressHandler = hintManager;
        notificationBar = hintManager;
        // The component exists from construction on, long before any view. Layer and padding calls
        // made early therefore reach it directly, and onCreateView only has to attach it.
        setMapComponent(createMapComponent(context, mapConfiguration));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.haf_screen_map, container, false);
        Context context = requireContext();
        mapArea = root.findViewById(R.id.frag_map_container);
        // The callback is set before any layer goes on the map, so events from layers restored
        // below already reach ScreenMapListener.
        mapComponent.setMapCallback(new ScreenMapListener());
        if (mapContent == null) {
            mapContent = new DefaultMapContent(context);
        }
        // The same content instance can survive from an earlier view or be handed in from
        // elsewhere; a view can have only one parent, so it is detached first.
        if (mapContent.getParent() instanceof ViewGroup) {
            ((ViewGroup) mapContent.getParent()).removeView(mapContent);
        }
        // Added before the header and footer. In a RelativeLayout, later children draw on top, so
        // the bars sit above the content.
        mapArea.addView(mapContent, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addBarView(headerView, RelativeLayout.ALIGN_PARENT_TOP);
        addBarView(footerView, RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Needs the component, which is why it is created here rather than in the constructor.
        selectedLocationHolder = new LocationMarkerController(context, mapComponent);
        if (mapConfiguration.isLiveMapEnabled()) {
            liveMapController = new LiveMapController(context, mapConfiguration, this, mobilityState, liveMapState);
            mapController = liveMapController;
            followController = new MapFollowController(this, liveMapController);
        }
        modeController = new MapModeController(context, this, mapComponent, new ScreenListModeSwitcher());
        // Attached after modeController exists because the content receives it.
        mapContent.attach(this, modeController, mapConfiguration);
        // The flyout is only created here. Once it exists, showFlyout stops parking providers in
        // pendingFlyout.
        flyout = new Flyout(context, root.findViewById(R.id.map_flyout_panel), root.findViewById(R.id.map_flyout_header),
                root.findViewById(R.id.map_flyout_content), root.findViewById(R.id.map_flyout_footer), mapArea,
                getChildFragmentManager(), getViewLifecycleOwner());
        previewView = root.findViewById(R.id.map_preview_overlay);
        // A preview listener set directly wins over one set via addOverlayButton; the same order
        // applies to the description.
        applyPreviewSettings(previewClickListener != null ? previewClickListener : overlayButtonListener,
                previewContentDescription != null ? previewContentDescription : overlayButtonDescription);
        // The component receives the stored sides in the order top, left, bottom, right, the same
        // order setPadding uses.
        mapComponent.setPadding(paddingTop, paddingLeft, paddingBottom, paddingRight);
        // Re-adds each recorded marker layer that the component does not hold, for example after
        // the view was rebuilt.
        updateMap();
        for (TileOverlayConfig layer : tileLayers) {
            mapComponent.addLayer(layer);
        }
        // Replayed only now that the flyout exists. The field is cleared before showing, so
        // showFlyout cannot park the same provider again.
        if (pendingFlyout != null) {
            FlyoutProvider provider = pendingFlyout;
            pendingFlyout = null;
            showFlyout(provider, false);
        }
        return root;
    }

    /** Puts the header or footer view at the top or bottom of the map. */
    public final void addBarView(@Nullable View bar, int rule) {
        // A screen without a header or footer passes null and gets nothing added.
        if (bar == null) {
            return;
        }
        // Detaching first lets the same bar view be re-added when the view is created again.
        if (bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The rule is a RelativeLayout alignment such as ALIGN_PARENT_TOP or ALIGN_PARENT_BOTTOM.
        // The bar spans the full width and wraps its height.
        params.addRule(rule);
        mapArea.addView(bar, params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment mapFragment = mapComponent.getMapFragment();
        // The isAdded check keeps a fragment that is already attached from being placed twice.
        // commitNow runs the transaction immediately instead of scheduling it.
        if (mapFragment != null && !mapFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.map_component_container, mapFragment).commitNow();
        }
        // Drains actions queued by runOnMap before the map loaded. After loading, runOnMap runs
        // actions directly, so nothing new lands in the queue.
        mapComponent.runWhenMapIsLoaded(() -> {
            // A copy is run and the list cleared first, so an action that touches
            // pendingMapActions does not disturb the loop.
            List<Runnable> actions = new ArrayList<>(pendingMapActions);
            pendingMapActions.clear();
            for (Runnable action : actions) {
                action.run();
            }
        });
        PageFragment parent = parentPageFragment;
        // The parent is told only when it declares support for this screen.
        if (parent != null && parent.supportsMapScreen(this)) {
            parent.onMapScreenAttached(this);
        }
    }

    /** The item callbacks (live map, map content) start and stop with the screen. */
    @Override
    public void onStart() {
        super.onStart();
        // Notified after the superclass starts; onStop notifies before the superclass stops, so
        // callbacks only see a started fragment.
        notifyItemCallbacks(FlyoutEvent.LifecycleEvent.START);
    }

    @Override
    public void onStop() {
        // Mirrors onStart: callbacks hear STOP while the fragment is still started.
        notifyItemCallbacks(FlyoutEvent.LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hints start on resume and stop on pause, so no hint thread runs while the screen is in
        // the background.
        active = true;
        startHints();
        // The refresh is scheduled only when the live map exists and is currently enabled.
        if (liveMapController != null && liveMapController.isEnabled()) {
            liveMapController.scheduleRefresh();
        }
        notifyItemCallbacks(FlyoutEvent.LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Reverse order of onResume: the flag drops and threads are told to stop before callbacks
        // hear PAUSE.
        active = false;
        stopHints();
        notifyItemCallbacks(FlyoutEvent.LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Callbacks are told first, while the flyout and content are still in place.
        notifyItemCallbacks(FlyoutEvent.LifecycleEvent.ONDESTROY);
        if (flyout != null) {
            // Closed so no flyout survives into the next view; the next view builds a new Flyout.
            flyout.close(true);
        }
        if (mapArea != null && mapContent != null) {
            // Only the view is removed; the field keeps the content so onCreateView can add the
            // same instance again.
            mapArea.removeView(mapContent);
        }
        super.onDestroyView();
    }

    /** Starts the threads that show the hints, the loading notes and the background tasks. */
    @SuppressWarnings("unchecked")
    public final void startHints() {
        // Needs the map area to find hint views. A non-empty pendingHints means threads are
        // already running, so a second call without stopHints does nothing.
        if (mapArea == null || !hintManager.pendingHints.isEmpty()) {
            return;
        }
        // One SimpleMapHintConsumer per hint type that has a queue, each reading that type's queue
        // and showing in its view.
        for (TalnolorDataTypes.MapHintType type : hintManager.hintQueues.keySet()) {
            hintManager.pendingHints.add(new SimpleMapHintConsumer(type, hintManager.hintQueues.get(type), hintManager.getHintView(type, mapArea)));
        }
        TalnolorDataTypes.MapHintType task = TalnolorDataTypes.MapHintType.BACKGROUND_TASK;
        // Background tasks get a ThreadMapHintConsumer that reads from taskQueues instead of
        // hintQueues; postBackgroundTask in the layer listeners feeds this path.
        hintManager.pendingHints.add(new ThreadMapHintConsumer(requireContext(), task, hintManager.taskQueues.get(task), hintManager.getHintView(task, mapArea)));
        // Threads start only after all consumers are in the list.
        for (MapHintConsumer consumer : hintManager.pendingHints) {
            consumer.thread.start();
        }
    }

    /** Ends each hint thread with its stop token. */
    @SuppressWarnings("unchecked")
    public final void stopHints() {
        for (MapHintConsumer consumer : hintManager.pendingHints) {
            // The token goes through the queue, so a consumer ends after items already queued
            // ahead of it.
            consumer.queue.offer(consumer.stopToken);
        }
        // Clearing lets the next startHints build fresh consumers instead of returning early.
        hintManager.pendingHints.clear();
    }

    public final void notifyItemCallbacks(FlyoutEvent.LifecycleEvent event) {
        // Each call wraps the event in a new FlyoutEvent and hands every callback in the list an
        // OverlayListener that carries this screen.
        itemCallbacks.forEach(new OverlayListener(this, new FlyoutEvent(event)));
    }

    /** Makes the map component of the style that the app configures (MAP_STYLE). */
    public static MapComponent createMapComponent(Context context, MapSettings settings) {
        // The factory is created on first use and stored in a static field, so all screens share
        // one factory and its style.
        if (MapComponentFactory.instance == null) {
            MapComponentFactory.instance = new MapComponentFactory();
        }
        MapComponentFactory factory = MapComponentFactory.instance;
        // Only OSM selects the first class name; every other style gets the second.
        String className = factory.style == MapStyle.OSM
                ? "de.talnolor.haconmap.component.HaconMapComponent"
                : "de.talnolor.googlemap.component.GoogleMapComponent";
        return factory.instantiateComponent(className, context, settings);
    }

    public final void setMapComponent(MapComponent component) {
        // The only place the three aliases are written, which keeps them pointing at one
        // component.
        mapComponent = component;
        mapView = component;
        map = component;
    }

    /** Runs the action once the map is loaded, right away when it is. */
    public final void runOnMap(Runnable action) {
        // Checked on each call. Before onViewCreated registers its drain callback, queued actions
        // wait until the map finishes loading.
        if (mapComponent.isMapLoaded()) {
            action.run();
        } else {
            pendingMapActions.add(action);
        }
    }

    public boolean isInitialized() {
        return mapComponent.isMapLoaded();
    }

    public MapSettings getCurrentConfiguration() {
        return mapConfiguration;
    }

    /** The map's zoom level. */
    public float getZoomLevel() {
        // Reads the alias mapView, which setMapComponent keeps equal to mapComponent.
        return mapView.getZoomLevel();
    }

    public MapSettings getMobilitySettings() {
        return mapConfiguration;
    }

    public BasicMapScreen getMapControls() {
        return this;
    }

    @Nullable
    public MapFollowController getFollowController() {
        return followController;
    }

    public boolean isMapHeaderEnabled() {
        return headerView != null;
    }

    public boolean isLiveMapButtonVisible() {
        // Both the live map and its live mode must be enabled in the configuration.
        return mapConfiguration.isLiveMapEnabled() && mapConfiguration.isLiveEnabled();
    }

    public boolean isMapExpanded() {
        return isMapExpanded;
    }

    public void setExpanded(boolean expanded) {
        isMapExpanded = expanded;
    }

    // ---- camera

    public void zoomTo(MapOptions options) {
        // Goes through runOnMap, so a zoom requested before the map loads is applied once it has
        // loaded.
        runOnMap(() -> mapComponent.zoom(options));
    }

    public void zoomTo(GeoPoint[] points) {
        // Only points are set; all other options stay at MapOptions defaults.
        MapOptions options = new MapOptions();
        options.points = points;
        zoomTo(options);
    }

    public void applyMapOptions(MapOptions options) {
        zoomTo(options);
    }

    public void setCenter(@Nullable GeoPoint center) {
        if (center == null) {
            return;
        }
        // A single point makes the component frame just that spot.
        zoomTo(new GeoPoint[]{center});
    }

    /** Shows the whole area of the map's configuration. */
    public void zoomToBounds() {
        // With no bounding box in the configuration, nothing happens.
        BoundingBox box = mapConfiguration.getBoundingBox();
        if (box != null) {
            // Two corners frame the area. For example, a box from (50.0, 8.0) to (50.2, 8.4) zooms
            // to those two GeoPoints.
            zoomTo(new GeoPoint[]{
                    new GeoPoint(box.getLowerLeftLatitude(), box.getLowerLeftLongitude()),
                    new GeoPoint(box.getUpperRightLatitude(), box.getUpperRightLongitude())});
        }
    }

    /** Shows the selected location, else the configured area. */
    public void zoomToLocation() {
        // Falls back to the configured area when nothing is selected or the selection has no
        // coordinates.
        if (selectedLocation != null && selectedLocation.getPoint() != null) {
            zoomTo(new GeoPoint[]{selectedLocation.getPoint()});
        } else {
            zoomToBounds();
        }
    }

    public void zoomToLayer(AbstractMarkerLayer layer, boolean animate, @Nullable MapOptions options) {
        // When options are given, their points field is overwritten with the layer's points, so
        // the caller's object is changed.
        MapOptions zoom = options != null ? options : new MapOptions();
        List<GeoPoint> points = new ArrayList<>();
        if (layer.items != null) {
            for (MapMarker marker : layer.items) {
                // Markers without a location or point are skipped. A layer with three markers, one
                // of them without a point, is framed by two points.
                if (marker.getLocation() != null && marker.getLocation().getPoint() != null) {
                    points.add(marker.getLocation().getPoint());
                }
            }
        }
        // An empty layer or one with no usable points leaves the camera where it is.
        if (!points.isEmpty()) {
            zoom.points = points.toArray(new GeoPoint[0]);
            zoomTo(zoom);
        }
    }

    public void resetViewport() {
        runOnMap(() -> mapComponent.resetViewport());
    }

    public void reset() {
        // The selection and highlight are cleared, then the flyout is closed, then the viewport is
        // reset once the map is loaded.
        clearSelection();
        showFlyout(null, false);
        resetViewport();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        // The component takes its arguments in the order top, left, bottom, right; the stored
        // fields make sure onCreateView re-applies the same values.
        mapComponent.setPadding(top, left, bottom, right);
    }

    public void onMapPaddingChanged(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void applyMapPaddingTop(int top) {
        // Only the top changes; the other sides keep their stored values.
        setPadding(paddingLeft, top, paddingRight, paddingBottom);
    }

    // ---- layers

    public void addLayer(TileOverlayConfig layer) {
        // Equal configs are not added twice. The list entry lets onCreateView add the layer to a
        // new view.
        if (!tileLayers.contains(layer)) {
            tileLayers.add(layer);
            mapComponent.addLayer(layer);
        }
    }

    public void removeLayer(TileOverlayConfig layer) {
        // The component is told only if the layer was in the list, so removing an unknown layer
        // does nothing.
        if (tileLayers.remove(layer)) {
            mapComponent.removeLayer(layer);
        }
    }

    public void addTileOverlay(TileOverlayConfig layer) {
        addLayer(layer);
    }

    public void removeTileOverlay(TileOverlayConfig layer) {
        removeLayer(layer);
    }

    /** Puts the layer on the map; zoom frames it, with the options when given. */
    public void addLayer(AbstractMarkerLayer layer, boolean zoom, @Nullable MapOptions options) {
        // A null layer is ignored, so callers can pass results that may be missing.
        if (layer == null) {
            return;
        }
        // A layer already on the screen is not added again, but a zoom request for it is still
        // carried out.
        if (!markerLayers.contains(layer)) {
            markerLayers.add(layer);
            mapComponent.addMapData(layer);
        }
        if (zoom) {
            zoomToLayer(layer, true, options);
        }
    }

    public AbstractMarkerLayer addLayer(AbstractMarkerLayer layer) {
        addLayer(layer, false, null);
        return layer;
    }

    public void showLayer(AbstractMarkerLayer layer, boolean zoom, @Nullable MapOptions options) {
        addLayer(layer, zoom, options);
    }

    public void addMarkerLayer(AbstractMarkerLayer layer) {
        addLayer(layer, false, null);
    }

    public void addOverlay(AbstractMarkerLayer layer) {
        addLayer(layer, false, null);
    }

    public void showOverlay(AbstractMarkerLayer layer) {
        addLayer(layer, true, null);
    }

    /**
     * Puts the layer on the map; zoom frames it, keeping markerOffset pixels (how far the first
     * marker's icon stands above its point, RouteMarkerOverlay.getMarkerOffset) free at the top.
     */
    public void showOverlay(AbstractMarkerLayer layer, boolean zoom, @Nullable Integer markerOffset) {
        if (zoom && markerOffset != null) {
            // The top padding is only raised, never lowered. With a padding of 20 and an offset of
            // 48 it becomes 48; with an offset of 10 it stays 20. The raised padding remains after
            // the zoom.
            applyMapPaddingTop(Math.max(paddingTop, markerOffset));
        }
        addLayer(layer, zoom, null);
    }

    public void showMapData(AbstractMarkerLayer layer) {
        addLayer(layer, true, null);
    }

    public void removeLayer(AbstractMarkerLayer layer) {
        if (layer == null) {
            return;
        }
        // The list entry goes regardless; the component is asked only when it holds the layer.
        markerLayers.remove(layer);
        if (mapComponent.hasMapData(layer)) {
            mapComponent.removeMapData(layer);
        }
    }

    public void removeOverlay(AbstractMarkerLayer layer) {
        removeLayer(layer);
    }

    public void removeMapData(AbstractMarkerLayer layer) {
        removeLayer(layer);
    }

    /** Puts each layer of the screen back on the map, after the map was cleared. */
    public void updateMap() {
        for (AbstractMarkerLayer layer : markerLayers) {
            // hasMapData keeps layers the component still holds from being added twice.
            if (!mapComponent.hasMapData(layer)) {
                mapComponent.addMapData(layer);
            }
        }
    }

    /** Drops the tile layers of the map modes. */
    public void clearLayerSets() {
        // Iterates over a copy because removeLayer removes from tileLayers; looping over the live
        // list would throw ConcurrentModificationException.
        for (TileOverlayConfig layer : new ArrayList<>(tileLayers)) {
            removeLayer(layer);
        }
    }

    public MapDataListener createMapDataListener(ConnectionPart part) {
        return new MapDataListener(part);
    }

    /** A layer of the trip's route and stops. */
    public AbstractMarkerLayer createLayer(Trip journey, boolean hideStopovers) {
        // The listener has no connection part, so layers it builds go onto this screen's map.
        return new JourneyOverlay(requireHostContext(), journey, new MapDataListener(), hideStopovers).initialize();
    }

    /** A layer of the connection's route with its change points. */
    public AbstractMarkerLayer createLayer(Connection connection, @Nullable MapViewListener listener) {
        // Without a caller's listener, a MapDataListener is used, so the route layer reports to
        // this screen.
        return new RouteMarkerOverlay(requireHostContext(), connection, listener != null ? listener : new MapDataListener()).initialize();
    }

    public AbstractMarkerLayer addConnectionLayer(Connection connection, @Nullable MapViewListener listener) {
        AbstractMarkerLayer layer = createLayer(connection, listener);
        addLayer(layer, false, null);
        return layer;
    }

    /** Shows the connection on the map, framed. */
    public AbstractMarkerLayer showConnection(Connection connection, @Nullable MapOptions options) {
        AbstractMarkerLayer layer = createLayer(connection, null);
        // Added with zoom, so the map frames all of the route's markers; the given options are
        // reused for that zoom.
        addLayer(layer, true, options);
        return layer;
    }

    public AbstractMarkerLayer showJourneyRoute(Trip trip, boolean zoom) {
        AbstractMarkerLayer layer = createLayer(trip, false);
        addLayer(layer, zoom, null);
        return layer;
    }

    /** Shows the connection's layer and the given section of it; zoom frames the section. */
    public void showConnectionSection(Connection connection, ConnectionPart section, AbstractMarkerLayer connectionLayer, boolean zoom) {
        // The whole connection's layer is added first, without zoom; a zoom then frames only the
        // section.
        addLayer(connectionLayer, false, null);
        AbstractMarkerLayer sectionLayer = addSectionOverlay(connection, section);
        if (zoom) {
            zoomToLayer(sectionLayer, true, null);
        }
    }

    /** The section of a connection: a train part as its own line, else the whole connection. */
    public AbstractMarkerLayer addSectionOverlay(Connection connection, ConnectionPart section) {
        // A train part gets its own layer with a listener carrying the part. Any other part type
        // yields a new layer of the entire connection, added next to the one already shown.
        AbstractMarkerLayer layer = section instanceof TrainPart
                ? new SingleLocationOverlay(requireHostContext(), (TrainPart) section, createMapDataListener(section)).initialize()
                : createLayer(connection, null);
        addLayer(layer, false, null);
        return layer;
    }

    /** The stops of a stop search as markers, or an empty layer for none. */
    public AbstractMarkerLayer createOverlay(@Nullable StopSearch stops) {
        // With no search, the layer is still created and added, just without markers.
        Vector<MapMarker> markers = new Vector<>();
        if (stops != null) {
            for (app.data.StopInfo stop : stops.getStops()) {
                markers.add(createMarker(stop.getLocation()));
            }
        }
        AbstractMarkerLayer layer = new SimpleMarkerLayer(requireHostContext(), markers, new MarkerTapListener()).initialize();
        addLayer(layer, false, null);
        return layer;
    }

    public AbstractMarkerLayer getLocationLayer(Location location) {
        Vector<MapMarker> markers = new Vector<>();
        markers.add(createMarker(location));
        // Unlike addLocationMarker, the layer is returned without being put on the map.
        return new SimpleMarkerLayer(requireHostContext(), markers, new MarkerTapListener()).initialize();
    }

    public final MapMarker createMarker(Location location) {
        Context context = requireHostContext();
        // The marker bitmap is twice the configured radius, so a radius of 12 px gives a 24 px
        // bitmap.
        int size = context.getResources().getDimensionPixelSize(R.dimen.haf_map_location_marker_radius) * 2;
        return new MapMarker(location, 0, MarkerAnchor.NORMAL, DrawableUtils.decodeScaledBitmap(context, R.drawable.haf_map_marker, size));
    }

    public AbstractMarkerLayer addLocationMarker(Location location) {
        AbstractMarkerLayer layer = getLocationLayer(location);
        addLayer(layer, false, null);
        return layer;
    }

    public void removeLocationMarker(Location location) {
        removeLocation(location);
    }

    public Context requireHostContext() {
        // getContext is null while the fragment is detached; the host's context covers layers
        // built before or after the view exists.
        return getContext() != null ? getContext() : talnolorContext.getContext();
    }

    // ---- locations and markers

    public MarkerInfoHost addMarker(Location location) {
        // Returns null before onCreateView has created the location marker controller.
        return selectedLocationHolder != null ? selectedLocationHolder.showLocation(location) : null;
    }

    public void removeLocation(Location location) {
        if (location != null) {
            // The marker is removed from the component; the selection is dropped only when it
            // equals the removed location.
            mapComponent.removeMarker(location);
        }
        if (location != null && location.equals(selectedLocation)) {
            selectedLocation = null;
        }
    }

    public void hideLocation(Location location) {
        removeLocation(location);
    }

    @Nullable
    public Location getSelectedLocation() {
        return selectedLocation;
    }

    /** Marks the location on the map; null clears the mark. */
    public void setSelectedLocation(@Nullable Location location) {
        // The old mark is cleared by showing null. A non-null selectedMarker always came from the
        // holder, so the holder exists here.
        if (selectedMarker != null) {
            selectedLocationHolder.showLocation(null);
        }
        selectedLocation = location;
        // Before onCreateView there is no holder; the location is stored but not drawn, and
        // selectedMarker stays null.
        selectedMarker = location != null && selectedLocationHolder != null ? selectedLocationHolder.showLocation(location) : null;
    }

    public void clearSelection() {
        setSelectedLocation(null);
        highlightLocation(null);
    }

    public void highlightLocation(@Nullable GeoPoint point) {
        // Null only clears the field; the start marker on the map is left as it is.
        highlightedPoint = point;
        if (point != null && selectedLocationHolder != null) {
            selectedLocationHolder.updateStartMarker(point);
        }
    }

    /** Shows the location with its flyout; zoom centres the map on it. */
    public void showLocation(Location location, boolean zoom) {
        showLocation(location, zoom, false);
    }

    public void showLocation(Location location, boolean zoom, boolean realtime) {
        setSelectedLocation(location);
        // Requires a non-null location. A location without coordinates is still selected and gets
        // its flyout, but the camera stays put.
        if (zoom && location.getPoint() != null) {
            zoomTo(new GeoPoint[]{location.getPoint()});
        }
        // The flyout opens with animation; before the view exists, showFlyout parks it in
        // pendingFlyout.
        showFlyout(createLocationFlyout(location, null), true);
    }

    public void showLocationSelected(Location location, boolean zoom) {
        showLocation(location, zoom, false);
    }

    public void focusLocation(Location location, boolean zoom) {
        setSelectedLocation(location);
        if (zoom && location.getPoint() != null) {
            zoomTo(new GeoPoint[]{location.getPoint()});
        }
    }

    /** A picker's flyout offers start and destination; other maps show the stop's details. */
    public FlyoutProvider createLocationFlyout(Location location, @Nullable StopSearch stopSearch) {
        if (locationCallback != null) {
            // The stop search is not used on this path; the mask falls back from
            // overviewButtonsMask to overviewButtonMask when the first is zero.
            return new SimpleLocationFlyout(talnolorContext, location, this,
                    overviewButtonsMask != 0 ? overviewButtonsMask : overviewButtonMask);
        }
        return new LocationFlyout(talnolorContext, location, this, stopSearch);
    }

    public void setPositionMarker(@DrawableRes int icon, int accuracyTint) {
        // Only the icon resource is passed on; the first argument passed to the component is null.
        mapComponent.setAlternateMyLocationIcon(null, icon);
    }

    public void setPositionMarkerOffset(int x, int y) {
    }

    /** Turns the live map's station filter on or off, as the stop's flyout opens or closes. */
    public void setTrack(boolean track) {
        // Delegates to updateOfflineMessage, which sets the live map's station filter.
        updateOfflineMessage(track);
    }

    // ---- the picker

    public void setLocationCallback(@Nullable INeedStationCallback callback, int startMode, int destinationMode) {
        this.locationCallback = callback;
        this.startMode = startMode;
        this.destinationMode = destinationMode;
        // A provider already on screen is anchored immediately; later ones are anchored in
        // showFlyout. A null callback leaves an anchored provider as it is.
        if (callback != null && flyout != null && flyout.activeProvider != null) {
            flyout.activeProvider.setAnchor(callback, startMode, destinationMode);
        }
    }

    public void setResultCallback(@Nullable INeedStationCallback callback, int startMode, int destinationMode) {
        setLocationCallback(callback, startMode, destinationMode);
    }

    /** The input that a location chosen on the map fills. */
    public void setAnchorView(INeedStationCallback input, int startMode, int destinationMode) {
        setLocationCallback(input, startMode, destinationMode);
    }

    public NavigationController provideTalnolorViewNavigation() {
        // Unlike the two methods below, this returns the navigator from getNavigator rather than
        // asking talnolorContext.
        return getNavigator();
    }

    public NavigationController getNavigation() {
        return talnolorContext.getNavigation();
    }

    public NavigationController getScreenNavigation() {
        return talnolorContext.getScreenNavigation();
    }

    public void initLocation(LocationSelector selector, int startMode, int destinationMode) {
        setLocationCallback(selector, startMode, destinationMode);
    }

    // ---- flyout

    /** Shows the provider in the flyout; null closes it. */
    public void showFlyout(@Nullable FlyoutProvider provider, boolean animate) {
        if (flyout == null) {
            // A parked provider replaces any earlier one; null cancels a parked one.
            pendingFlyout = provider;
            return;
        }
        // Anchored before show, so a picker's provider knows where a chosen location goes when it
        // appears.
        if (provider != null && locationCallback != null) {
            provider.setAnchor(locationCallback, startMode, destinationMode);
        }
        flyout.show(provider, animate);
        // Run after each show, including a close with null.
        onFlyoutAttached(provider, animate);
    }

    public void setFlyout(@Nullable FlyoutProvider provider) {
        showFlyout(provider, false);
    }

    /** Called each time a provider is shown in the flyout (or null when it closes). */
    public void onFlyoutAttached(@Nullable FlyoutProvider provider, boolean animate) {
        // Shows the provider again when the flyout's active provider differs from it; null and an
        // already active provider do nothing.
        if (provider != null && flyout != null && flyout.activeProvider != provider) {
            showFlyout(provider, animate);
        }
    }

    public void setFlyoutClickListener(View.OnClickListener listener, String description) {
        flyoutClickListener = listener;
        flyoutClickDescription = description;
        // The listener also becomes the preview overlay's listener, replacing any set before.
        applyPreviewSettings(listener, description);
    }

    public void addOverlayButton(View.OnClickListener listener, String description) {
        overlayButtonListener = listener;
        overlayButtonDescription = description;
        applyPreviewSettings(listener, description);
    }

    /** A preview map opens the full map on a tap of the overlay above it. */
    public void applyPreviewSettings(@Nullable View.OnClickListener listener, @Nullable String description) {
        // The fields are stored even without a view, so onCreateView can apply them later.
        previewClickListener = listener;
        previewContentDescription = description;
        previewClickable = listener != null;
        if (previewView != null) {
            previewView.setOnClickListener(listener);
            previewView.setClickable(listener != null);
            previewView.setContentDescription(description);
            // The overlay is visible and clickable only while a listener is set; null hides it
            // with GONE.
            previewView.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // Keeps the current description and changes only the listener.
        applyPreviewSettings(listener, previewContentDescription);
    }

    public void bringOverlayToFront() {
        overlayInFront = true;
        mapComponent.bringToFront();
    }

    public void showWalkDirections(Connection connection, ConnectionPart section, AbstractMarkerLayer overlay, boolean expand) {
        // Only train parts get walk directions; any other part leaves the flyout as it is. The
        // last argument tells the flyout whether an overlay was given.
        if (section instanceof TrainPart) {
            showFlyout(new WalkDirectionsFlyout(requireHostContext(), connection, (TrainPart) section, this, overlay, overlay != null), true);
        }
    }

    // ---- hints

    public void showHint(@StringRes int text) {
        // Text hints always use the NOTIFICATION type, whose consumer was created in startHints
        // for a queue of that type.
        hintManager.showHint(TalnolorDataTypes.MapHintType.NOTIFICATION, text);
    }

    public void showNotification(@StringRes int text) {
        showHint(text);
    }

    /** Turns the live map's station filter on or off and reloads the live map. */
    public void updateOfflineMessage(boolean stationFilter) {
        // Without a live map controller, only the stored flag changes; no refresh is scheduled.
        if (liveMapController != null) {
            liveMapController.stationFilterEnabled = stationFilter;
            liveMapController.scheduleRefresh();
        }
        if (liveMapState != null) {
            liveMapState.filterActive = stationFilter;
        }
    }

    // ---- content and planner hooks

    public void openStartSearch() {
    }

    public void showDirectionIfPossible(@Nullable Location location) {
    }

    public void updateOptionsVisibility() {
        if (mapContent != null) {
            // A missing map mode passes null to the content.
            mapContent.setMode(mobilityState.mapMode != null ? mobilityState.mapMode.getId() : null);
        }
    }

    /** A content view of its own in place of the map's buttons. */
    public BasicMapContent createContent(Context context, @Nullable BasicMapContent content) {
        return content != null ? content : new DefaultMapContent(context);
    }

    public void showContent(BasicMapContent content, boolean animate, @Nullable Runnable whenShown) {
        // The old content is removed only if a view exists. The new content is added and attached
        // only then; otherwise onCreateView does it.
        if (mapArea != null && mapContent != null) {
            mapArea.removeView(mapContent);
        }
        mapContent = content;
        if (mapArea != null) {
            mapArea.addView(content);
            content.attach(this, modeController, mapConfiguration);
        }
        // onShow and the completion action run even when no view exists yet.
        content.onShow();
        if (whenShown != null) {
            whenShown.run();
        }
    }

    // ---- listeners

    public void addMapListener(MapListener listener) {
        // The contains check keeps a listener from receiving each event twice through this list.
        if (!mapListeners.contains(listener)) {
            mapListeners.add(listener);
        }
    }

    public void removeMapListener(MapListener listener) {
        mapListeners.remove(listener);
    }

    public void setResultListener(MapListener listener) {
        if (!resultListeners.contains(listener)) {
            resultListeners.add(listener);
        }
    }

    public void removeResultListener(MapListener listener) {
        resultListeners.remove(listener);
    }

    public void setProductSelectionListener(MapListener listener) {
        productSelectionListener = listener;
        // The listener receives events through resultListeners; the field only records it.
        setResultListener(listener);
    }

    public void addItemCallback(ItemCallback callback) {
        // Checks the list behind the CallbackList directly so a callback is notified once per
        // event.
        if (!itemCallbacks.items.contains(callback)) {
            itemCallbacks.items.add(callback);
        }
    }

    public final List<MapListener> allMapListeners() {
        // Built fresh on each event: map listeners first, then result listeners. Changes made
        // during forwarding apply to the next event.
        List<MapListener> all = new ArrayList<>(mapListeners);
        all.addAll(resultListeners);
        return all;
    }

    /**
     * Hands each event of the map component on to the screen's listeners. A tapped stop shows its
     * flyout (a picker's flyout offers it as start or destination); a tap on the map closes it.
     */
    public class ScreenMapListener implements MapListener {
        @Override
        public void onLoaded(MarkerInfoHost host, PointItem item) {
            // Each handler below forwards to a snapshot of all listeners before doing its own
            // work, if any.
            for (MapListener l : allMapListeners()) l.onLoaded(host, item);
        }

        @Override
        public void onStart2() {
            for (MapListener l : allMapListeners()) l.onStart2();
        }

        @Override
        public void onStop2() {
            for (MapListener l : allMapListeners()) l.onStop2();
        }

        @Override
        public void onAdded(PointItem pointItem) {
            for (MapListener l : allMapListeners()) l.onAdded(pointItem);
            // After the listeners have run, an open flyout is closed with animation; a closed
            // flyout stays closed.
            if (flyout != null && flyout.activeProvider != null) {
                showFlyout(null, true);
            }
        }

        @Override
        public void onRemoved(PointItem pointItem) {
            for (MapListener l : allMapListeners()) l.onRemoved(pointItem);
            // Only a LocationItem with a location acts here: it becomes the selection and opens
            // its flyout, which is a picker flyout when locationCallback is set.
            if (pointItem instanceof LocationItem && ((LocationItem) pointItem).location != null) {
                Location location = ((LocationItem) pointItem).location;
                setSelectedLocation(location);
                showFlyout(createLocationFlyout(location, null), true);
            }
        }

        @Override
        public void onDismissed(LocationItem item) {
            for (MapListener l : allMapListeners()) l.onDismissed(item);
        }

        @Override
        public void onSelected(RouteGeometry geometry) {
            for (MapListener l : allMapListeners()) l.onSelected(geometry);
        }

        @Override
        public void onUpdated(LocationItem item) {
            for (MapListener l : allMapListeners()) l.onUpdated(item);
        }

        @Override
        public void onCleared(CurrentLocationItem item) {
            for (MapListener l : allMapListeners()) l.onCleared(item);
        }
    }

    /** Switches between the map and the list of the map mode chooser. */
    public class ScreenListModeSwitcher implements ListModeSwitcher {
        @Override
        public void showListMode() {
            // The list flyout receives the mode controller so it can list the modes of the map
            // mode chooser.
            showFlyout(new app.map.flyout.ListFlyout(requireHostContext(), BasicMapScreen.this, modeController), true);
        }

        @Override
        public void hideListMode() {
            // The check keeps an unrelated flyout, such as a stop's details, open when the list
            // mode is left.
            if (flyout != null && flyout.activeProvider instanceof app.map.flyout.ListFlyout) {
                showFlyout(null, true);
            }
        }
    }

    /**
     * A layer's removeListener tells that its markers changed (a scale applied, an icon loaded, often
     * on a background thread): the map draws the layer anew on the main thread, if it holds it.
     */
    public final void redraw(AbstractMarkerLayer layer) {
        // Posted to the main thread because marker changes can arrive from a background thread.
        AppUtils.runOnMainThread(() -> {
            // Removing and re-adding makes the component draw the layer anew. A layer the
            // component does not hold stays off the map.
            if (mapComponent.hasMapData(layer)) {
                mapComponent.removeMapData(layer);
                mapComponent.addMapData(layer);
            }
        });
    }

    /** The listener of the screen's layers: layers it builds go onto this screen's map. */
    public class MapDataListener implements MapViewListener {
        /**
         * The connection part the layer shows, or null for whole trips and connections;
         * addSectionOverlay passes the section.
         */
        public final ConnectionPart part;
        /**
         * Optional further listener; when set, each call is passed on after this screen's own
         * handling.
         */
        public MapViewListener listener;

        public MapDataListener() {
            this(null);
        }

        public MapDataListener(@Nullable ConnectionPart part) {
            this.part = part;
        }

        @Override
        public void addListener(AbstractMarkerLayer layer) {
            // A layer the component already holds is not added again.
            if (!mapComponent.hasMapData(layer)) {
                mapComponent.addMapData(layer);
            }
            if (listener != null) {
                listener.addListener(layer);
            }
        }

        @Override
        public void removeListener(AbstractMarkerLayer layer) {
            // The redraw runs on the main thread later, while the chained listener hears the
            // change at once.
            redraw(layer);
            if (listener != null) {
                listener.removeListener(layer);
            }
        }

        @Override
        public void postAction(int id, Runnable action) {
            // The action goes to the background task queue consumed by the ThreadMapHintConsumer
            // started in startHints.
            hintManager.postBackgroundTask(id, action);
            if (listener != null) {
                listener.postAction(id, action);
            }
        }
    }

    /** The listener of the markers of the live map: a built layer is put on the map. */
    public class MarkerTapListener implements MapViewListener {
        @Override
        public void addListener(AbstractMarkerLayer layer) {
            // Same handling as MapDataListener, but with no part and no chained listener.
            if (!mapComponent.hasMapData(layer)) {
                mapComponent.addMapData(layer);
            }
        }

        @Override
        public void removeListener(AbstractMarkerLayer layer) {
            redraw(layer);
        }

        @Override
        public void postAction(int id, Runnable action) {
            // Also goes to the background task queue, whose consumer runs only between onResume
            // and onPause.
            hintManager.postBackgroundTask(id, action);
        }
    }
}

/*
 * Keeps the live map's overlay layers in step with the mobility map state and the flyout's
 * lifecycle. MapEventListener receives state changes and route selections and calls
 * scheduleRefresh, which debounces them on a single-thread scheduler. Each LayerRefreshTask then
 * starts a LayerUpdateThread to rebuild the overlay layers and a MapLocationLoader, whose results
 * MapDataCallback turns into a marker layer on the main thread. Overlay layers are cached in
 * haitiLayers by reference id and reused across refreshes. The flyout's STOP and START events
 * detach and reattach layers, listeners and pending work, and the active flag gates new refreshes.
 */
package app.livemap.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.AppConfig;
import app.data.Candidate;
import app.map.MapMarker;
import app.flyout.data.FlyoutEvent;
import app.flyout.data.PointItem;
import app.flyout.data.RouteGeometry;
import app.map.layer.HaitiOverlayLayer;
import app.map.layer.TrafficLayer;
import app.map.layers.EmptyMapListener;
import app.map.layers.ItemCallback;
import app.map.overlay2.AbstractMarkerLayer;
import app.map.overlay2.LiveMapSettings;
import app.map.overlay2.MapLocationLoader;
import app.map.overlay2.MapSettings;
import app.map.overlay2.MobilityMapState;
import app.map.overlay2.SimpleMarkerLayer;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.maps.pojo.HaitiLayer;
import de.talnolor.maps.pojo.QuickSelectionGroup;
import de.talnolor.maps.pojo.QuickSelectionItem;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.maps.view.BasicMapContent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LiveMapController {
    /**
     * One worker thread, so scheduled refresh tasks run one after another rather than at the same
     * time.
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    public Context context;
    public BasicMapScreen mapScreen;
    public MapSettings settings;
    public MobilityMapState mobilityState;
    /**
     * Overlays keyed by the id of their layer reference; concurrent because the update thread
     * iterates it while the main thread puts into it.
     */
    public Map<String, HaitiOverlayLayer> haitiLayers;
    public Thread updateThread;
    /**
     * The refresh most recently scheduled and not yet finished; guarded by the controller's
     * monitor and cleared by the task itself when it runs.
     */
    public ScheduledFuture pendingUpdate;
    public Candidate candidate;
    /**
     * Starts false and is set by the flyout's START and STOP events; scheduleRefresh does nothing
     * while it is false.
     */
    public boolean active;
    /** Set while the station filter of the flyout is on. */
    public boolean stationFilterEnabled;
    /** The station whose departures the live map is opened for (LocationOverviewFragment). */
    public de.talnolor.data.Location selectedStation;
    public LiveMapSettings liveMapSettings;
    /** The live map's network overlay (its networkLayerRef), shown while liveMapSettings.networkLayer is set. */
    public HaitiOverlayLayer networkLayer;

    public MapLocationLoader loader;
    public AbstractMarkerLayer markerLayer;

    /**
     * Copied onto each new loader before its requests are prepared; null entries are skipped
     * there.
     */
    public List<MapLocationLoader.LoaderListener> loaderListeners =  new LinkedList<>();
    public MapEventListener eventListener;
    public TrafficLayer trafficLayer;

    public LiveMapController(Context context, MapSettings settings, BasicMapScreen mapScreen, MobilityMapState mobilityState, LiveMapSettings liveSettings) {
        this.context = context;
        this.mapScreen = mapScreen;
        this.settings = settings;
        this.mobilityState = mobilityState;
        this.haitiLayers = new ConcurrentHashMap<>();
        this.liveMapSettings = liveSettings;
        de.talnolor.maps.pojo.LiveMap liveMap = settings.getLiveMap();
        // The network overlay exists only when the live map config names a layer reference, and it
        // stays null otherwise.
        if (liveMap != null && liveMap.getNetworkLayerRef() != null) {
            this.networkLayer = new HaitiOverlayLayer(context, liveMap.getNetworkLayerRef(), mapScreen);
        }

        this.eventListener = new MapEventListener();
        // Listeners and the traffic layer are only set up when the mobility map is enabled;
        // otherwise trafficLayer stays null.
        if (isEnabled()) {
            registerListeners();
            this.trafficLayer = new TrafficLayer(context, mobilityState, mapScreen);
        }
    }

    public final void registerListeners() {
        this.mapScreen.addItemCallback(eventListener);
        this.mapScreen.addMapListener(eventListener);
    }

    /**
     * Debounces refreshes: each call cancels the previously scheduled task and schedules a new one
     * 100 ms later, so a burst of changes inside that window yields one refresh. Synchronized so
     * that cancelling and replacing pendingUpdate cannot interleave with a task clearing it or
     * with STOP cancelling it.
     */
    public synchronized void scheduleRefresh() {
        if (isEnabled() && active) {
            if (pendingUpdate != null) {
                pendingUpdate.cancel(true);
            }
            LayerRefreshTask task = new LayerRefreshTask(false);
            // The task keeps its own future so that, when it runs, it can tell whether it is still
            // the latest one scheduled.
            task.future = scheduler.schedule(task, 100, TimeUnit.MILLISECONDS);
            pendingUpdate = task.future;
        }
    }

    /**
     * One refresh run: restarts the overlay rebuild and the marker loading, replacing any earlier
     * run of either that is still in progress.
     */
    public class LayerRefreshTask implements Runnable {
        public boolean forceReload;
        public ScheduledFuture future;

        public LayerRefreshTask(boolean forceReload) {
            this.forceReload = forceReload;
        }

        @Override
        public void run() {
            // An interrupted older thread gives up at its interrupt check if it has not yet passed
            // it.
            if (updateThread != null) {
                updateThread.interrupt();
            }
            updateThread = new LayerUpdateThread(forceReload);
            updateThread.start();

            if (loader != null) {
                loader.interrupt();
            }
            // Built from the route points of the last selected geometry and given the current
            // candidate, so route selection and updateCandidate affect the next load.
            loader = new MapLocationLoader(context, new MapDataCallback(), settings, mobilityState, mobilityState.points, true);
            loader.mapSettings = candidate;

            for (MapLocationLoader.LoaderListener listener : loaderListeners) {
                if (listener != null) {
                    loader.listeners.add(listener);
                }
            }
            // The loader is posted as a background task only when prepareRequests reports
            // something to load.
            if (loader.prepareRequests()) {
                mapScreen.progressHandler.postBackgroundTask(R.string.haf_map_notification_loading, loader);
            }
            synchronized (LiveMapController.this) {
                // Clears pendingUpdate only if no newer task was scheduled meanwhile; otherwise
                // the newer future would be dropped and could not be cancelled by scheduleRefresh
                // or STOP.
                if (pendingUpdate == future) {
                    pendingUpdate = null;
                }
            }
        }
    }

    /**
     * Works out which layer keys each overlay should show from the quick selection groups and the
     * zoom level, then applies them.
     */
    public class LayerUpdateThread extends Thread {
        public boolean forceReload;

        public LayerUpdateThread(boolean forceReload) {
            this.forceReload = forceReload;
        }

        @Override
        public void run() {
            if (!isEnabled()) {
                return;
            }
            // Locking on the class serializes update threads, so a newer run only computes its
            // groups once the older one has finished or bailed out.
            synchronized (LayerUpdateThread.class) {
                final Map<String, LayerGroup> groups = new HashMap<>();
                for (QuickSelectionGroup selectionGroup : settings.getMobilityMap().getQuickSelectionGroup()) {
                    if (!selectionGroup.isButtonModifiesSettingsEnabled()) {
                        // such groups only count while they are selected
                        int index = mobilityState.mapConfig.getMobilityMap().getQuickSelectionGroup().indexOf(selectionGroup);
                        if (!mobilityState.groupStates[index]) {
                            continue;
                        }
                    }
                    for (QuickSelectionItem selectionItem : selectionGroup.getQuickSelectionItem()) {
                        // An item counts only with both references set, while active, and when the
                        // zoom does not exceed the reference's max zoom; e.g. with max zoom 14,
                        // zoom 14 counts and zoom 15 does not, and a null max zoom never excludes.
                        if (selectionItem.getHaitiRef() != null && selectionItem.getLayerRef() != null
                                && (selectionItem.getHaitiRef().getMaxZoomlevel() == null
                                || selectionItem.getHaitiRef().getMaxZoomlevel() >= mobilityState.zoomLevel)
                                && mobilityState.isItemActive(selectionItem)) {
                            // Items sharing a reference id merge into one group that collects all
                            // their layer keys in one set.
                            LayerGroup group = groups.get(selectionItem.getHaitiRef().getId());
                            if (group == null) {
                                group = new LayerGroup(new HashSet<>(), selectionItem.getHaitiRef());
                            }
                            group.haitiKeys.add(selectionItem.getLayerRef().getHaitiKey());
                            groups.put(selectionItem.getHaitiRef().getId(), group);
                        }
                    }
                }
                // A newer refresh has interrupted this one, so its result would be overwritten
                // anyway.
                if (isInterrupted()) {
                    return;
                }
                // Cached overlays with no active items get an empty key set instead of being
                // removed, so they stay cached for later refreshes.
                for (Map.Entry<String, HaitiOverlayLayer> entry : haitiLayers.entrySet()) {
                    if (!groups.containsKey(entry.getKey())) {
                        entry.getValue().applyLayers(new HashSet<>(), false);
                    }
                }
                // Creating and attaching layers is posted to the main looper because it touches
                // the map view; groups is not changed after this point.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (Map.Entry<String, LayerGroup> entry : groups.entrySet()) {
                            HaitiOverlayLayer layer = haitiLayers.get(entry.getKey());
                            if (layer == null) {
                                // A new overlay is created only for a reference id not yet cached;
                                // later runs reuse it and only change its keys.
                                layer = new HaitiOverlayLayer(context, entry.getValue().layer, mapScreen);
                            }
                            layer.applyLayers(entry.getValue().haitiKeys, forceReload);
                            haitiLayers.put(entry.getKey(), layer);
                            // Locks mapScreen while adding; when mapContent is null the layer is
                            // only added to the map view.
                            synchronized (mapScreen) {
                                mapScreen.mapView.addLayer(layer);
                                BasicMapContent content = mapScreen.mapContent;
                                if (content != null) {
                                    layer.addToLayout(content.getMapView());
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * The heading, in degrees clockwise from north, at the given point of the selected route
     * geometry (towards the next point); 0 when the route has no such segment.
     */
    public float bearingToDegrees(int pointIndex) {
        GeoPoint[] points = mobilityState != null ? mobilityState.points : null;
        // A bearing needs a following point: for a three-point route, indices 0 and 1 give
        // bearings and index 2 gives 0.
        if (points == null || pointIndex < 0 || pointIndex + 1 >= points.length) {
            return 0f;
        }
        return app.util2.GeoUtils.bearing(points[pointIndex], points[pointIndex + 1]);
    }

    public boolean isEnabled() {
        // A null enabled flag counts as disabled.
        return settings.getMobilityMap() != null && settings.getMobilityMap().getEnabled() != null
                && settings.getMobilityMap().getEnabled();
    }

    /**
     * Accumulates one overlay's layer reference and the keys to show on it.
     */
    public class LayerGroup {
        public Set<String> haitiKeys;
        public HaitiLayer layer;

        public LayerGroup(Set<String> haitiKeys, HaitiLayer layer) {
            this.haitiKeys = haitiKeys;
            this.layer = layer;
        }
    }

    /**
     * Reports a change by sort key: null to non-null, non-null to null, or differing keys count as
     * changed, and two nulls do not. The new value is stored in every case.
     */
    public boolean updateCandidate(Candidate candidate) {
        boolean changed = false;
        if (candidate != null) {
            changed = this.candidate == null || !candidate.getSortKey().equals(this.candidate.getSortKey());
        } else if (this.candidate != null) {
            changed = true;
        }
        this.candidate = candidate;
        return changed;
    }

    public class MapEventListener extends EmptyMapListener implements ItemCallback, MobilityMapState.ChangeListener {
        @Override
        public void onChanged(String field) {
            scheduleRefresh();
        }

        @Override
        public void onSelected(RouteGeometry routeGeometry) {
            // The geometry's priority becomes the zoom level through an int cast, and its points
            // become the route that bearingToDegrees and the next loader use.
            mobilityState.zoomLevel = (int) routeGeometry.getPriority();
            mobilityState.points = routeGeometry.getPoints();
            scheduleRefresh();
        }

        @Override
        public void onAdded(PointItem tappedPoint) {
            // filterable: some active item filters by a nonzero product mask or a nonempty POI
            // category. match: some active item is visible at the current zoom, having no min zoom
            // or one at most the current level.
            boolean filterable = false;
            boolean match = false;
            for (QuickSelectionGroup selectionGroup : settings.getMobilityMap().getQuickSelectionGroup()) {
                for (QuickSelectionItem selectionItem : selectionGroup.getQuickSelectionItem()) {
                    filterable |= selectionItem.getLayerRef() != null
                            && mobilityState.isItemActive(selectionItem)
                            && ((selectionItem.getLayerRef().getProductMask() != null
                                && selectionItem.getLayerRef().getProductMask() != 0)
                            || (selectionItem.getLayerRef().getPoiCategory() != null
                                && !selectionItem.getLayerRef().getPoiCategory().isEmpty()));
                    match |= selectionItem.getLayerRef() != null
                            && mobilityState.isItemActive(selectionItem)
                            && (selectionItem.getLayerRef().getMinZoomlevel() == null
                                || selectionItem.getLayerRef().getMinZoomlevel() <= mobilityState.zoomLevel);
                }
            }
            // The hint appears only when filtering is possible but no active layer shows at this
            // zoom, unless MAP_HIDE_ZOOM_TO_SELECT is set; e.g. one active item with a product
            // mask and min zoom 14, at zoom 12, gives the hint.
            if (filterable && !match && !AppConfig.features.getBoolean("MAP_HIDE_ZOOM_TO_SELECT", false)) {
                mapScreen.showHint(R.string.haf_map_notification_zoom_to_select);
            }
        }

        @Override
        public void onItemSelected(FlyoutEvent event) {
            if (event.event == FlyoutEvent.LifecycleEvent.STOP) {
                // Cleared first so that a scheduleRefresh arriving during teardown schedules
                // nothing.
                active = false;
                synchronized (LiveMapController.this) {
                    // The cancelled future stays in pendingUpdate, which is how START later tells
                    // that a refresh was cut off.
                    if (pendingUpdate != null) {
                        pendingUpdate.cancel(true);
                    }
                }
                for (HaitiOverlayLayer layer : haitiLayers.values()) {
                    mapScreen.removeLayer(layer);
                }
                mapScreen.removeLayer(trafficLayer);
                if (networkLayer != null) {
                    mapScreen.removeLayer(networkLayer);
                }
                // Without this listener, state changes no longer reach scheduleRefresh until START
                // adds it back.
                mobilityState.removeListener(eventListener);
                if (markerLayer != null) {
                    mapScreen.removeLayer(markerLayer);
                    markerLayer = null;
                }
                if (updateThread != null) {
                    updateThread.interrupt();
                }
                if (loader != null) {
                    loader.interrupt();
                }
            } else if (event.event == FlyoutEvent.LifecycleEvent.START) {
                // START restores the listener and every cached layer, and only reschedules a
                // refresh that STOP cancelled.
                active = true;
                mobilityState.addListener(eventListener);
                mapScreen.addLayer(trafficLayer);
                for (HaitiOverlayLayer layer : haitiLayers.values()) {
                    mapScreen.addLayer(layer);
                }
                if (networkLayer != null && liveMapSettings.networkLayer) {
                    mapScreen.addLayer(networkLayer);
                }
                // pendingUpdate is null once the last refresh has run, so START then triggers no
                // refresh.
                if (pendingUpdate != null && pendingUpdate.isCancelled()) {
                    scheduleRefresh();
                }
            }
        }
    }

    /**
     * Receives loader results and swaps the marker layer on the main thread.
     */
    public class MapDataCallback implements MapLocationLoader.LoaderListener {
        @Override
        public void onResult(Vector<MapMarker> markers) {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The old marker layer is removed in both branches, so a null result leaves no
                    // marker layer.
                    if (markerLayer != null) {
                        mapScreen.removeLayer(markerLayer);
                    }
                    if (markers != null) {
                        // The markers are copied into a new Vector before being handed to the
                        // layer.
                        Vector vector = new Vector<>(markers);
                        Context screenContext = mapScreen.getContext();
                        BasicMapScreen.MarkerTapListener tapListener = mapScreen.new MarkerTapListener();
                        AbstractMarkerLayer layer = new SimpleMarkerLayer(screenContext, vector, tapListener).initialize();
                        // Added through mapView.addMapData, while STOP and the next result remove
                        // it through mapScreen.removeLayer.
                        mapScreen.mapView.addMapData(layer);
                        markerLayer = layer;
                    } else {
                        markerLayer = null;
                    }
                }
            });
        }

        @Override
        public void onInterrupted() {
            // NOOP
        }

        @Override
        public void onError() {
            // NOOP
        }
    }
}

/*
 * Picks indoor floor levels for the area shown on the map and keeps the floor picker, the live map
 * layer and the shown indoor map in step. Lifecycle start and stop attach and detach three
 * listeners. Loader results and map position changes both run collectVisibleLocations and then
 * updateFloorLevels, which finds the location nearest the map anchor with usable floor data,
 * selects a floor and posts the floor list to the view model. Picking a floor either shows a
 * connection already stored in loadedMaps under the floor's sort key, or starts a search whose
 * MapLoadCallback stores and shows the result. mapPosition, lastLocation and currentMap are state
 * shared by all these paths.
 */
package de.talnolor.maps.manager;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.hci.HciUtils;
import app.data.Candidate;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.ResultGroup;
import app.request.RequestResult;
import app.connection.request.NoOpSearchListener;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventSource;
import app.map.MapMarker;
import app.livemap.controller.IndoorLevelTask;
import app.livemap.controller.LiveMapController;
import app.mellarex.MellaRexViewModel;
import app.map.layers.EmptyMapListener;
import app.map.overlay2.AbstractMarkerLayer;
import app.map.overlay2.RouteMarkerOverlay;
import app.map.overlay2.MapLocationLoader.LoaderListener;
import app.flyout.data.RouteGeometry;
import app.map.layer.TemplateTileLayer;
import app.map.component.MapComponent;
import app.core.util.AppUtils;
import app.util2.GeoUtils;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.GeoRect;
import de.talnolor.data.Location;
import de.talnolor.maps.mellarex.MellaRexView;
import de.talnolor.maps.screen.BasicMapScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class IndoorMapLevelManager implements LifecycleObserver {

    /**
     * Set by MapLocationListener; its anchor is the centre for distance checks, its two points
     * bound the visible area, and when its priority is below 12 updateFloorLevels offers no
     * floors.
     */
    public RouteGeometry mapPosition;
    public final BasicMapScreen mapScreen;
    /**
     * Location whose floors were last offered; volatile so a write on one thread is seen by reads
     * on others.
     */
    public volatile Location lastLocation;
    public AbstractMarkerLayer currentMap;
    public TemplateTileLayer levelSource;
    public MapLoadCallback loadCallback;
    /**
     * Loaded connections keyed by floor sort key; the synchronized wrapper serializes put and get
     * from callback and UI code.
     */
    public Map<String, Connection> loadedMaps = Collections.synchronizedMap(new HashMap<>());

    /**
     * Search source built with a null request; code locks on it whenever its listener list
     * changes.
     */
    public SearchEventSource indoorManager;
    public final LiveMapController layerController;
    public LoaderListener loaderListener = new IndoorDataListener();
    public MapLocationListener mapListener = new MapLocationListener();

    /**
     * Handles a floor pick only while the current layer is a RouteMarkerOverlay: a stored
     * connection is shown at once, otherwise a new search runs with the overlay's route and the
     * floor. selectFloor runs afterwards for every layer type.
     */
    public MellaRexView.FloorSelectListener floorListener = new MellaRexView.FloorSelectListener() {
        @Override
        public void onFloorSelected(@Nullable Candidate floor) {
            if (currentMap instanceof RouteMarkerOverlay) {
                if (floor != null && loadedMaps.containsKey(floor.getSortKey())) {
                    mapScreen.removeLayer(currentMap);
                    mapScreen.showConnection(loadedMaps.get(floor.getSortKey()), null);
                } else {

                    Connection currentConnection = ((RouteMarkerOverlay) currentMap).route;
                    if (loadCallback != null) {
                        // The previous callback is removed before cancelling, so a late result
                        // from the old search is never delivered to it.
                        synchronized (indoorManager) {
                            indoorManager.listeners.remove(loadCallback);
                        }
                        indoorManager.cancel();
                    }
                    // A null floor gives a null key, and MapLoadCallback then stores nothing in
                    // loadedMaps.
                    loadCallback = new MapLoadCallback(floor != null ? floor.getSortKey() : null);
                    synchronized (indoorManager) {
                        indoorManager.listeners.add(loadCallback);
                    }
                    indoorManager.executeSearchWithOptions(currentConnection, null, floor);
                }
            }
            selectFloor(floor);
        }
    };

    public IndoorMapLevelManager(BasicMapScreen mapScreen, LiveMapController layerController, LifecycleOwner lifecycleOwner) {
        this.mapScreen = mapScreen;
        this.layerController = layerController;
        // Registering here is what makes start and stop run on ON_START and ON_STOP.
        lifecycleOwner.getLifecycle().addObserver(this);
        this.indoorManager = app.SearchHelper.createSearchSource(mapScreen.getContext(), (JourneyRequest) null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        // Each listener added here is removed in stop, so repeated start and stop cycles do not
        // stack listeners.
        layerController.loaderListeners.add(loaderListener);
        mapScreen.addMapListener(mapListener);
        MellaRexView mellaRexView = mapScreen.mellaRexView;
        if (mellaRexView != null) {
            mellaRexView.listeners.add(floorListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        layerController.loaderListeners.remove(loaderListener);
        mapScreen.removeMapListener(mapListener);
        MellaRexView mellaRexView = mapScreen.mellaRexView;
        if (mellaRexView != null) {
            mellaRexView.listeners.remove(floorListener);
        }
    }

    /**
     * Returns the given markers plus the markers of the current layer that lie inside the
     * rectangle spanned by mapPosition's two points; without exactly two non-null points only the
     * given markers come back, and a null list adds nothing.
     */
    public static List<MapMarker> collectVisibleLocations(IndoorMapLevelManager manager, Vector<MapMarker> markers) {
        List<MapMarker> result = new LinkedList<>();
        if (markers != null) {
            result.addAll(markers);
        }
        if (manager.currentMap != null) {
            markers = manager.currentMap.copyMarkers();
            GeoPoint[] points = manager.mapPosition != null ? manager.mapPosition.getPoints() : null;
            if (points != null && points.length == 2 && points[0] != null && points[1] != null) {
                GeoRect currentBounds = new GeoRect(points[1], points[0]);
                for (MapMarker marker : markers) {
                    if (GeoUtils.isPointInRect(marker.location.getPoint(), currentBounds)) {
                        result.add(marker);
                    }
                }
            }
        }
        return result;
    }

    public final void updateFloorLevels(List<MapMarker> markers) {
        // No floors are computed or posted while offline or detached from a context; the picker
        // keeps its previous state.
        if (mapScreen.getContext() == null || !AppUtils.isNetworkConnected(mapScreen.getContext())) {
            return;
        }

        List<Candidate> candidates = null;
        Location bestLocation = null;
        int maxSortKey = 0;
        if (mapPosition != null && mapPosition.getPriority() >= 12) {
            // find best match location and floor for current position
            for (MapMarker marker : markers) {
                if (marker == null) {
                    continue;
                }
                Location loc = marker.location;
                if (loc == null) {
                    continue;
                }
                // Floor data is read from the main mast when there is one, so stops of one station
                // share its floors.
                if (loc.getMainMast() != null) {
                    loc = loc.getMainMast();
                }
                ResultGroup b = loc.getFloorInfo();
                if (b == null) {
                    continue;
                }
                // Despite its name, maxLevel ends up as the smallest level seen.
                int maxLevel = Integer.MAX_VALUE;
                boolean hasLevel = false, allAtMax = true;
                int lastSortKey = Integer.MIN_VALUE, groupCount = 0;
                // Finds the lowest level and counts groups; a location whose candidates span
                // several groups is skipped.
                for (Candidate candidate : b.flatten()) {
                    if (candidate == null) {
                        continue;
                    }
                    // Counts runs of equal group (major), so groups must be contiguous: A, A, B
                    // gives 2, A, B, A gives 3.
                    if (candidate.major != lastSortKey) {
                        groupCount++;
                        lastSortKey = candidate.major;
                    }
                    maxLevel = Math.min(maxLevel, candidate.minor);
                    hasLevel = hasLevel || candidate.major != 0 || candidate.minor != 0;
                }
                // Skipped when every candidate has group (major) 0 and level (minor) 0, or floors
                // span several groups.
                if (!hasLevel || groupCount > 1) {
                    continue;
                }
                for (Candidate candidate : b.flatten()) {
                    if (candidate == null) {
                        continue;
                    }
                    // Skipped when every candidate at the lowest level has id (priority) 0, as none of
                    // them would be offered.
                    allAtMax = allAtMax && (candidate.minor != maxLevel || candidate.priority == 0);
                }
                if (allAtMax) {
                    continue;
                }
                // The nearest qualifying location wins; on equal distance the earlier marker is
                // kept.
                if (bestLocation == null || distanceFromMapCenter(loc) < distanceFromMapCenter(bestLocation)) {
                    bestLocation = loc;
                    maxSortKey = maxLevel;
                }
            }

            // fall back to previous location
            if (bestLocation == null && lastLocation != null) {
                // Fallback keeps the previous location while it is under 2000 metres from the
                // anchor, without the group and id checks above; farther away it is forgotten.
                if (distanceFromMapCenter(lastLocation) < 2000) {
                    ResultGroup b = lastLocation.getFloorInfo();
                    if (b != null) {
                        int maxLevel = Integer.MAX_VALUE;
                        for (Candidate candidate : b.flatten()) {
                            if (candidate == null) {
                                continue;
                            }
                            maxLevel = Math.min(maxLevel, candidate.minor);
                        }
                        maxSortKey = maxLevel;
                        bestLocation = lastLocation;
                    }
                } else {
                    lastLocation = null;
                }
            }
            if (bestLocation != null) {
                lastLocation = bestLocation;

                // For example, candidates with minor 0 and priority 5, minor 0 and priority 0, and
                // minor 1 and priority 7 give a lowest level of 0, and only the first becomes a
                // floor.
                candidates = new LinkedList<>();
                ResultGroup b = bestLocation.getFloorInfo();
                if (b != null) {
                    for (Candidate candidate : b.flatten()) {
                        if (candidate == null) {
                            continue;
                        }
                        // Only candidates at the chosen level with a non-zero id become floors.
                        if (candidate.minor == maxSortKey && candidate.priority != 0) {
                            candidates.add(candidate);
                        }
                    }
                } else {
                    // A best location without floor data yields null, which below clears the
                    // selection and posts an empty list.
                    candidates = null;
                }
            }
        }

        MellaRexViewModel model = mapScreen.mellaRexModel;

        // handle selection
        if (candidates != null && model != null) {
            if (candidates.size() == 1) {
                selectFloor(candidates.get(0));
            } else if (candidates.size() > 1) {
                boolean selectedIncluded = false;
                Candidate selectedFloor = model.selectedEntry.getValue();
                if (selectedFloor != null) {
                    String selectedSortKey = selectedFloor.getSortKey();
                    for (Candidate candidate : candidates) {
                        if (candidate.getSortKey().equals(selectedSortKey)) {
                            selectedIncluded = true;
                            break;
                        }
                    }
                }
                if (selectedIncluded) {
                    selectFloor(model.selectedEntry.getValue());
                } else {
                    model.selectedEntry.postValue(null);
                    selectFloor(null);
                }
            } else {
                selectFloor(null);
            }
        } else {
            selectFloor(null);
        }
        final List<Candidate> finalCandidates = candidates;
        // The map's own indoor display is turned on only when no floors are offered here; it runs
        // on the main thread because it touches the map view.
        AppUtils.runOnMainThread(() -> updateIndoorEnabled(finalCandidates));

        if (model != null) {
            if (candidates == null) {
                candidates = new ArrayList<>();
            }
            // Null is replaced by an empty list so observers always get a list, sorted by
            // Candidate's natural order.
            Collections.sort(candidates);
            model.entries.postValue(candidates);
        }
    }

    private void updateIndoorEnabled(List<Candidate> showMaps) {
        MapComponent mapView = mapScreen.mapView;
        if (mapView != null) {
            mapView.setIndoorEnabled(showMaps == null || showMaps.size() == 0);
        }
    }

    /**
     * Returns Long.MAX_VALUE when the location's point or the map anchor is missing, so such a
     * location never beats one with a known distance and fails the 2000 metre fallback test.
     */
    public final long distanceFromMapCenter(Location loc) {
        GeoPoint point = loc.getPoint();
        GeoPoint center = mapPosition != null ? mapPosition.getAnchor() : null;
        if (point == null || center == null) {
            return Long.MAX_VALUE;
        }
        return GeoUtils.distanceMeters(point, center);
    }

    public class IndoorDataListener implements LoaderListener {

        @Override
        public void onResult(Vector<MapMarker> markers) {
            updateFloorLevels(collectVisibleLocations(IndoorMapLevelManager.this, markers));
        }

        @Override
        public void onError() {

        }

        @Override
        public void onInterrupted() {

        }
    }

    public class MapLocationListener extends EmptyMapListener {

        @Override
        public void onSelected(RouteGeometry pos) {
            mapPosition = pos;
            // While the layer controller is enabled only the position is stored; floor updates
            // then come from loader results alone.
            if (layerController.isEnabled()) {
                return;
            }
            updateFloorLevels(collectVisibleLocations(IndoorMapLevelManager.this, null));
        }
    }

    public final void selectFloor(@Nullable Candidate candidate) {
        // Refresh and IndoorLevelTask run only when updateCandidate reports a change, so
        // reselecting the same floor does nothing more.
        if (layerController.updateCandidate(candidate)) {
            layerController.scheduleRefresh();
            AppUtils.runOnMainThread(new IndoorLevelTask(this, candidate));
        }
    }

    public class MapLoadCallback extends NoOpSearchListener {
        public String mapKey;

        public MapLoadCallback(String mapKey) {
            this.mapKey = mapKey;
        }

        @Override
        public void onSearchDone(Connection data, ConnectionList journeys) {
            // The first connection per key is kept; later results for the same key are shown but
            // not stored.
            if (mapKey != null && !loadedMaps.containsKey(mapKey)) {
                loadedMaps.put(mapKey, data);
            }
            AppUtils.runOnMainThread(() -> {
                onMapLoaded(data);
            });
        }

        @Override
        public void onError2(@NonNull RequestResult result) {
            AppUtils.runOnMainThread(() -> {
                showLoadError(result);
            });
        }

        /**
         * Replaces the current layer with the loaded connection.
         */
        private void onMapLoaded(Connection connection) {
            mapScreen.removeLayer(currentMap);
            mapScreen.showConnection(connection, null);
        }

        private void showLoadError(@NonNull RequestResult result) {
            // The error toast is skipped when the screen has no context.
            Context context = mapScreen.getContext();
            if (context != null) {
                Toast.makeText(context, app.util.AppUtils.getErrorText(context, result), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

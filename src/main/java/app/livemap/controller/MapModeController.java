/*
 * Switches the mobility map between map modes and keeps the toggles, the shared mobility state and
 * the map component in step. The constructor builds the lists of offered map and list modes, then
 * applies the mode saved under the current-mode setting and zooms a screen that is already
 * initialized. setMapMode records the mode in the shared state, syncs the selected indices and
 * notifies the listener. It then configures a system map type, shows the list mode, or replaces
 * the custom tile layer set, starting an offline archive update when the mode supports it. Toggle
 * listeners turn button selections into setMapMode calls, or into an augmented reality launch that
 * first checks permissions.
 */
package app.livemap.controller;

import android.content.Context;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.map.MapType;
import app.map.component.MapComponent;
import app.map.layer.MapLayerSet;
import app.map.layers.MapMarker;
import app.map.livemap.OfflineTileArchiveUpdater;
import app.map.overlay2.MapSettings;
import app.map.overlay2.MobilityMapState;
import app.map.overlay2.OfflineTileRegistry;
import app.permission.CameraLocationRationaleDialog;
import app.permission.CombinedPermissionChecker;
import app.permission.PermissionCheckResultMap;
import app.permission.PermissionRequestHost;
import app.permission.PermissionRequester;
import app.storage.SharedPrefsStore;

import de.talnolor.maps.pojo.BoundingBox;
import de.talnolor.maps.pojo.MapMode;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.MultiStateToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapModeController {
    public Context context;
    public BasicMapScreen mapScreen;
    public MapComponent mapView;
    public MultiStateToggleButton viewToggle;
    public MultiStateToggleButton mapModeToggle;
    /**
     * Built once in the constructor from the configuration; setMapMode updates its selected
     * indices.
     */
    public MapModeList modeList;
    /**
     * Optional; called after every mode change that passes the id check.
     */
    public MapModeListener listener;
    public BasicMapScreen.ListModeSwitcher screenCallbacks;

    public MapModeController(Context context, BasicMapScreen screen, MapComponent mapView, BasicMapScreen.ListModeSwitcher callbacks) {
        super();
        this.context = context;
        this.mapScreen = screen;
        this.mapView = mapView;
        this.screenCallbacks = callbacks;
        modeList = new MapModeList(screen.getCurrentConfiguration(), mapView);
        // The saved id under "currentmode" picks the starting mode through the configuration.
        SharedPrefsStore mapSettings = (SharedPrefsStore) app.StorageProvider.getStore(screen.getCurrentConfiguration(), "mobilitymapsettings");
        MapMode currentMode = screen.getCurrentConfiguration().findMapMode(mapSettings.getString("currentmode"));
        // Must run after modeList is built, because setMapMode writes its indices; listener is
        // still null here, so nobody is notified of this first mode.
        setMapMode(currentMode);
        // An initialized screen zooms to the configured bounds when the live map is on, and to the
        // location otherwise; an uninitialized screen is left alone.
        if (screen.isInitialized()) {
            if (screen.getCurrentConfiguration().isLiveMapEnabled()) {
                screen.zoomToBounds();
            } else {
                screen.zoomToLocation();
            }
        }
    }

    /**
     * Static accessor the inner classes use to reach the controller's context.
     */
    public static Context getContext(MapModeController mapModeController) {
        return mapModeController.context;
    }


    /**
     * Sets the map type and limits from the mode. A missing bounding box or max bounding box falls
     * back to the screen configuration's, and a missing zoom limit is passed as -1.
     */
    public final void applyMapMode(MapType mapType, MapMode mapMode) {
        mapView.setMapMode(mapType);
        BoundingBox box = mapMode.getBoundingBox();
        if (box == null) box = mapScreen.configuration.getBoundingBox();

        mapView.setInitialBoundingBox(HciUtils.toGeoRect(box));

        BoundingBox boxMax = mapMode.getBoundingBoxMax();
        if (boxMax == null)
            boxMax = mapScreen.configuration.getMaxBoundingBox();
        mapView.setMaxBoundingBox(HciUtils.toGeoRect(boxMax));
        mapView.setMinZoomLevel(mapMode.getMinZoomlevel() != null ? mapMode.getMinZoomlevel() : -1);
        mapView.setMaxZoomLevel(mapMode.getMaxZoomlevel() != null ? mapMode.getMaxZoomlevel() : -1);
    }

    public void setMapMode(MapMode mapMode) {
        // Synchronized on the controller, so concurrent calls apply one mode at a time.
        synchronized (this) {
            MobilityMapState state = mapScreen.mobilityState;
            MapMode oldmapMode = state.mapMode;
            // Only a first mode, or one with a different id, does any work; selecting the same id
            // again changes nothing and notifies no one.
            if (oldmapMode == null || !oldmapMode.getId().equals(mapMode.getId())) {
                state.mapMode = mapMode;
                // told at once, as the list mode's flyout, shown below, closes on a change told later
                state.notifyChanged("mapmodechanged");
                MapModeList mapModes = modeList;
                MapMode newMode = mapScreen.mobilityState.mapMode;
                Objects.requireNonNull(mapModes);

                // An index moves only when the mode is in that list, so choosing a map mode leaves
                // listModeIndex untouched; e.g. choosing the second map mode sets mapModeIndex to
                // 1.
                if (newMode != null) {
                    if (mapModes.mapModes.contains(newMode))
                        mapModes.mapModeIndex = mapModes.mapModes.indexOf(newMode);
                    if (mapModes.listModes.contains(newMode))
                        mapModes.listModeIndex = mapModes.listModes.indexOf(newMode);
                }

                if (listener != null) {
                    listener.onMapModeChanged(mapMode);
                }
                // State is saved only when the configuration enables measuring.
                if (mapScreen.configuration.isMeasureEnabled()) {
                    state.saveState();
                }


                // A layer set built for another mode is taken off the screen first, also when the
                // new mode is a system or list mode, which then shows no custom layers.
                if (state.mapSource != null && !state.mapSource.mapMode.getId().equals(mapMode.getId())) {
                    for (MapLayerSet.MultiHostTileLayer layer : state.mapSource.layers) {
                        state.mapSource.screen.removeLayer(layer);
                    }
                    state.mapSource = null;
                }

                // Flags are checked in the order map, satellite, list, so a mode with several
                // flags set uses the first. Only a mode with none of them builds tile layers, on
                // map type EMPTY.
                if (mapMode.getSystemModeMap() != null && mapMode.getSystemModeMap()) {
                    applyMapMode(MapType.NORMAL, mapMode);
                } else if (mapMode.getSystemModeSatellite() != null && mapMode.getSystemModeSatellite()) {
                    applyMapMode(MapType.SATELLITE, mapMode);
                } else if (mapMode.getSystemModeList() != null && mapMode.getSystemModeList()) {
                    screenCallbacks.showListMode();
                } else if (state.mapSource == null || !state.mapSource.mapMode.getId().equals(mapMode.getId())) {
                    applyMapMode(MapType.EMPTY, mapMode);

                    // Offline support adds a loader whose constructor starts an archive update and
                    // registers the mode's offline settings.
                    if (mapMode.getOfflineSupport() != null) {
                        state.mapSource = new MapLayerSet(context, mapMode, mapScreen, new OfflineMapLoader(mapMode));
                    } else {
                        state.mapSource = new MapLayerSet(context, mapMode, mapScreen, null);
                    }
                    for (MapLayerSet.MultiHostTileLayer layer : state.mapSource.layers) {
                        state.mapSource.screen.addLayer(layer);
                    }
                }

                // Leaving a list mode hides the list only when the new mode's list flag is
                // explicitly false; a null flag keeps the list shown.
                if (oldmapMode != null && Boolean.TRUE.equals(oldmapMode.getSystemModeList())) {
                    if (mapMode.getSystemModeList() != null && !mapMode.getSystemModeList()) {
                        screenCallbacks.hideListMode();
                    }
                }
            }
        }
    }

    /**
     * Passing false sets null listeners; the view toggle uses one listener object for both
     * selection and content visibility.
     */
    public void setToggleListeners(boolean enable) {
        if (viewToggle != null) {
            ModeToggleListener listener = null;
            if (enable) {
                listener = new ModeToggleListener(viewToggle);
            }
            viewToggle.setOnSelectionChangedListener(listener);
            viewToggle.setOnMapContentVisibilityChangedListener(listener);
        }
        if (mapModeToggle != null) {
            ListSelectionListener selectionListener = null;
            if (enable) {
                selectionListener = new ListSelectionListener();
            }
            mapModeToggle.setOnSelectionChangedListener(selectionListener);
        }
    }

    public interface MapModeListener {
        void onMapModeChanged(MapMode mapMode);
    }

    /**
     * Offered modes, split into map modes and list modes, each with a selected index where -1
     * means none chosen yet.
     */
    public static class MapModeList {
        public List<MapMode> mapModes = new ArrayList<>();
        public List<MapMode> listModes = new ArrayList<>();
        public int mapModeIndex = -1;
        public int listModeIndex = -1;
        /**
         * Taken from the night-mode setting; when true, indexOfMode counts one extra toggle
         * position first.
         */
        public boolean hasMapModes = false;

        public MapModeList(MapSettings settings, MapComponent component) {
            hasMapModes = settings.isNightMode();
            // A mode is a map mode if it is a system map or satellite mode and the component is
            // not that class, or if it has any URL or retina URL, since && binds tighter than ||.
            // A mode can be in both lists.
            for (MapMode mapMode : settings.getMapModes()) {
                // system map modes are not offered with this map component
                if ((Boolean.TRUE.equals(mapMode.getSystemModeMap()) ||
                        Boolean.TRUE.equals(mapMode.getSystemModeSatellite()))
                        && !"de.talnolor.haconmap.component.HaconMapComponent".equals(component.getClass().getName())
                        || !mapMode.getUrls().isEmpty()
                        || !mapMode.getRetinaUrls().isEmpty()) {
                    mapModes.add(mapMode);
                }

                if (Boolean.TRUE.equals(mapMode.getSystemModeList())) {
                    listModes.add(mapMode);
                }
            }
        }

        /**
         * Falls back to the first map mode when none is selected, and to null when there are no
         * map modes.
         */
        public MapMode getSelectedMapMode() {
            if (mapModeIndex != -1) {
                return mapModes.get(mapModeIndex);
            } else {
                return mapModes.size() > 0 ? mapModes.get(0) : null;
            }
        }


        /**
         * Same fallback as getSelectedMapMode, applied to list modes.
         */
        public MapMode getSelectedListMode() {
            if (listModeIndex != -1) {
                return listModes.get(listModeIndex);
            } else {
                return listModes.size() > 0 ? listModes.get(0) : null;
            }
        }

        /**
         * Maps a mode to its toggle position: positions start at 1 when hasMapModes is true, map
         * modes take one slot if any exist, and list modes take the next. E.g. with hasMapModes
         * true and some map modes, a map mode gives 1 and a list mode gives 2; null or unknown
         * modes give -1, and a mode in both lists gets the map slot.
         */
        public int indexOfMode(MapMode currentMode) {
            if (currentMode == null) {
                return -1;
            }
            int index = hasMapModes ? 1 : 0;
            if (hasMapModesAvailable()) {
                if (mapModes.contains(currentMode)) {
                    return index;
                }
                index++;
            }
            if (!listModes.isEmpty() && listModes.contains(currentMode)) {
                return index;
            }

            return -1;
        }

        public boolean hasMapModesAvailable() {
            return !mapModes.isEmpty();
        }
    }

    /**
     * Turns the view toggle values AR, LIST and MAP into an augmented reality launch or a mode
     * change; other values, or anything but exactly one value, are ignored.
     */
    public class ModeToggleListener implements MultiStateToggleButton.SelectionListener, MultiStateToggleButton.MapContentVisibilityListener {
        public final MapModeController controller = MapModeController.this;
        public MultiStateToggleButton toggle;

        public ModeToggleListener(MultiStateToggleButton toggle) {
            this.toggle = toggle;
        }

        @Override
        public void onSelectionChanged(String... value) {
            if (value == null || value.length != 1) {
                return;
            }
            if (value[0].equals("AR")) {
                showAugmentedReality();
            } else if (value[0].equals("LIST") && modeList.getSelectedListMode() != null) {
                setMapMode(modeList.getSelectedListMode());
            } else if (value[0].equals("MAP")) {
                setMapMode(modeList.getSelectedMapMode());
            }
        }

        /**
         * The tracking event is sent first in every case. Granted permissions launch the activity
         * at once; otherwise a request is made only when the activity can host one, and
         * onArChecked gets the outcome. Without such a host nothing else happens.
         */
        public final void showAugmentedReality() {
            Webbug.trackEvent("mobilitymap-displayed", new Webbug.KeyValue("type", "augmented"));
            CombinedPermissionChecker checker = new CombinedPermissionChecker(context);
            if (checker.checkPermissions().allGranted()) {
                context.startActivity(new android.content.Intent(context, app.ar.ArActivity.class));
            } else if (mapScreen.getActivity() instanceof PermissionRequestHost) {
                new PermissionRequester(mapScreen, checker, new CameraLocationRationaleDialog(mapScreen.getActivity()), this::onArChecked).checkAndRequest();
            }
        }

        private void onArChecked(PermissionCheckResultMap result) {
            // On denial the toggle returns to the current mode's position from indexOfMode, which
            // is -1 when that mode is not offered.
            if (result.allGranted()) {
                context.startActivity(new android.content.Intent(context, app.ar.ArActivity.class));
            } else {
                // reset view toggle
                toggle.setValue(modeList.indexOfMode(mapScreen.mobilityState.mapMode));
            }
        }
    }

    /**
     * Applies the map mode whose id equals the selected value. Only map modes are searched, so an
     * unknown id changes nothing.
     */
    public class ListSelectionListener implements MultiStateToggleButton.SelectionListener {
        @Override
        public void onSelectionChanged(String... value) {
            if (value == null || value.length != 1) {
                return;
            }
            for (MapMode mode : modeList.mapModes) {
                if (mode.getId().equals(value[0])) {
                    setMapMode(mode);
                    break;
                }
            }
        }
    }

    /**
     * Update config for a mode's base offline package, whose archive file lives in the app's
     * external "tiles" directory under the package name.
     */
    public class OfflineMapDownload implements OfflineTileArchiveUpdater.UpdateConfig {

        public MapMode mapMode;
        public File tileFile;

        public OfflineMapDownload(MapMode mapMode) {
            this.mapMode = mapMode;
            // With no base package, tileFile stays null and a download is never allowed.
            if (!TextUtils.isEmpty(mapMode.getOfflineSupport().getBasePackage())) {
                this.tileFile = new File(MapModeController.getContext(MapModeController.this).getExternalFilesDir("tiles"), mapMode.getOfflineSupport().getBasePackage());
            }
        }

        @Override
        public boolean isDownloadAllowed() {
            // Allowed only while the archive file is missing, so an existing file blocks a new
            // download.
            return tileFile != null && !tileFile.exists();
        }

        @Override
        public String getArchiveName() {
            return mapMode.getOfflineSupport().getBasePackage();
        }

        @Override
        public int getVersion() {
            return -1;
        }

        @Override
        public String getUrl() {
            return null;
        }

        @Override
        public String getOverlayName() {
            return null;
        }
    }

    /**
     * Created by setMapMode for modes with offline support. Construction alone starts the archive
     * updater and registers the mode's offline settings under its id.
     */
    public class OfflineMapLoader implements MapMarker {

        public MapMode mapMode;

        public OfflineMapLoader(MapMode mapMode) {
            this.mapMode = mapMode;
            // getOfflineSupport() must be non-null here, because both OfflineMapDownload and
            // register read it.
            OfflineTileArchiveUpdater updateTask = new OfflineTileArchiveUpdater(MapModeController.getContext(MapModeController.this), null, new OfflineMapDownload(mapMode));
            updateTask.start();
            OfflineTileRegistry.getInstance().register(mapMode.getId(), mapMode.getOfflineSupport());
        }
    }
}

/*
 * Builds an ExpandingMapScreen for the given mode and attaches it as a child of the page fragment.
 * In mode 1 the screen gets input-panel exit and enter animations and a gesture detector; in mode
 * 2 it becomes a picker whose map-based search follows a feature flag. For LocationChangeHandler
 * selections, picked locations pass through PickerLocationListener, and a layout listener keeps
 * the map offset in step with the map view's height.
 */
package app.map;

import android.view.View;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.request.options.animation.InputsPanelGestureListener;
import app.request.options.animation.MapInputsEnterAnimation;
import app.request.options.animation.MapInputsExitAnimation;
import app.ui.location.LocationChangeHandler;
import app.ui.location.INeedStationCallback;
import app.ui.location.LocationSelector;
import app.util2.TouchGestureDetector;

import de.talnolor.data.Location;
import de.talnolor.maps.screen.ExpandingMapScreen;

/**
 * Creates and sets up an {@link ExpandingMapScreen} for location input.
 */
public class MapPickerController {
    public PageFragment mapController;
    public View mapView;
    public LocationSelector selectionHandler;
    public MainScreenHost locationSource;
    public View.OnLayoutChangeListener layoutListener;

    /**
     * The mode of the map screen.
     * 1 = map with input panel animations and gestures
     * 2 = location picker
     * Any other value creates no screen.
     */
    public int mode = 0;

    public MapPickerController(PageFragment mapController, View mapView, MainScreenHost locationSource, LocationSelector selectionHandler, int mode) {
        this.mapController = mapController;
        this.mapView = mapView;
        this.locationSource = locationSource;
        this.selectionHandler = selectionHandler;
        this.mode = mode;
    }

    /**
     * At most one layout listener from this controller stays attached: the previous one is removed
     * first, so repeated calls do not stack listeners.
     */
    public void installLayoutListener(ExpandingMapScreen screen) {
        if (layoutListener != null) {
            mapView.removeOnLayoutChangeListener(layoutListener);
            layoutListener = null;
        }
        layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v != mapView) {
                    return;
                }

                // Only height changes matter. A layout going from 0..400 to 0..600 gives a height
                // of 600, which shifts an expanded map view up by 600 or becomes the collapsed
                // map's top padding.
                if (top != oldTop || bottom != oldBottom) {
                    if (screen.isMapExpanded()) {
                        mapView.setTranslationY(-(bottom - top));
                    } else {
                        screen.applyMapPaddingTop(bottom - top);
                    }
                }
            }
        };
        mapView.addOnLayoutChangeListener(layoutListener);
    }

    public void attachOverlays(ExpandingMapScreen screen) {
        if (mode == 2) {
            return;
        }

        InputsPanelGestureListener listener = new InputsPanelGestureListener(mapView, screen);

        // Clearing first leaves this detector as the screen's only gesture detector.
        screen.gestureDetectors.clear();
        TouchGestureDetector detector = new TouchGestureDetector(screen.getContext(), listener);
        screen.gestureDetectors.add(detector);
    }

    public void initScreen(ExpandingMapScreen screen) {
        // Picker screens keep their layer sets and get no panel animations; createScreen calls
        // this only for mode 1.
        if (mode == 2) {
            return;
        }

        screen.clearLayerSets();
        screen.addEnterAnimation(new MapInputsExitAnimation(mapView, screen), new MapInputsEnterAnimation(mapView, screen));
    }

    public ExpandingMapScreen createScreen() {
        ExpandingMapScreen screen = null;

        switch (mode) {
            case 1:
                screen = new ExpandingMapScreen(locationSource, mapController, true);
                initScreen(screen);
                attachOverlays(screen);
                break;
            case 2:
                // The MAP_BASED_PLANNER_LOCATION_SEARCH flag counts as true when it is unset.
                screen = new ExpandingMapScreen("picker", locationSource, mapController, false, AppConfig.AppSettings.FeatureFlags.getBoolean("MAP_BASED_PLANNER_LOCATION_SEARCH", true));
                screen.collapseRequested = true;
        }

        // The screen is added to the fragment before the location callback and the layout listener
        // are attached.
        mapController.addChild(screen);

        if (selectionHandler instanceof LocationChangeHandler) {
            screen.setLocationCallback(new PickerLocationListener(selectionHandler, screen), 100, 200);
        }
        installLayoutListener(screen);

        return screen;
    }

    /**
     * Wraps the selection handler. Each picked location first collapses the map and then reaches
     * the delegate; when the delegate is a LocationChangeHandler, its pendingUpdate is true only
     * for the duration of that call.
     */
    public class PickerLocationListener implements INeedStationCallback {
        public INeedStationCallback delegate;
        public final ExpandingMapScreen screen;
        public LocationChangeHandler pickerSelection;

        public PickerLocationListener(INeedStationCallback delegate, ExpandingMapScreen screen) {
            this.delegate = delegate;
            this.screen = screen;

            if (delegate instanceof LocationChangeHandler) {
                pickerSelection = (LocationChangeHandler) delegate;
            }
        }

        @Override
        public void setLocation(Location location, int mode) {
            screen.setExpanded(false);
            if (pickerSelection != null) {
                pickerSelection.pendingUpdate = true;
            }
            delegate.setLocation(location, mode);
            if (pickerSelection != null) {
                pickerSelection.pendingUpdate = false;
            }
        }
    }
}

/*
 * Builds on BasicMapScreen's view by laying a RequestScreenMapInputLayout over the whole map area
 * and, when location search is on, wiring a MapLocationSearch to a map listener. The expanded
 * state is the inherited isMapExpanded flag. setExpanded runs the matching animation list, updates
 * the expand menu item and refreshes the centre marker. collapseRequested can be set before the
 * view exists, and onCreateView then starts the map collapsed. The enter and exit lists are filled
 * in pairs and emptied together by clearLayerSets.
 */
package de.talnolor.maps.screen;

import android.animation.Animator;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.MenuItemModel;
import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.flyout.data.PointItem;
import app.livemap.settings.TouchDispatcher;
import app.map.MapLocationSearch;
import app.map.layers.EmptyMapListener;
import app.ui.animation.AnimationProvider;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.ui.view.RequestScreenMapInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of the request screens: it sits small above the inputs and expands to the whole screen,
 * with the enter and exit animations that its host adds. A picker map marks its centre (the
 * RequestScreenMapInputLayout over the map); with the location search on, the place under the
 * centre is looked up each time the map comes to rest and offered in the flyout.
 */
public class ExpandingMapScreen extends BasicMapScreen implements MapLocationSearch.SnapListener {

    public final List<GestureDetector> gestureDetectors = new ArrayList<>();
    /**
     * Kept index-aligned with exitAnimations, because addEnterAnimation always adds to both lists
     * at once.
     */
    public final List<AnimationProvider> enterAnimations = new ArrayList<>();
    public final List<AnimationProvider> exitAnimations = new ArrayList<>();
    public final boolean expandable;
    public final boolean locationSearchEnabled;
    /**
     * Read once in onCreateView and reset there, so a request made before the view exists takes
     * effect when it is built.
     */
    public boolean collapseRequested = false;
    /**
     * Starts equal to locationSearchEnabled and gates both the marker display and the centre
     * lookups in CenterSearchListener.
     */
    public boolean centerMarkerEnabled;
    public MenuItemModel expandMenuItem;
    public MenuItemModel extraMenuItem;
    /**
     * Stays null unless locationSearchEnabled is true and onCreateView has run; onDestroyView
     * checks for that null.
     */
    public MapLocationSearch locationSearch;
    public Location previewLocation;

    public ExpandingMapScreen(MainScreenHost host, PageFragment parent, boolean expandable) {
        this(null, host, parent, expandable, false);
    }

    public ExpandingMapScreen(String name, MainScreenHost host, PageFragment parent, boolean expandable) {
        this(name, host, parent, expandable, false);
    }

    /**
     * The super call gets no extra views and false for its last flag; the expand menu is enabled
     * exactly when the map is expandable.
     */
    public ExpandingMapScreen(String name, MainScreenHost host, PageFragment parent, boolean expandable, boolean locationSearchEnabled) {
        super(name, host, parent, null, null, null, false);
        this.expandable = expandable;
        this.locationSearchEnabled = locationSearchEnabled;
        this.centerMarkerEnabled = locationSearchEnabled;
        this.expandMenuEnabled = expandable;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        mapInputLayout = new RequestScreenMapInputLayout(requireContext());
        mapInputLayout.setMapScreen(this);
        mapInputLayout.setLocationPickingEnabled(true);
        mapArea.addView(mapInputLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Touches on the map area go through a TouchDispatcher bound to this screen.
        mapArea.setOnTouchListener(new TouchDispatcher(this));
        if (locationSearchEnabled) {
            locationSearch = new MapLocationSearch(this);
            locationSearch.setListener(this);
            // The listener is added only with search on, so onStop2 can use locationSearch without
            // a null check.
            addMapListener(new CenterSearchListener());
        }
        // Clears the flag directly instead of calling setExpanded, so no animation runs and no
        // flyout or menu item is touched while the view is still being built.
        if (collapseRequested) {
            collapseRequested = false;
            isMapExpanded = false;
        }
        // Must come after mapInputLayout is created; calls made earlier do nothing because of the
        // null check.
        updateCrosshairState();
        return root;
    }

    @Override
    public void onDestroyView() {
        if (locationSearch != null) {
            // Cancels a lookup still running so that its result is not delivered to a view that is
            // gone.
            locationSearch.cancelPendingTask();
        }
        super.onDestroyView();
    }

    /** The centre marker shows while the centre marks the location to pick. */
    public void updateCrosshairState() {
        if (mapInputLayout != null) {
            // The marker is hidden unless enabled and either expanded or not expandable at all;
            // for example, an expandable map that is collapsed never shows it.
            mapInputLayout.setDisableCenterMarker(!(centerMarkerEnabled && (isMapExpanded || !expandable)));
        }
    }

    /**
     * The first argument goes to the exit list and the second to the enter list, so each index
     * pairs the two animations of one element.
     */
    public void addEnterAnimation(AnimationProvider exitAnimation, AnimationProvider enterAnimation) {
        exitAnimations.add(exitAnimation);
        enterAnimations.add(enterAnimation);
    }

    @Override
    public void clearLayerSets() {
        super.clearLayerSets();
        enterAnimations.clear();
        exitAnimations.clear();
    }

    /** Expanding plays the enter animations, collapsing the exit animations. */
    @Override
    public void setExpanded(boolean expanded) {
        // Returning on an unchanged state keeps animations from replaying and the flyout from
        // being reset needlessly.
        if (expanded == isMapExpanded) {
            return;
        }
        super.setExpanded(expanded);
        for (AnimationProvider provider : expanded ? enterAnimations : exitAnimations) {
            Animator animator = provider.createAnimator();
            // A provider may have no animator to give, and such providers are skipped.
            if (animator != null) {
                animator.start();
            }
        }
        if (expandMenuItem != null) {
            expandMenuItem.setVisible(expandMenuEnabled && !expanded);
        }
        if (!expanded) {
            showFlyout((app.map.flyout.FlyoutProvider) null, true);
        }
        // Runs after super.setExpanded, so it sees the new isMapExpanded.
        updateCrosshairState();
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        onMapPaddingChanged(left, top, right, bottom);
    }

    public void showExtraMenuItem() {
        if (extraMenuItem != null) {
            extraMenuItem.setVisible(true);
        }
    }

    /** Offers the location under the centre in the flyout; cached tells a stored result. */
    public void openLocationPreview(Location location, boolean cached) {
        // The cached flag is not used here; both fresh and stored results go to the same flyout.
        previewLocation = location;
        showFlyout(createLocationFlyout(location, null), true);
    }

    /** Looks up the place under the centre each time the map comes to rest. */
    public class CenterSearchListener extends EmptyMapListener {
        @Override
        public void onStop2() {
            // With the marker off, the centre does not stand for a picked place, so no lookup
            // starts.
            if (!centerMarkerEnabled) {
                return;
            }
            // The centre can be null, for example before the map is ready, and then nothing is
            // searched.
            GeoPoint center = mapComponent.getCenter();
            if (center == null) {
                return;
            }
            // Only the lookup for the latest resting position should finish, so any older one is
            // cancelled first.
            locationSearch.cancelPendingTask();
            MapLocationSearch.ReverseGeocodeTask task = locationSearch.new ReverseGeocodeTask(center);
            // Stored so that the next stop or onDestroyView can cancel it.
            locationSearch.pendingTask = task;
            task.execute();
        }

        @Override
        public void onAdded(PointItem pointItem) {
            // Adding a point to a collapsed expandable map opens it to full size.
            if (expandable && !isMapExpanded) {
                setExpanded(true);
            }
        }
    }
}

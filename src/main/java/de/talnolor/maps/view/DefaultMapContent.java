/*
 * Builds the default map overlay from a layout in the constructor, looks up its buttons and gives
 * most of them click handlers. attach then binds the overlay to a screen and a mode controller,
 * hides buttons the settings turn off, fills the mode toggle and registers listeners for flyout
 * and orientation events. The screen and controller are held only through weak references, so
 * every handler reads them again on each call and does nothing when they are gone or attach has
 * not run yet. setMode switches between "LIST" and "MAP", hiding untagged views on the way into
 * list mode and restoring their recorded visibility on the way back.
 */
package de.talnolor.maps.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.map.component.MapComponent;
import app.livemap.controller.MapModeController;
import app.flyout.data.FlyoutEvent;
import app.flyout.data.RouteGeometry;
import app.map.flyout.ListFlyout;
import app.map.layer.MapLayerSet;
import app.map.layers.CurrentPositionButton;
import app.map.layers.EmptyMapListener;
import app.map.layers.ItemCallback;
import app.map.overlay2.MapSettings;
import app.map.overlay2.ScaleValue;
import app.livemap.settings.LiveMapSettingsFragment;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.talnolor.android.R;
import de.talnolor.maps.pojo.MapMode;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.ArrowView;
import de.talnolor.ui.view.MultiStateToggleButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DefaultMapContent extends BasicMapContent {
    public ArrowView arrowView;
    public View boundingBoxButton;
    public View currentPositionButton;
    /**
     * Created in attach; the map-mode click listener hands it the dialog it opens, so a STOP event
     * can close that dialog.
     */
    public MapEventListener mapEventListener;
    public View mapModeButton;
    /**
     * Null until attach runs; handlers check for that and for a cleared reference before using the
     * controller.
     */
    public WeakReference<MapModeController> mapRef;
    public String mode;
    public MultiStateToggleButton modeToggle;
    public View tripSearchButton;
    public View listFlyoutButton;
    public WeakReference<BasicMapScreen> screenRef;
    /**
     * Visibility of each child view, recorded on entering "LIST" and read back on entering "MAP";
     * cleared every time list mode starts, so it holds only the latest snapshot.
     */
    public Map<View, Integer> visibilityStates = new HashMap();

    /**
     * Removes the screen's tile layers while a flyout is shown and adds them back when it starts.
     */
    public static class MapEventListener implements ItemCallback {
        /**
         * Set by MapModeClickListener after it shows the map-material sheet; stays null if no
         * sheet has been opened.
         */
        public WeakReference<BottomSheetDialog> dialogRef;
        public final WeakReference<BasicMapScreen> screenRef;

        public MapEventListener(BasicMapScreen basicMapScreen) {
            this.screenRef = new WeakReference<>(basicMapScreen);
        }

        /**
         * On STOP removes every tile layer of the screen's map source from its host screen and
         * closes the sheet, on START adds the same layers back; other events, or a screen that has
         * been collected, change nothing.
         */
        @Override
        public void onItemSelected(FlyoutEvent flyoutEvent) {
            WeakReference<BasicMapScreen> weakReference = this.screenRef;
            BasicMapScreen basicMapScreen = weakReference != null ? weakReference.get() : null;
            if (basicMapScreen != null) {
                FlyoutEvent.LifecycleEvent lifecycleEvent = flyoutEvent.event;
                if (lifecycleEvent == FlyoutEvent.LifecycleEvent.STOP) {
                    MapLayerSet layerSet = basicMapScreen.mapState.mapSource;
                    if (layerSet != null) {
                        for (MapLayerSet.MultiHostTileLayer layer : layerSet.layers) {
                            layerSet.screen.removeLayer(layer);
                        }
                    }
                    // Closes the sheet from the last map-mode click, if one is still referenced.
                    WeakReference<BottomSheetDialog> weakReference2 = this.dialogRef;
                    BottomSheetDialog bottomSheetDialog = weakReference2 != null ? weakReference2.get() : null;
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                } else if (lifecycleEvent == FlyoutEvent.LifecycleEvent.START) {
                    MapLayerSet layerSet2 = basicMapScreen.mapState.mapSource;
                    if (layerSet2 != null) {
                        for (MapLayerSet.MultiHostTileLayer layer : layerSet2.layers) {
                            layerSet2.screen.addLayer(layer);
                        }
                    }
                }
            }
        }
    }

    public class BoundingBoxClickListener implements View.OnClickListener {
        public BoundingBoxClickListener() {
        }

        /**
         * Asks the screen to zoom to the location; does nothing before attach or once the screen
         * is gone.
         */
        @Override
        public void onClick(View view) {
            WeakReference<BasicMapScreen> weakReference = DefaultMapContent.this.screenRef;
            BasicMapScreen basicMapScreen = weakReference != null ? weakReference.get() : null;
            if (basicMapScreen != null) {
                basicMapScreen.zoomToLocation();
            }
        }
    }

    public class ListFlyoutClickListener implements View.OnClickListener {
        public ListFlyoutClickListener() {
        }

        /**
         * Opens a new list flyout, but only while both the screen and the controller are still
         * reachable.
         */
        @Override
        public void onClick(View view) {
            MapModeController mapModeController;
            WeakReference<BasicMapScreen> weakReference = DefaultMapContent.this.screenRef;
            BasicMapScreen basicMapScreen = weakReference != null ? weakReference.get() : null;
            WeakReference<MapModeController> weakReference2 = DefaultMapContent.this.mapRef;
            if (weakReference2 != null) {
                mapModeController = weakReference2.get();
            } else {
                mapModeController = null;
            }
            if (basicMapScreen != null && mapModeController != null) {
                basicMapScreen.showFlyout(new ListFlyout(DefaultMapContent.this.getContext(), basicMapScreen, mapModeController), true);
            }
        }
    }

    public class MapModeClickListener implements View.OnClickListener {
        public MapModeClickListener() {
        }

        /**
         * Builds the map-material bottom sheet, fills its mode toggle from the controller's map
         * modes and shows it in a dialog; nothing happens unless both screen and controller are
         * still reachable.
         */
        @Override
        public void onClick(View view) {
            MapModeController mapModeController;
            WeakReference<BasicMapScreen> weakReference = DefaultMapContent.this.screenRef;
            BasicMapScreen basicMapScreen = weakReference != null ? weakReference.get() : null;
            WeakReference<MapModeController> weakReference2 = DefaultMapContent.this.mapRef;
            if (weakReference2 != null) {
                mapModeController = weakReference2.get();
            } else {
                mapModeController = null;
            }
            if (basicMapScreen != null && mapModeController != null) {
                MapMaterialBottomSheet mapMaterialBottomSheet = new MapMaterialBottomSheet(DefaultMapContent.this.getContext());
                mapMaterialBottomSheet.mapScreen = basicMapScreen;
                MultiStateToggleButton multiStateToggleButton = mapMaterialBottomSheet.modeToggle;
                // Assigned before the checks below, so the controller always points at this
                // sheet's toggle, even when it is null or ends up hidden.
                mapModeController.mapModeToggle = multiStateToggleButton;
                // The toggle is hidden when it is missing, when no map modes are available, or
                // when the legend is switched off.
                if (multiStateToggleButton == null || !mapModeController.modeList.hasMapModesAvailable() || !mapModeController.mapScreen.mapConfiguration.isLegendVisible()) {
                    ViewUtilsKt.setVisibleOrGoneCompat(multiStateToggleButton, false);
                } else {
                    // Fills four parallel arrays, one slot per map mode: its id as tag, its name
                    // or else the resource named by its name key (falling back to the key itself),
                    // a description carrying the title and position, and whether it is the current
                    // mode. With three modes and the second current, selected is {false, true,
                    // false} and the second description gets 2 and 3.
                    int size = mapModeController.modeList.mapModes.size();
                    String[] tags = new String[size];
                    String[] titles = new String[size];
                    String[] descriptions = new String[size];
                    boolean[] selected = new boolean[size];
                    for (int i = 0; i < size; i++) {
                        MapMode mapMode = mapModeController.modeList.mapModes.get(i);
                        tags[i] = mapMode.getId();
                        titles[i] = mapMode.getName() != null ? mapMode.getName() : AppUtils.getStringResourceOr(mapModeController.context, mapMode.getNameKey(), mapMode.getNameKey());
                        descriptions[i] = mapModeController.context.getResources().getString(R.string.haf_descr_map_mapmaterial_bottomsheet_suffix, new Object[]{titles[i], Integer.valueOf(i + 1), Integer.valueOf(size)});
                        selected[i] = mapMode.equals(mapModeController.mapScreen.mapState.mapMode);
                    }
                    multiStateToggleButton.setElements(tags, titles, descriptions, null, selected);
                    // Listeners are attached only after the elements exist, so they act on the
                    // filled toggle.
                    mapModeController.setToggleListeners(true);
                    // With a single mode there is nothing to choose, so the filled toggle is still
                    // hidden.
                    if (size <= 1) {
                        multiStateToggleButton.setVisibility(View.GONE);
                    }
                }
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DefaultMapContent.this.getContext(), R.style.HaConTheme_BottomSheetFlyout);
                bottomSheetDialog.setContentView(mapMaterialBottomSheet);
                // Not cancelable, so the sheet closes only through its close button or a flyout
                // STOP event.
                bottomSheetDialog.setCancelable(false);
                mapMaterialBottomSheet.setOnCloseClickListener(closeView -> bottomSheetDialog.dismiss());
                // setContentView must come first, because it is what gives the sheet the parent
                // that carries the bottom-sheet behaviour.
                BottomSheetBehavior from = BottomSheetBehavior.from((View) mapMaterialBottomSheet.getParent());
                // Measures with unspecified size so the peek height equals the sheet's full
                // content height and the sheet opens fully shown rather than partly collapsed.
                mapMaterialBottomSheet.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                from.setPeekHeight(mapMaterialBottomSheet.getMeasuredHeight());
                bottomSheetDialog.show();
                // Handing the dialog over lets a later flyout STOP close it; only a weak reference
                // is kept.
                MapEventListener mapEventListener = DefaultMapContent.this.mapEventListener;
                if (mapEventListener != null) {
                    mapEventListener.dialogRef = new WeakReference<>(bottomSheetDialog);
                }
            }
        }
    }

    public class MapOptionsClickListener implements View.OnClickListener {
        public MapOptionsClickListener() {
        }

        /**
         * Opens the live-map settings page, passing the current zoom level wrapped as a
         * ScaleValue; the zoom level is 0 when the screen has no map component.
         */
        @Override
        public void onClick(View view) {
            float zoomLevel;
            BasicMapScreen basicMapScreen = DefaultMapContent.this.screenRef.get();
            if (basicMapScreen != null) {
                Webbug.trackEvent("mobilitymap-options-pressed");
                MapComponent mapComponent = basicMapScreen.mapComponent;
                if (mapComponent != null) {
                    zoomLevel = mapComponent.getZoomLevel();
                } else {
                    zoomLevel = 0.0f;
                }
                ScaleValue scaleValue = new ScaleValue(zoomLevel);
                LiveMapSettingsFragment liveMapSettingsFragment = new LiveMapSettingsFragment(basicMapScreen.getNavigation().getCurrentPage(true), basicMapScreen.mapConfiguration, basicMapScreen.mapState, basicMapScreen.mapController.liveMapSettings, scaleValue);
                // The third argument 7 is passed through as given to the navigation.
                basicMapScreen.getNavigation().push(liveMapSettingsFragment, null, 7);
            }
        }
    }

    /**
     * Shows the compass arrow while the map is rotated or tilted and turns it to match.
     */
    public static class OrientationListener extends EmptyMapListener {
        public final WeakReference<ArrowView> arrowRef;
        public final WeakReference<MapModeController> mapRef;

        public OrientationListener(MapModeController mapModeController, ArrowView arrowView) {
            this.mapRef = new WeakReference<>(mapModeController);
            this.arrowRef = new WeakReference<>(arrowView);
        }

        /**
         * Acts only while rotation or tilt is enabled on the map view; otherwise the arrow keeps
         * whatever visibility it had.
         */
        @Override
        public void onSelected(RouteGeometry routeGeometry) {
            MapModeController mapModeController = this.mapRef.get();
            ArrowView arrowView = this.arrowRef.get();
            if (mapModeController != null && arrowView != null) {
                if (mapModeController.mapView.isRotationEnabled() || mapModeController.mapView.isTiltEnabled()) {
                    // Both values zero hides the arrow; otherwise it is shown and turned to the
                    // negated line width, so 45 gives an orientation of -45.
                    if (routeGeometry.getLineWidth() == 0.0f && routeGeometry.getOpacity() == 0.0f) {
                        arrowView.setVisibility(View.GONE);
                        return;
                    }
                    arrowView.setVisibility(View.VISIBLE);
                    arrowView.setOrientation(-routeGeometry.getLineWidth());
                }
            }
        }
    }

    public DefaultMapContent(Context context) {
        super(context);
        // Views are inflated here, so every field found in initViews exists before attach can use
        // it.
        initViews();
    }

    /**
     * Target of the trip-search button's click handler set in attach; ignored when the screen is
     * gone.
     */
    private void onTripSearchClick(View view) {
        BasicMapScreen basicMapScreen;
        WeakReference<BasicMapScreen> weakReference = this.screenRef;
        if (weakReference != null) {
            basicMapScreen = weakReference.get();
        } else {
            basicMapScreen = null;
        }
        if (basicMapScreen != null) {
            basicMapScreen.openStartSearch();
        }
    }

    /**
     * Collects the children of the group, descending into nested groups up to the given depth.
     */
    public static List<View> collectChildViews(ViewGroup viewGroup, int i) {
        // Depth 1 gives only direct children and each extra level adds one more layer of nesting;
        // a group always comes before its own children. At depth 2, a child group holding three
        // views adds four entries. Depth 0 or below still returns the direct children.
        View childAt;
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            childAt = viewGroup.getChildAt(i2);
            arrayList.add(childAt);
            if ((childAt instanceof ViewGroup) && i > 1) {
                arrayList.addAll(collectChildViews((ViewGroup) childAt, i - 1));
            }
        }
        return arrayList;
    }

    @Override
    public void attach(BasicMapScreen basicMapScreen, MapModeController mapModeController, MapSettings mapSettings) {
        // Stored first, because the screen lookups further down and every click handler read the
        // screen through this reference.
        this.screenRef = new WeakReference<>(basicMapScreen);
        // The arrow may be null if the layout lacks it; the listener then never does anything.
        basicMapScreen.addMapListener(new OrientationListener(mapModeController, this.arrowView));
        this.mapRef = new WeakReference<>(mapModeController);
        // The click handler is set even when the button is hidden right after, which happens when
        // isSearchEnabled() is false.
        View view = this.currentPositionButton;
        if (view != null) {
            view.setOnClickListener(new CurrentPositionButton(getContext(), basicMapScreen));
        }
        if (!mapSettings.isSearchEnabled()) {
            View view2 = this.currentPositionButton;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
        if (!mapSettings.isPoiVisible()) {
            View view3 = this.boundingBoxButton;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
        }
        // The list flyout button needs both isZoomEnabled() and the screen allowing list flyouts.
        if (!mapSettings.isZoomEnabled() || !basicMapScreen.listFlyoutAllowed) {
            View view4 = this.listFlyoutButton;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
        }
        // The settings button gets its handler only when isTrafficVisible() is true; otherwise it
        // is hidden and left without one.
        View findViewById = findViewById(R.id.button_map_settings);
        if (findViewById != null) {
            if (mapSettings.isTrafficVisible()) {
                findViewById.setOnClickListener(new MapOptionsClickListener());
            } else {
                findViewById.setVisibility(View.GONE);
            }
        }
        // Read back through the weak reference just set, which normally yields the same screen
        // passed in.
        WeakReference<BasicMapScreen> weakReference = this.screenRef;
        BasicMapScreen attachedScreen;
        if (weakReference != null) {
            attachedScreen = weakReference.get();
        } else {
            attachedScreen = null;
        }
        if (attachedScreen != null) {
            // Every call creates and registers a new listener and replaces the one held in the
            // field.
            this.mapEventListener = new MapEventListener(attachedScreen);
            attachedScreen.addItemCallback(this.mapEventListener);
        }
        // Entries are added in the order AR, MAP, LIST, each only when the controller's mode list
        // supports it. selectedIndex points at the MAP entry: 1 when AR comes before it, otherwise
        // 0, and also 0 when MAP is left out.
        MultiStateToggleButton toggle = this.modeToggle;
        if (toggle != null) {
            mapModeController.viewToggle = toggle;
            ArrayList<String> tags = new ArrayList<>();
            ArrayList<Integer> icons = new ArrayList<>();
            ArrayList<String> descriptions = new ArrayList<>();
            if (mapModeController.modeList.hasMapModes) {
                tags.add("AR");
                icons.add(Integer.valueOf(R.drawable.haf_ic_ar));
                descriptions.add(mapModeController.context.getResources().getString(R.string.haf_descr_map_chooser_augmented_reality));
            }
            int selectedIndex;
            if (mapModeController.modeList.hasMapModesAvailable()) {
                selectedIndex = icons.size();
                tags.add("MAP");
                icons.add(Integer.valueOf(R.drawable.haf_map_map));
                descriptions.add(mapModeController.context.getResources().getString(R.string.haf_descr_map_chooser_map));
            } else {
                selectedIndex = 0;
            }
            if (!mapModeController.modeList.listModes.isEmpty()) {
                tags.add("LIST");
                icons.add(Integer.valueOf(R.drawable.haf_map_list));
                descriptions.add(mapModeController.context.getResources().getString(R.string.haf_descr_map_chooser_list));
            }
            // Listeners are attached before the icons are set here, the opposite order to the
            // sheet toggle.
            mapModeController.setToggleListeners(true);
            toggle.setIcons(tags, icons, descriptions, new int[]{selectedIndex});
            // One entry or none leaves nothing to switch between, so the toggle is hidden.
            if (icons.size() <= 1) {
                toggle.setVisibility(View.GONE);
            }
        }
        // The mode button stays visible only while screen and controller are reachable and at
        // least one holds: the legend is visible with more than one map mode, the live-map button
        // is visible, or a network layer is configured.
        View view6 = this.mapModeButton;
        if (view6 != null) {
            BasicMapScreen basicMapScreen3;
            MapModeController mapModeController2 = null;
            WeakReference<BasicMapScreen> weakReference2 = this.screenRef;
            if (weakReference2 != null) {
                basicMapScreen3 = weakReference2.get();
            } else {
                basicMapScreen3 = null;
            }
            WeakReference<MapModeController> weakReference3 = this.mapRef;
            if (weakReference3 != null) {
                mapModeController2 = weakReference3.get();
            }
            boolean visible = true;
            if (basicMapScreen3 != null && mapModeController2 != null) {
                MapSettings mapSettings2 = basicMapScreen3.mapConfiguration;
                boolean hasSeveralModes;
                if (mapSettings2.isLegendVisible()) {
                    hasSeveralModes = (mapModeController2.modeList != null ? mapModeController2.modeList.mapModes.size() : 0) > 1;
                } else {
                    hasSeveralModes = false;
                }
                boolean liveMapButtonVisible = basicMapScreen3.isLiveMapButtonVisible();
                boolean hasNetworkLayer = mapSettings2.getNetworkLayer() != null;
                if (!hasSeveralModes && !liveMapButtonVisible && !hasNetworkLayer) {
                    visible = false;
                }
            } else {
                visible = false;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            view6.setVisibility(visible ? 0 : 8);
        }
        // Saves the live-map settings once all the wiring above is done.
        if (attachedScreen != null) {
            attachedScreen.mapController.liveMapSettings.saveSettings();
        }
        // Shown only when isWalkCircleEnabled(); the click handler is set either way.
        ViewUtilsKt.setVisibleOrGoneCompat(this.tripSearchButton, mapSettings.isWalkCircleEnabled());
        View view5 = this.tripSearchButton;
        if (view5 != null) {
            view5.setOnClickListener(this::onTripSearchClick);
        }
    }

    /**
     * Returns the distance from the top of the button group to the bottom of this view, plus twice
     * the bottom margin. With height 1000, group top 800 and margin 16 it returns 200 + 32 = 232.
     * It is 0 when the group is missing or the layout params carry no margins, and before layout
     * only the margin part remains.
     */
    @Override
    public int getButtonsOffset() {
        View findViewById = findViewById(R.id.group_map_buttons);
        if (findViewById == null || !(getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return 0;
        }
        return (getHeight() - findViewById.getTop()) + (((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin * 2);
    }

    public void initViews() {
        // Lets child views draw into the padding area instead of being cut off.
        setClipToPadding(false);
        // Attaching to this view makes the inflated buttons its children, so findViewById below
        // finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_default_map_content_toggle, this, true);
        this.modeToggle = (MultiStateToggleButton) findViewById(R.id.button_map_basic_mode);
        this.mapModeButton = findViewById(R.id.button_map_mode);
        View view = this.mapModeButton;
        if (view != null) {
            view.setOnClickListener(new MapModeClickListener());
        }
        this.currentPositionButton = findViewById(R.id.button_map_current_position);
        this.boundingBoxButton = findViewById(R.id.button_map_bounding_box);
        View view2 = this.boundingBoxButton;
        if (view2 != null) {
            view2.setOnClickListener(new BoundingBoxClickListener());
        }
        this.listFlyoutButton = findViewById(R.id.button_map_list_flyout);
        View view3 = this.listFlyoutButton;
        if (view3 != null) {
            view3.setOnClickListener(new ListFlyoutClickListener());
        }
        this.arrowView = (ArrowView) findViewById(R.id.view_map_arrow);
        ArrowView arrowView2 = this.arrowView;
        if (arrowView2 != null) {
            // The arrow starts active but hidden; OrientationListener shows it once the map is
            // turned or tilted.
            arrowView2.setActive(true);
            this.arrowView.setVisibility(View.GONE);
            this.arrowView.setOnClickListener(new ArrowClickListener());
        }
        this.tripSearchButton = findViewById(R.id.button_map_trip_search);
    }

    /**
     * Does nothing when the mode is unchanged; a null argument throws on str.equals. Strings other
     * than "LIST" and "MAP" only update the stored mode and the toggle check below.
     */
    @Override
    public void setMode(String str) {
        if (!str.equals(this.mode)) {
            this.mode = str;
            if ("LIST".equals(str)) {
                this.visibilityStates.clear();
                Iterator it = ((ArrayList) collectChildViews(this, 2)).iterator();
                while (it.hasNext()) {
                    View view = (View) it.next();
                    this.visibilityStates.put(view, Integer.valueOf(view.getVisibility()));
                    // A view stays visible only if its tag is a String containing "LIST"; a view
                    // with no tag is hidden, and one with a non-String tag keeps its visibility. A
                    // tag of "MAP LIST" therefore keeps its view shown.
                    if (view.getTag() == null || ((view.getTag() instanceof String) && !((String) view.getTag()).contains(str))) {
                        view.setVisibility(View.GONE);
                    }
                }
                ArrowView arrowView2 = this.arrowView;
                if (arrowView2 != null) {
                    arrowView2.setActive(false);
                }
            } else if ("MAP".equals(str)) {
                Iterator it2 = ((ArrayList) collectChildViews(this, 2)).iterator();
                while (it2.hasNext()) {
                    View view2 = (View) it2.next();
                    // Only views recorded on the last switch to list mode are restored; views
                    // added since then keep their current visibility.
                    if (this.visibilityStates.containsKey(view2)) {
                        view2.setVisibility(this.visibilityStates.get(view2).intValue());
                    }
                }
                ArrowView arrowView3 = this.arrowView;
                if (arrowView3 != null) {
                    arrowView3.setActive(true);
                }
            }
            WeakReference<MapModeController> weakReference = this.mapRef;
            MapModeController mapModeController = null;
            if (weakReference != null) {
                mapModeController = weakReference.get();
            }
            // The toggle is synced only when returning to map mode and map modes are available;
            // switching to "LIST" leaves its selection alone.
            if (this.modeToggle != null && "MAP".equals(str) && mapModeController != null && mapModeController.modeList.hasMapModesAvailable()) {
                this.modeToggle.setValueByTag(str);
            }
        }
    }

    /**
     * The overlay itself is the layout holding the map controls.
     */
    @Override
    public RelativeLayout getMapView() {
        return this;
    }

    public class ArrowClickListener implements View.OnClickListener {
        public ArrowClickListener() {
        }

        /**
         * Resets the map viewport through the controller; does nothing before attach or once the
         * controller is gone.
         */
        @Override
        public void onClick(View view) {
            WeakReference<MapModeController> weakReference = DefaultMapContent.this.mapRef;
            MapModeController mapModeController = weakReference != null ? weakReference.get() : null;
            if (mapModeController != null) {
                mapModeController.mapView.resetViewport();
            }
        }
    }
}

/*
 * Shows a bottom sheet of map layer toggles (live map, network layer, walk circles), a mode toggle
 * and a close control, and ties each toggle to state held by the owning BasicMapScreen. The
 * constructor inflates the layout and wires the listeners. onAttachedToWindow then reads mapScreen
 * to show or hide each toggle group and to copy the current state into the buttons, so mapScreen
 * must be assigned before the view is attached. Checking a button writes back through its listener
 * to the controller's live map flag, the network flag in LiveMapSettings or the walk-circle flag
 * in MobilityMapState.
 */
package de.talnolor.maps.view;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.StorageProvider;
import app.livemap.controller.LiveMapController;
import app.map.overlay2.LiveMapSettings;
import app.map.overlay2.MapSettings;
import app.map.overlay2.MobilityMapState;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.MultiStateToggleButton;

/**
 * View to toggle layers on the map.
 */
public class MapMaterialBottomSheet extends FrameLayout {

    public MultiStateToggleButton modeToggle;
    public CompoundButton liveMapButton;
    public CompoundButton networkButton;
    public CompoundButton walkCirclesButton;

    public BasicMapScreen mapScreen;
    public OnClickListener closeClickListener;

    public MapMaterialBottomSheet(Context context) {
        super(context);
        // Inflating in the constructor resolves every button field before any caller can use it. A
        // field stays null when the layout lacks that view, which is why each button use below
        // checks for null.
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.haf_view_map_bottom_sheet, this);

        modeToggle = findViewById(R.id.button_map_material);

        liveMapButton = findViewById(R.id.button_map_live_map);
        if (liveMapButton != null) {
            // The checked listener changes state, while the click listener only tracks.
            // CompoundButton toggles before it calls the click listener, so LayerClickListener
            // sees the new state.
            liveMapButton.setOnCheckedChangeListener(new LiveMapCheckListener());
            liveMapButton.setOnClickListener(new LayerClickListener(liveMapButton, "livemap"));
        }
        networkButton = findViewById(R.id.button_map_network);
        if (networkButton != null) {
            networkButton.setOnCheckedChangeListener(new NetworkCheckListener());
            networkButton.setOnClickListener(new LayerClickListener(networkButton, "routemap"));
        }
        walkCirclesButton = findViewById(R.id.button_map_walk_circles);
        if (walkCirclesButton != null) {
            // Walk circles get no click listener, so toggling them sends no tracking event.
            walkCirclesButton.setOnCheckedChangeListener(new WalkCircleCheckListener());
        }
        ViewUtils.setClickListener(findViewById(R.id.image_map_flyout_close), this::onCloseClicked);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // settings may be null. The network and walk-circle groups are then hidden rather than
        // read.
        MapSettings settings = mapScreen.mapConfiguration;
        if (liveMapButton != null) {
            final boolean isVisible = mapScreen.isLiveMapButtonVisible();
            ViewUtils.setVisibleOrGoneCompat(findViewById(R.id.group_map_live_map), isVisible);
            if (isVisible) {
                // setChecked fires the checked listener only when the state actually changes, so
                // this sync can run LiveMapCheckListener. Setting an unchanged value does nothing.
                liveMapButton.setChecked(mapScreen.liveMapController.active);
            }
        }
        if (networkButton != null) {
            // The network group appears only when the map configuration defines a network layer.
            // Its checked state comes from the LiveMapSettings flag.
            final boolean isVisible = settings != null
                    && settings.getNetworkLayer() != null;
            ViewUtils.setVisibleOrGoneCompat(findViewById(R.id.group_map_network), isVisible);
            if (isVisible) {
                networkButton.setChecked(mapScreen.liveMapController.liveMapSettings.networkLayer);
            }
        }
        if (walkCirclesButton != null) {
            ImageView imageView = findViewById(R.id.group_map_walk_circles_image);
            if (imageView != null && settings != null && settings.getWalkCircleConf() != null) {
                // An icon name that does not resolve falls back to resource id 0.
                int imageResId = DrawableUtils.getDrawableIdOrDefault(getContext(),
                        settings.getWalkCircleConf().getIconResName(), 0);
                imageView.setImageResource(imageResId);
            }
            // The group needs a walk-circle config whose toggle flag is set. The icon above is
            // loaded even when the group ends up hidden.
            final boolean isVisible = settings != null
                    && settings.getWalkCircleConf() != null
                    && settings.getWalkCircleConf().getShowToggleButton();
            ViewUtils.setVisibleOrGoneCompat(findViewById(R.id.group_map_walk_circles), isVisible);
            if (isVisible) {
                walkCirclesButton.setChecked(mapScreen.mobilityMapState.walkCirclesEnabled);
            }
        }
    }

    public void setOnCloseClickListener(OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    /**
     * Clicks that arrive before a listener is set are dropped.
     */
    private void onCloseClicked(View v) {
        if (closeClickListener != null) {
            closeClickListener.onClick(v);
        }
    }

    /**
     * Turns the live map on or off on the controller and refreshes it only while the map screen is
     * active, then recomputes which options are shown. When measuring is enabled, the new state is
     * also stored as the string "true" or "false" under "livemapenabled".
     */
    public class LiveMapCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            BasicMapScreen screen = mapScreen;
            LiveMapController controller = screen.liveMapController;
            controller.active = isChecked;
            if (controller.mapScreen.active) {
                controller.scheduleRefresh();
            }
            screen.updateOptionsVisibility();
            LiveMapController currentController = screen.liveMapController;
            if (currentController.mapScreen.mapConfiguration.isMeasureEnabled()) {
                LiveMapSettings settings = currentController.liveMapSettings;
                try {
                    // Each config has its own store, keyed "livemapsettings_" plus settingsName. If
                    // the store is not a SharedPrefsStore, the cast fails and is swallowed by the
                    // catch below.
                    KeyValueStore store = StorageProvider.getStore(settings.mapConfig, "livemapsettings_" + settings.settingsName);
                    String value = "" + isChecked;
                    ((SharedPrefsStore) store).preferences.edit().putString("livemapenabled", value).apply();
                } catch (Exception ignored) {
                    // storing the live map state is optional
                }
            }
        }
    }

    /**
     * Stores the network layer flag and then calls saveSettings, so the change is written
     * immediately instead of when the sheet closes.
     */
    public class NetworkCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            LiveMapSettings settings = mapScreen.liveMapController.liveMapSettings;
            settings.networkLayer = isChecked;
            settings.saveSettings();
        }
    }

    /**
     * Nothing is saved here. The flag is set on the shared MobilityMapState, and an update tagged
     * "WALK_CIRCLE" is posted to state.updates for its observers.
     */
    public class WalkCircleCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            MobilityMapState state = mapScreen.mobilityMapState;
            state.walkCirclesEnabled = isChecked;
            state.updates.post(new MobilityMapState.StateUpdate(state, "WALK_CIRCLE"));
        }
    }

    /**
     * Sends "mobilitymap-layer-added" when the button is checked at click time, otherwise
     * "mobilitymap-layer-removed", with the layer name as type. A click on a button that was off
     * checks it first, so the added event is sent.
     */
    public static class LayerClickListener implements OnClickListener {

        public String layerName;
        public Checkable checkable;

        public LayerClickListener(Checkable checkable, String layerName) {
            this.layerName = layerName;
            this.checkable = checkable;
        }

        @Override
        public void onClick(View v) {
            Webbug.trackEvent(checkable.isChecked() ? "mobilitymap-layer-added" : "mobilitymap-layer-removed",
                new Webbug.KeyValue("type", layerName));
        }
    }


}

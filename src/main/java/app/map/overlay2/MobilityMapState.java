/*
 * Holds the live state of a mobility map built from a MapSettings config: feature on/off flags,
 * per-group toggle states, traffic level, walk circles and the OR of the active layers' product
 * bits. The constructor first derives group states from the quick selection groups, then indexes
 * items and switches on those the config enables. Later changes go through setFeature, toggleItem
 * or setTrafficLevel. Each real change recomputes the product bits and then passes the changed key
 * to every registered ChangeListener through StateChangeCallback. One listener registered by the
 * constructor persists the state with saveState when measuring is enabled.
 */
package app.map.overlay2;

import android.text.TextUtils;

import app.StorageProvider;
import app.hci.HciUtils;
import app.map.layer.MapLayerSet;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.util.AppUtils;
import app.util2.CallbackList;

import de.talnolor.data.GeoPoint;
import de.talnolor.gson.Gson;
import de.talnolor.maps.pojo.MapMode;
import de.talnolor.maps.pojo.MobilityMap;
import de.talnolor.maps.pojo.QuickSelectionGroup;
import de.talnolor.maps.pojo.QuickSelectionItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MobilityMapState {

    /**
     * Settings reference ids that get special handling: VIEW_MODE is stored as a feature flag,
     * while TRAFFIC is kept only through trafficLevel.
     */
    public final static String VIEW_MODE = "VIEW_MODE";
    public final static String TRAFFIC = "TRAFFIC";

    public GeoPoint center;
    public int zoomLevel;
    public int trafficLevel;
    public GeoPoint[] points;

    public MapMode mapMode;
    public MapLayerSet mapSource;

    // featureStates records binary states for features
    public Map<String, Boolean> featureStates;
    // groupStates records toggle group states
    public boolean[] groupStates;

    /**
     * Filled only by indexItems; getItemById returns null for an unknown id.
     */
    public Map<String, QuickSelectionItem> itemsById;

    public MapSettings mapConfig;
    public boolean initialized = false;
    public int pendingCount = 0;
    public CallbackList<ChangeListener> listeners = new CallbackList<>();

    public boolean walkCirclesEnabled;
    /** The product bits of the active layer items (kept by setFeature). */
    public int selectedProducts;
    /** The device's position as the current position button last found it. */
    public GeoPoint currentPosition;
    /** Hands state updates to the listeners on the main thread. */
    public final android.os.Handler updates = new android.os.Handler(android.os.Looper.getMainLooper());

    public MobilityMapState(MapSettings mapConfig) {
        // -1 means traffic off. toggleItem counts any level above -1 as on, and indexItems starts
        // traffic at 0.
        trafficLevel = -1;
        this.mapConfig = mapConfig;

        /* Initialize group states. */
        final List<QuickSelectionGroup> quickGroups = mapConfig.getMobilityMap() != null
                ? mapConfig.getMobilityMap().getQuickSelectionGroup()
                : Collections.<QuickSelectionGroup>emptyList();
        // The array follows the order of the config's group list. toggleItem, isGroupEnabled and
        // hasTrafficEnabled all index into it by that list, so the list must keep the same order
        // and size.
        groupStates = new boolean[quickGroups.size()];
        for (int i = 0; i < quickGroups.size(); i++) {
            final QuickSelectionGroup group = quickGroups.get(i);
            final boolean groupEnabled = group.getEnabled() != null && group.getEnabled();
            final boolean groupIsShortCut = group.getShortcut() != null && group.getShortcut();
            // Non-shortcut groups always start on. A shortcut group starts on only if its enabled
            // flag is true, so a shortcut group whose flag is null starts off.
            groupStates[i] = groupEnabled || !groupIsShortCut;
        }

        /* Initialize items. */
        featureStates = new HashMap<>();
        itemsById = new HashMap<>();
        if (mapConfig.getMobilityMap() != null) {
            // Runs before the save listener is added, so features switched on here notify nobody
            // and are not saved. groupStates must already exist here because toggleItem writes
            // into it.
            indexItems(mapConfig);
        }

        // Save data each time something changes, if enabled.
        addListener(new ChangeListener() {
            @Override
            public void onChanged(String state) {
                // mapConfig is read at each change, so measurement switched on later takes effect
                // without registering the listener again.
                if (MobilityMapState.this.mapConfig.isMeasureEnabled()) {
                    saveState();
                }
            }
        });

        walkCirclesEnabled = (mapConfig.getWalkCircleConf() != null && mapConfig.getWalkCircleConf().getEnabled());
    }

    public final void indexItems(MapSettings mapConfig) {
        // Does nothing unless the mobility map's enabled flag is true, which leaves itemsById
        // empty and no features set.
        if (mapConfig.getMobilityMap() != null && mapConfig.getMobilityMap().getEnabled() != null && mapConfig.getMobilityMap().getEnabled()) {
            for (QuickSelectionGroup g : mapConfig.getMobilityMap().getQuickSelectionGroup()) {
                for (QuickSelectionItem i : g.getQuickSelectionItem()) {
                    // The first matching rule wins. An item flagged enabled is switched on, and so
                    // is a VIEW_MODE settings item with an enabled reference. An enabled TRAFFIC
                    // reference sets the level to 0 instead of setting a feature.
                    if ((i.getIsEnabled() != null && i.getIsEnabled())) {
                        toggleItem(i, true);
                    } else if (i.getSettingsRef() != null && (i.getSettingsRef().getId().equals(VIEW_MODE) && i.getSettingsRef().getEnabled() != null && i.getSettingsRef().getEnabled())) {
                        toggleItem(i, true);
                    } else if (i.getSettingsRef() != null && (i.getSettingsRef().getId().equals(TRAFFIC) && i.getSettingsRef().getEnabled() != null && i.getSettingsRef().getEnabled())) {
                        setTrafficLevel(0);
                    }

                    // Keyed by the plain layer id, without the HaitiKey suffix that layerKey adds,
                    // or else by the settings id. Items with neither are not indexed, and a
                    // repeated id replaces the earlier item.
                    String id = i.getLayerRef() != null ? i.getLayerRef().getId() : (i.getSettingsRef() != null ? i.getSettingsRef().getId() : null);
                    if (id != null)
                        itemsById.put(id, i);
                }
            }
        }
    }

    public boolean isItemActive(QuickSelectionItem element) {
        // Layer items are looked up by layerKey. Of the settings items only VIEW_MODE maps to a
        // feature, so TRAFFIC and other settings items report inactive.
        if (element.getLayerRef() != null) {
            String layerKey = layerKey(element);
            return isFeatureEnabled(layerKey);
        } else if (element.getSettingsRef() != null) {
            if (element.getSettingsRef().getId().equals(VIEW_MODE)) {
                String feature = element.getSettingsRef().getId();
                return isFeatureEnabled(feature);
            }
        }

        return false;
    }

    /** Whether the map has quick selection groups to offer in the expanding map's extra menu item. */
    public boolean isExtraMenuItemAvailable() {
        return mapConfig.getMobilityMap() != null && !mapConfig.getMobilityMap().getQuickSelectionGroup().isEmpty();
    }

    public boolean isFeatureEnabled(String feature) {
        // A feature that was never set counts as disabled.
        Boolean state = featureStates.get(feature);
        return state != null && state;
    }

    public boolean hasTrafficEnabled() {
        // True when any group holding a TRAFFIC settings item is switched on in groupStates;
        // trafficLevel itself is not consulted.
        List<QuickSelectionGroup> quickGroups = mapConfig.getMobilityMap().getQuickSelectionGroup();
        for(int i=0; i <quickGroups.size(); i++) {
            for(QuickSelectionItem item: quickGroups.get(i).getQuickSelectionItem()) {
                if(item.getSettingsRef() != null && item.getSettingsRef().getId().equals(TRAFFIC) && groupStates[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves the feature states, group states and current mode.
     */
    public void saveState() {
        // Any exception ends saving silently, including a store that is not a SharedPrefsStore or
        // a null mapMode. Entries written before the exception stay written.
        try {
            KeyValueStore prefs = StorageProvider.getStore(mapConfig, "mobilitymapsettings");

            List<String> features = new LinkedList<>();
            for (Map.Entry<String, Boolean> e : featureStates.entrySet()) {
                // Each entry becomes key#value, and the entries are joined with "/". For example,
                // bus=true and tram=false give "bus#true/tram#false", in the map's iteration
                // order.
                features.add(e.getKey() + "#" + e.getValue());
            }
            String data = "" + AppUtils.joinWithSeparator(features.toArray(new String[0]), "/");
            ((SharedPrefsStore) prefs).preferences.edit().putString("featurelist", data).apply();

            // Stored as a JSON array with one value per group, such as [true,false].
            String jsonStatesString = new Gson().toJson(groupStates);
            ((SharedPrefsStore) prefs).preferences.edit().putString("group_state", jsonStatesString).apply();

            String mode = mapMode.getId();
            ((SharedPrefsStore) prefs).preferences.edit().putString("currentmode", mode).apply();

            // Written only when the config has a walk circle configuration.
            if (mapConfig.getWalkCircleConf() != null) {
                ((SharedPrefsStore) prefs).preferences.edit().putString("walk_circles_enabled", String.valueOf(walkCirclesEnabled)).apply();
            }

        } catch (Exception e) {
            // Ignore
        }
    }

    public final String layerKey(QuickSelectionItem element) {
        String layerKey = element.getLayerRef().getId();

        // Example: id "bikes" with HaitiKey "k" gives "bikes|k"; a null or empty HaitiKey leaves
        // "bikes".
        if (!TextUtils.isEmpty(element.getLayerRef().getHaitiKey())) {
            layerKey = layerKey + "|" + element.getLayerRef().getHaitiKey();
        }

        return layerKey;
    }

    public final boolean setFeature(String feature, boolean enabled) {
        // An unchanged value returns false without notifying. Because an absent key counts as
        // false, disabling an unknown feature adds no entry.
        if (isFeatureEnabled(feature) == enabled) return false;

        featureStates.put(feature, enabled);
        // Recomputed before notifying, so listeners already see the new selectedProducts.
        updateSelectedProducts();

        notifyChanged(feature);

        return true;
    }

    private void updateSelectedProducts() {
        // ORs the masks of all active layer items; for example, active masks 1 and 4 give 5.
        int products = 0;
        MobilityMap mm = mapConfig.getMobilityMap();
        if (mm != null) {
            for (QuickSelectionGroup g : mm.getQuickSelectionGroup()) {
                for (QuickSelectionItem item : g.getQuickSelectionItem()) {
                    if (item.getLayerRef() != null && item.getLayerRef().getProductMask() != null && isItemActive(item)) {
                        products |= item.getLayerRef().getProductMask();
                    }
                }
            }
        }
        selectedProducts = products;
    }

    public int getTrafficLevel() {
        return trafficLevel;
    }

    public void setTrafficLevel(int trafficLevel) {
        this.trafficLevel = trafficLevel;
        // Notifies even when the level has not changed.
        notifyChanged(TRAFFIC);
    }

    public QuickSelectionItem getItemById(String id) {
        return itemsById.get(id);
    }

    /**
     * Sets the feature of an item. If this changes the feature, the state of the item's
     * shortcut group is updated as well.
     *
     * @param item
     * @param enabled
     */
    public void toggleItem(QuickSelectionItem item, boolean enabled) {
        String features;
        // Only layer items and VIEW_MODE settings items map to a feature. Other items, TRAFFIC
        // included, leave the state untouched here.
        if (item.getLayerRef() != null) {
            features = layerKey(item);
        } else if (item.getSettingsRef() != null && (item.getSettingsRef().getId().equals(VIEW_MODE))) {
            features = item.getSettingsRef().getId();
        } else
            features = null;

        // The shortcut group is recomputed only when setFeature reports a real change.
        if (features != null && setFeature(features, enabled)) {
            // Find the shortcut group containing the item
            MobilityMap mm = mapConfig.getMobilityMap();
            QuickSelectionGroup group = null;
            if (mm != null) {
                for (QuickSelectionGroup g : mm.getQuickSelectionGroup()) {
                    // Takes the first shortcut group that contains the item, matched with equals.
                    if (g.getQuickSelectionItem().contains(item) && g.getShortcut() != null && g.getShortcut()) {
                        group = g;
                        break;
                    }
                }

            }
            if (group != null && group.isButtonModifiesSettingsEnabled()) {
                // The button is on only if every quick-selection-enabled item in the group is
                // active, with traffic counting as active above -1. With no such items it stays
                // on. Example: two quick-selection layer items, one active and one not, give
                // false.
                Boolean newBtnState = true;
                for (QuickSelectionItem it : group.getQuickSelectionItem()) {
                    if (it.getLayerRef() != null && (it.getQuickSelectionEnabled() != null && it.getQuickSelectionEnabled())) {
                        newBtnState &= isItemActive(it);
                    } else if (it.getSettingsRef() != null && (it.getSettingsRef().getId().equals(VIEW_MODE) && it.getQuickSelectionEnabled() != null && it.getQuickSelectionEnabled())) {
                        newBtnState &= isItemActive(it);
                    } else if (it.getSettingsRef() != null && (it.getSettingsRef().getId().equals(TRAFFIC) && it.getQuickSelectionEnabled() != null && it.getQuickSelectionEnabled())) {
                        newBtnState &= trafficLevel > -1;
                    }
                }
                groupStates[mapConfig.getMobilityMap().getQuickSelectionGroup().indexOf(group)] = newBtnState;
            }

        }
    }

    public GeoPoint[] getPoints() {
        return points;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public boolean isGroupEnabled(QuickSelectionGroup group) {
        // The group must come from the config's own list; for any other group indexOf gives -1,
        // which is no valid index.
        return groupStates[mapConfig.getMobilityMap().getQuickSelectionGroup().indexOf(group)];
    }

    public void addListener(ChangeListener listener) {
        // Null and already registered listeners are ignored.
        if (!listeners.items.contains(listener) && listener != null) {
            listeners.items.add(listener);
        }
    }

    public void removeListener(ChangeListener listener) {
        listeners.items.remove(listener);
    }

    public final void notifyChanged(String feature) {
        // Each listener receives the changed key: a layer key, VIEW_MODE or TRAFFIC.
        listeners.forEach(new StateChangeCallback(this, feature));
    }

    public interface ChangeListener {
        void onChanged(String state);
    }

    /** Tells the state's listeners that the given feature changed. */
    public static class StateUpdate implements Runnable {
        public final MobilityMapState state;
        public final String feature;

        public StateUpdate(MobilityMapState state, String feature) {
            this.state = state;
            this.feature = feature;
        }

        @Override
        public void run() {
            // Notifies on whichever thread runs it, so posting it to the updates Handler delivers
            // the change on the main thread.
            state.notifyChanged(feature);
        }
    }
}

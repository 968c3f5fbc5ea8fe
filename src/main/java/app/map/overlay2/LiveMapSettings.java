/*
 * Holds the user's live map choices: train position mode, network layer, products, line number and
 * trina states. The constructor takes the allowed train position modes from the LiveMap and
 * preselects the first one. saveSettings writes the controller's current settings to a key-value
 * store named after settingsName, then shows or hides the network layer on the map view. Values
 * are stored as strings: enum ordinals, booleans and a list of product ids joined with "|".
 */
package app.map.overlay2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.StorageProvider;
import app.map.layer.HaitiOverlayLayer;
import app.livemap.controller.LiveMapController;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.util.AppUtils;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ZugPosMode;
import de.talnolor.maps.pojo.LiveMap;
import de.talnolor.maps.pojo.LiveMapProduct;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class LiveMapSettings {

    /**
     * CALC stays the mode when the LiveMap is null or lists no mode this class recognises.
     */
    public TalnolorDataTypes.ZugPosMode zugPosMode = TalnolorDataTypes.ZugPosMode.CALC;

    public boolean networkLayer = true;
    public List<LiveMapProduct> products;
    public String settingsName;
    public LiveMap liveMap;
    public MapSettings mapConfig;
    public OnChangeListener listener;
    public LineNumberState lineNumberState = LineNumberState.NotAvailable;

    public TrinaState trinaState = TrinaState.NotAvailable;
    public Boolean enabled;
    /** Whether the flyout offers the station filter as a button, and whether the filter is on. */
    public boolean filterButtonEnabled = true;
    public boolean filterActive;

    public LiveMapSettings(final String settingsName, @Nullable final LiveMap liveMap, MapSettings mapConfig) {
        super();

        this.settingsName = settingsName;
        this.liveMap = liveMap;

        // init zugPos mode with first allowed mode
        TalnolorDataTypes.ZugPosMode[] modes = getZugPosModes();
        if (modes != null && modes.length > 0) {
            // liveMap has to be assigned before this call, because getZugPosModes reads it. For
            // example, the list ["REPORT_ONLY", "CALC"] makes REPORT_ONLY the starting mode.
            this.zugPosMode = modes[0];
        }

        this.mapConfig = mapConfig;
    }

    public List<LiveMapProduct> getProducts() {
        return products;
    }

    /**
     * Turns the LiveMap's mode names into enum values in list order, trimming each name and
     * skipping names it does not know. A null LiveMap or a null mode list gives an empty array,
     * not null. For example, [" CALC ", "FOO", "CALC_ONLY"] becomes [CALC, CALC_ONLY].
     */
    public TalnolorDataTypes.ZugPosMode[] getZugPosModes() {
        List<String> modes = null;
        if (this.liveMap != null) {
            modes = this.liveMap.getZugposModes();
        }
        LinkedList<TalnolorDataTypes.ZugPosMode> mlist = new LinkedList<>();
        if (modes != null) {
            for (String m : modes) {
                m = m.trim();
                if ("CALC".equals(m)) {
                    mlist.add(TalnolorDataTypes.ZugPosMode.CALC);
                } else if ("CALC_FOR_REPORT_START".equals(m)) {
                    mlist.add(TalnolorDataTypes.ZugPosMode.CALC_FOR_REPORT_START);
                } else if ("REPORT_ONLY".equals(m)) {
                    mlist.add(TalnolorDataTypes.ZugPosMode.REPORT_ONLY);
                } else if ("CALC_REPORT".equals(m)) {
                    mlist.add(TalnolorDataTypes.ZugPosMode.CALC_REPORT);
                } else if ("CALC_ONLY".equals(m)) {
                    mlist.add(TalnolorDataTypes.ZugPosMode.CALC_ONLY);
                } else if ("CALC_FOR_REPORT".equals(m)) {
                    mlist.add(TalnolorDataTypes.ZugPosMode.CALC_FOR_REPORT);
                } else if ("REPORT_ONLY_WITH_STOPS".equals(m)) {
                    mlist.add(TalnolorDataTypes.ZugPosMode.REPORT_ONLY_WITH_STOPS);
                }
            }
        }

        return mlist.toArray(new TalnolorDataTypes.ZugPosMode[mlist.size()]);
    }

    public void saveSettings() {
        if (this.listener != null) {
            // The listener must be a LiveMapController. The values saved come from the
            // controller's liveMapSettings, not from this object's fields.
            LiveMapController controller = (LiveMapController) this.listener;
            // Values are persisted only when the controller's map settings report measure enabled;
            // the network layer update below runs either way.
            if (controller.settings.isMeasureEnabled()) {
                LiveMapSettings settings = controller.liveMapSettings;
                Objects.requireNonNull(settings);
                try {
                    KeyValueStore store = StorageProvider.getStore(settings.mapConfig, "livemapsettings_" + settings.settingsName);
                    // Enum values are stored by ordinal, so reordering ZugPosMode, LineNumberState
                    // or TrinaState would change how the stored values read back.
                    String zugPosModeValue = "" + settings.zugPosMode.ordinal();
                    ((SharedPrefsStore) store).preferences.edit().putString("zugposmode", zugPosModeValue).apply();
                    // The boolean is stored as the string "true" or "false".
                    String networkLayerValue = "" + settings.networkLayer;
                    ((SharedPrefsStore) store).preferences.edit().putString("networklayer", networkLayerValue).apply();
                    // Only enabled products with a non-empty id are kept. For example, enabled
                    // "1", disabled "2" and enabled "3" are saved as "1|3".
                    LinkedList<String> productIds = new LinkedList<>();
                    List<LiveMapProduct> products = settings.products;
                    if (products != null) {
                        for (LiveMapProduct product : products) {
                            if (product.getEnabled() && !TextUtils.isEmpty(product.getId())) {
                                productIds.add(product.getId());
                            }
                        }
                    }
                    String productBits = "" + AppUtils.joinWithSeparator(productIds.toArray(new String[0]), "|");
                    ((SharedPrefsStore) store).preferences.edit().putString("productbits", productBits).apply();
                    String lineNumberValue = "" + settings.lineNumberState.ordinal();
                    ((SharedPrefsStore) store).preferences.edit().putString("linenumber", lineNumberValue).apply();
                    String trinaValue = "" + settings.trinaState.ordinal();
                    ((SharedPrefsStore) store).preferences.edit().putString("trinaswithoutrt", trinaValue).apply();
                } catch (Exception e) {
                    // settings stay unsaved on failure
                }
            }
            // The layer's enabled flag and its presence on the map view change together, so both
            // follow the controller's networkLayer choice.
            HaitiOverlayLayer haitiLayer = controller.networkLayer;
            if (haitiLayer != null) {
                if (controller.liveMapSettings.networkLayer) {
                    haitiLayer.enabled = true;
                    controller.mapScreen.mapView.addLayer(haitiLayer);
                } else {
                    haitiLayer.enabled = false;
                    controller.mapScreen.mapView.removeLayer(haitiLayer);
                }
            }
        }
    }

    public interface OnChangeListener {
    }

    /**
     * saveSettings persists the ordinal under "linenumber", so the order of the constants is part
     * of the stored format.
     */
    public enum LineNumberState {
        NotAvailable,
        Activated,
        Deactivated;

        LineNumberState() {
        }
    }

    /**
     * saveSettings persists the ordinal under "trinaswithoutrt", so the order of the constants is
     * part of the stored format.
     */
    public enum TrinaState {
        NotAvailable,
        Activated,
        Deactivated;

        TrinaState() {
        }
    }
}

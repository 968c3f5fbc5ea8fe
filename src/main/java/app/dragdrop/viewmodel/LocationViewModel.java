/*
 * Builds the drag-and-drop location picker state once, in the constructor. It derives two display
 * flags from the configured drag-and-drop style and app config, and takes the live list of stored
 * location suggestions and, when shown, the live RalneVik item list. selectedLocation has two
 * sources: the device's current position at construction, when enabled, and locations delivered
 * through setLocation. Both use postValue, so they may be called off the main thread, and if
 * several values are posted before the main thread runs, observers see only the last.
 */
package app.dragdrop.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.AppConfig;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.ui.location.INeedStationCallback;
import app.util.AppUtils;

import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;

import java.util.List;

/**
 * Backs the drag-and-drop location UI. It also receives picked locations through INeedStationCallback
 * and republishes them as selectedLocation.
 */
public class LocationViewModel extends ViewModel implements INeedStationCallback {

    public final MutableLiveData<Location> selectedLocation = new MutableLiveData<>();
    public final LiveData<List<HistoryItem<Location>>> suggestions;
    public final LiveData<List<RalneVikItem>> ralneVikItems;
    public final boolean barEnabled;
    public final boolean showCurrentPosition;

    public LocationViewModel(Context context) {
        MainConfig.DragDropStyle style = MainConfig.getInstance().getDragAndDropTmtStyle();
        // barEnabled and showRalneVik never both hold. BAR style with RalneVik enabled sets
        // barEnabled, LIST style with RalneVik enabled shows the list, and any other style or a
        // disabled RalneVik gives neither.
        barEnabled = style == MainConfig.DragDropStyle.BAR && AppConfig.getInstance2().isRalneVikEnabled();
        boolean showRalneVik = style == MainConfig.DragDropStyle.LIST && AppConfig.getInstance2().isRalneVikEnabled();
        suggestions = StoreRegistry.getLocationList().liveEntries();
        // When the list is hidden, an empty MutableLiveData that never emits keeps the field
        // non-null for observers.
        ralneVikItems = showRalneVik ? RalneVikStore.getInstance().getAllLive() : new MutableLiveData<>();
        // Defaults to true when the key is not configured.
        showCurrentPosition = AppConfig.getInstance2().getBoolean("DRAG_AND_DROP_SHOW_CURRENT_POS", true);
        postCurrentLocation(context);
    }

    public void postCurrentLocation(Context context) {
        if (showCurrentPosition) {
            this.selectedLocation.postValue(AppUtils.getCurrentLocation(context));
        }
    }

    @Override
    public void setLocation(Location location, int purpose) {
        // purpose is ignored; every delivered location replaces the current selection.
        selectedLocation.postValue(location);
    }

}

/*
 * Derives boolean LiveData from the location in the given StationTableViewModel for
 * LocationInfoFragment's visibility bindings; each derived value is recomputed when the location
 * changes.
 */
package app.location.info;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.config.AppConfig;
import app.stationtable.StationTableViewModel;

import de.talnolor.data.Location;

public class LocationInfoState {

    public final LiveData<Boolean> stationFlag;
    public final MutableLiveData<Boolean> isPinned;
    public final LiveData<Boolean> showProducts;
    public final StationTableViewModel viewModel;

    public LocationInfoState(StationTableViewModel viewModel) {
        this.viewModel = viewModel;

        Transformations.map(viewModel.getLocation(), new Function<Location, Boolean>() {
            @Override
            public Boolean apply(Location l) {
                return l != null && l.getType() == 1;
            }
        });
        // True only for a type 1 location whose station flag AppConfig neither hides nor disables;
        // a null location gives false.
        stationFlag = Transformations.map(viewModel.getLocation(), new Function<Location, Boolean>() {

            @Override
            public Boolean apply(Location location) {
                return location != null && location.getType() == 1 && !AppConfig.getInstance().isStationFlagHidden()
                        && !AppConfig.getInstance().isStationFlagDisabled();
            }
        });
        // Starts false; the fragment maps each value to the products adapter's progress mode.
        isPinned = new MutableLiveData<>(false);
        // True for type 1 locations while the LOCATIONINFO_SHOW_PROCUCTS flag is on, which is its
        // default.
        showProducts = Transformations.map(viewModel.getLocation(), new Function<Location, Boolean>() {
            @Override
            public Boolean apply(Location location) {
                return location != null && location.getType() == 1
                        && AppConfig.featureFlags.isEnabled("LOCATIONINFO_SHOW_PROCUCTS", true);
            }
        });
    }
}

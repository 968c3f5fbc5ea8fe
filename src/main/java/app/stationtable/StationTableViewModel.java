/*
 * Builds the station table state from one WellaLinRequest. It makes two copies, one marked local
 * and one not, each wrapped in its own MutableLiveData, and a LiveData holding the request's start
 * location. It picks product group counter defaults from the STATION_TABLE_PRODUCT_FILTER_DATA
 * setting, then creates the helper models, each handed this object. getFilter pairs each copy's
 * StationTableViewModel2: true gives the local one. The request must be non-null because the
 * constructor reads it directly.
 */
package app.stationtable;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;
import app.data.StationBoardResult;
import app.data.LoadResult;
import app.search.online.WellaLinRequest;
import app.location.info.LocationInfoState;
import app.location.info.StationInfoModel;
import app.location.info.TariffLiveData;
import app.stationtable2.WellaLinModeSettings;
import app.stationtable2.StationTableCounters;
import app.stationtable2.StationTableViewModel2;
import app.util2.IconKeyProvider;

import de.talnolor.android.R;
import de.talnolor.data.Location;

/**
 * Station table state: separate departure and arrival board requests, product group counters, and
 * helper models that each get a back-reference to this.
 */
public class StationTableViewModel {

    /**
     * Inner class, so each holder is tied to the view model that getViewModel returns; the
     * constructor hands it the application context, so it never keeps the caller's context, which
     * may be an activity.
     */
    public class ContextHolder {
        public final Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }

        /** The view model that holds this context. */
        public StationTableViewModel getViewModel() {
            return StationTableViewModel.this;
        }
    }

    public final ContextHolder contextHolder;
    public final TariffLiveData mapDataSource;
    public final WellaLinViewModel presenter;
    public final MutableLiveData<WellaLinRequest> filterState;
    public final StationTableViewModel2 localFilter;
    public final app.stationtable2.StationTableViewModel overlayManager;
    public final LocationInfoState mapModel;
    public final MutableLiveData<WellaLinRequest> serverFilterState;
    /**
     * Both start with no value and are not set anywhere in this class.
     */
    public final MutableLiveData<LoadResult<StationBoardResult>> nearbyLocations = new MutableLiveData<>();
    public final MutableLiveData<LoadResult<StationBoardResult>> historyLocations = new MutableLiveData<>();
    public final StationTableViewModel2 serverFilter;
    public final WellaLinModeSettings stationTableProvider;
    public final StationTableCounters productGroups;
    public final MutableLiveData<Location> locationLive;

    public StationTableViewModel(Context context, WellaLinModeSettings wellaLinModeSettings, WellaLinRequest wellaLinRequest, StationInfoModel stationInfoModel) {
        this.contextHolder = new ContextHolder(context.getApplicationContext());
        // Each board has its own copy of the request, the departure board's and the arrival
        // board's, so changes to one do not reach the caller's request or the other copy.
        WellaLinRequest localRequest = new WellaLinRequest(wellaLinRequest);
        localRequest.setLocal(true);
        localRequest.setSearchMode(wellaLinRequest.getSearchMode());
        this.filterState = new MutableLiveData<>(localRequest);
        WellaLinRequest serverRequest = new WellaLinRequest(wellaLinRequest);
        serverRequest.setLocal(false);
        serverRequest.setSearchMode(wellaLinRequest.getSearchMode());
        this.serverFilterState = new MutableLiveData<>(serverRequest);
        // A null settings argument makes the model create its own WellaLinModeSettings from the
        // application context.
        if (wellaLinModeSettings != null) {
            this.stationTableProvider = wellaLinModeSettings;
        } else {
            this.stationTableProvider = new WellaLinModeSettings(context.getApplicationContext());
        }
        // Seeded once from the caller's request; nothing here links it to later changes of either
        // copy.
        this.locationLive = new MutableLiveData<>(wellaLinRequest.getStartLocation());
        int modeDefaultResourceId = R.array.haf_prodgroups_stationtable_result;
        String filterData = AppConfig.getInstance2().getOrDefault("STATION_TABLE_PRODUCT_FILTER_DATA", "");
        int modeDefaultProduct = 0;
        // Any other value, "SERVER" included, keeps the table resource with product 0; "DYNAMIC"
        // swaps in haf_prodgroups_default with product 0; "FIXED" keeps the table resource with
        // Integer.MAX_VALUE.
        switch (filterData) {
            case "DYNAMIC":
                modeDefaultResourceId = R.array.haf_prodgroups_default;
                modeDefaultProduct = 0;
                break;
            case "FIXED":
                modeDefaultProduct = Integer.MAX_VALUE;
                break;
            case "SERVER":
                break;
        }
        this.productGroups = new StationTableCounters(modeDefaultProduct, modeDefaultResourceId);
        // The helpers are built after the request copies, location and counters, so any of those
        // they read from this object during construction are already set.
        this.presenter = new WellaLinViewModel(this, stationInfoModel);
        this.mapModel = new LocationInfoState(this);
        // The boolean matches getFilter's argument: this true instance is returned for true, the
        // false one below for false.
        this.localFilter = new StationTableViewModel2(context, this, true);
        this.serverFilter = new StationTableViewModel2(context, this, false);
        this.mapDataSource = new TariffLiveData();
        this.overlayManager = new app.stationtable2.StationTableViewModel(context, this);
        IconKeyProvider.loadIconKeys(context);
    }

    /**
     * Exposed as read-only LiveData, whereas getFilterState returns the mutable holder, on which
     * callers can set a new local request.
     */
    public LiveData<Location> getLocation() {
        return this.locationLive;
    }

    public MutableLiveData<WellaLinRequest> getFilterState() {
        return this.filterState;
    }

    /**
     * true selects the departure board's filter, false the arrival board's.
     */
    public StationTableViewModel2 getFilter(boolean localFilter) {
        return localFilter ? this.localFilter : this.serverFilter;
    }
}

/*
 * Combines the StationTableViewModel sources into the station board's state, driven by the tab
 * held in mode. A mediator reacting to mode swaps which source feeds boardData and
 * hasFilteredProducts: nearbyLocations for DEPARTURE, historyLocations for ARRIVAL, and
 * locationLive for INFO. StationInfoObserver copies each board result into the shared
 * StationInfoModel and posts it to boardData, from which hasValidStation is derived.
 * departuresEnabled merges a tab-based flag with the inverse of filterEnabled. The mode handler
 * runs only while boardData is observed.
 */
package app.stationtable;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.config.AppConfig;
import app.screen.config.message.MessageMappingLoader;
import app.connection.details.ViewListAdapter;
import app.data.StationBoardResult;
import app.data.MessageContainer;
import app.data.LoadResult;
import app.location.info.StationInfoModel;
import app.ui.bind.live.MergedBooleanLiveData;

/**
 * Model to wrap the data of {@link StationTableViewModel}
 **/
public class WellaLinViewModel {

    public final StationTableViewModel sources;
    public final StationInfoModel stationInfo;

    public final MutableLiveData<TabType> mode = new MutableLiveData<>();

    public final MutableLiveData<Boolean> filterEnabled = new MutableLiveData<>(false);

    public MediatorLiveData<StationInfoModel> boardData = new MediatorLiveData<>();
    public final LiveData<Boolean> departuresEnabled;

    public final MediatorLiveData<Boolean> hasFilteredProducts;
    public final StationInfoObserver productObserver = new StationInfoObserver();

    public final LiveData<Boolean> hasValidStation;

    public WellaLinViewModel(StationTableViewModel model, StationInfoModel stationInfo) {
        sources = model;
        this.stationInfo = stationInfo;

        // mode starts without a value, so this lambda cannot run before hasFilteredProducts is
        // assigned later in the constructor.
        boardData.addSource(mode, mode -> {
            if (this.stationInfo != null && mode != null) {
                switch (mode) {
                    // departure board
                    case DEPARTURE:
                        // isClickable on StationInfoModel reads this flag, so the header opens the
                        // info tab only when STATION_TABLE_TABS lists INFO.
                        this.stationInfo.infoTabEnabled = AppConfig.settings.getValue("STATION_TABLE_TABS").contains("INFO");
                        // Sources are removed before one is added again because re-adding a source
                        // to an active mediator delivers that source's current value at once, so
                        // the board refreshes on every tab switch.
                        boardData.removeSource(sources.locationLive);
                        boardData.removeSource(sources.historyLocations);
                        boardData.removeSource(sources.nearbyLocations);
                        boardData.addSource(sources.nearbyLocations, productObserver);

                        // A new ProductSourceObserver is created each time, so the old
                        // registration must go first; otherwise addSource throws
                        // IllegalArgumentException for a source already added with a different
                        // observer.
                        WellaLinViewModel.this.hasFilteredProducts.removeSource(sources.historyLocations);
                        WellaLinViewModel.this.hasFilteredProducts.removeSource(sources.nearbyLocations);
                        WellaLinViewModel.this.hasFilteredProducts.addSource(sources.nearbyLocations, new ProductSourceObserver());
                        break;

                    // arrivals board
                    case ARRIVAL:
                        this.stationInfo.infoTabEnabled = AppConfig.settings.getValue("STATION_TABLE_TABS").contains("INFO");
                        boardData.removeSource(sources.locationLive);
                        boardData.removeSource(sources.nearbyLocations);
                        boardData.removeSource(sources.historyLocations);
                        boardData.addSource(sources.historyLocations, productObserver);

                        WellaLinViewModel.this.hasFilteredProducts.removeSource(sources.nearbyLocations);
                        WellaLinViewModel.this.hasFilteredProducts.removeSource(sources.historyLocations);
                        WellaLinViewModel.this.hasFilteredProducts.addSource(sources.historyLocations, new ProductSourceObserver());
                        break;

                    case INFO:
                        // On the info tab itself the header is not clickable.
                        this.stationInfo.infoTabEnabled = false;
                        boardData.removeSource(sources.nearbyLocations);
                        boardData.removeSource(sources.historyLocations);
                        boardData.removeSource(sources.locationLive);
                        // boardData now follows locationLive through a LocationObserver, and both
                        // board sources are detached.
                        boardData.addSource(sources.locationLive, new LocationObserver());

                        WellaLinViewModel.this.hasFilteredProducts.removeSource(sources.nearbyLocations);
                        WellaLinViewModel.this.hasFilteredProducts.removeSource(sources.historyLocations);
                        // hasFilteredProducts still observes mode itself; for INFO its
                        // ProductSourceObserver finds no result and emits false.
                        break;
                }
            }
        });

        departuresEnabled = new MergedBooleanLiveData(
                Transformations.map(mode, new Function<TabType, Boolean>() {
                    // Evaluated once, when this function is created during construction. Both
                    // booleans default to true, so this is false only if both are set false and
                    // the filter type is not OVERLAY.
                    final boolean showGroupedDepartures = AppConfig.getInstance().getBoolean("GROUPED_DEPARTURES", true)
                            || AppConfig.getInstance().getBoolean("STATIONTABLE_COUNTDOWN_SWITCH", true)
                            || "OVERLAY".equals(AppConfig.getInstance().getValue("STATION_TABLE_PRODUCT_FILTER_TYPE"));

                    @Override
                    public Boolean apply(TabType input) {
                        if (input != null) {
                            switch (input) {
                                case DEPARTURE:
                                case ARRIVAL:
                                    return showGroupedDepartures;
                                case INFO:
                                    return false;
                            }
                        }
                        // A null tab yields false, like INFO.
                        return false;
                    }
                }),
                Transformations.map(filterEnabled, new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean input) {
                        // true while the filter is off or unset; filterEnabled true gives false.
                        return input == null || !input;
                    }
                })
        );

        hasFilteredProducts = new MediatorLiveData<>();
        // Observing mode as well recomputes the flag on every tab change, not only when a board
        // source emits.
        hasFilteredProducts.addSource(mode, new ProductSourceObserver());

        hasValidStation = Transformations.map(boardData, new Function<StationInfoModel, Boolean>() {
            @Override
            public Boolean apply(StationInfoModel input) {
                // false while there is no model or its location has type 99. StationInfoObserver
                // can replace such a location with the first board entry's stop, which turns this
                // true.
                return input != null && input.location.getType() != 99;
            }
        });
    }

    /***
     * This Observer checks only if there is any product filter displayed on the station table
     */
    public class ProductSourceObserver implements Observer {

        @Override
        public void onChanged(Object sourceResult) {
            // The argument is ignored and the value is recomputed from the current tab and that
            // tab's source, so the same class serves mode and either board source.
            boolean hasFilteredProducts = false;

            if (!"DISABLED".equals(AppConfig.settings.getValue("STATION_TABLE_PRODUCT_FILTER_TYPE"))) {
                LoadResult result = null;
                TabType type = mode.getValue();
                if (type == TabType.DEPARTURE)
                    result = sources.nearbyLocations.getValue();
                else if (type == TabType.ARRIVAL)
                    result = sources.historyLocations.getValue();

                // true only when filtering is not DISABLED and the current tab's source holds a
                // result with data; INFO or a missing value gives false.
                hasFilteredProducts = result != null && result.data != null;
            }

            WellaLinViewModel.this.hasFilteredProducts.setValue(hasFilteredProducts);
        }
    }

    /***
     * Observer, which merges the result of trips and station table header
     */
    public class StationInfoObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            // Every source observed here must emit LoadResult, or the cast throws ClassCastException.
            LoadResult result = (LoadResult) o;

            // set header to null, if no valid entry is found
            if (stationInfo != null) {
                // check if data is available
                MessageContainer messageContainer = null;
                if (result != null) {
                    // result.data is used both as a MessageContainer here and as a
                    // StationBoardResult further down.
                    messageContainer = (MessageContainer) result.data;
                }

                // Load new data, or clear it, if there is none
                if (messageContainer != null) {
                    MessageMappingLoader loader = MessageMappingLoader.getInstance(stationInfo.context);
                    // The header content is built with the WellaLinHeaderInfo mapping and stored
                    // in arrivals; departures is not touched on this branch.
                    stationInfo.arrivals = new ViewListAdapter<>(stationInfo.context, loader.mappings.get("WellaLinHeaderInfo"), messageContainer);
                } else {
                    stationInfo.departures = null;
                    stationInfo.arrivals = null;
                }

                // take the location of the first entry, if the current location is of type 99
                if (stationInfo.location.getType() == 99 && result != null && result.data != null && ((StationBoardResult) result.data).size() > 0) {
                    // The location is replaced only when it has type 99 and the board has at least
                    // one entry; an empty board keeps the type-99 location, so hasValidStation
                    // stays false.
                    stationInfo.location = ((StationBoardResult) result.data).get(0).getStop().getLocation();
                }
            }

            // Posted on every result, even when stationInfo is null, so boardData observers and
            // hasValidStation rerun each time the board source emits.
            boardData.setValue(stationInfo);
        }
    }

    class LocationObserver implements Observer {

        @Override
        public void onChanged(Object o) {

        }
    }
}

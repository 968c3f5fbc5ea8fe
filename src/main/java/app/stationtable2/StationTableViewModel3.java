/*
 * Builds the UI-facing LiveData for the station board from the request and result LiveData of a
 * StationTableViewModel2. It derives the departures list, the load state, the empty flag, the
 * title texts, two merged state flags and a product-filtered StationTableParams. Everything is
 * wired once in the constructor through Transformations and MediatorLiveData, so the values update
 * only while something observes them. refresh() reposts the current request, so every observer of
 * the source sees it again.
 */
package app.stationtable2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.LoadState;
import app.data.LoadResult;
import app.search.online.WellaLinRequest;
import app.stationtable3.StationTableParams;
import app.util.AppUtils;
import app.ui.bind.live.MergedBooleanLiveData;
import app.ui.bind.live.SingleLiveEvent;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StationTableViewModel3 {

    /**
     * One-shot messages that the fragment shows as toasts.
     */
    public final SingleLiveEvent<CharSequence> messageLiveData = new SingleLiveEvent<>();
    /**
     * Either the result's message or a fallback "no departures/arrivals" text, computed by
     * TitleObserver.
     */
    public final MediatorLiveData<CharSequence> title;
    public final LiveData<StationBoardResult> departures;
    public final LiveData<LoadState> loadState;
    public final LiveData<Boolean> isEmpty;
    public final LiveData<String> subtitle;
    public final LiveData<String> titleText;
    public final MediatorLiveData<StationTableParams> filteredResult;
    public final MergedBooleanLiveData headerState;
    public final MergedBooleanLiveData otherState;
    public StationTableViewModel2 presenter;

    public StationTableViewModel3(StationTableViewModel2 presenter) {
        this.presenter = presenter;
        // derive data from result
        LiveData<StationBoardResult> departures = Transformations.map(presenter.getResultLiveData(), result -> result == null ? null : (StationBoardResult) result.data);
        this.departures = departures;

        MediatorLiveData<CharSequence> title = new MediatorLiveData<>();
        TitleObserver titleObserver = new TitleObserver();
        // One shared observer reads both current values, so a change in either the request or the
        // result recomputes the title.
        title.addSource(getStationLiveData(), titleObserver);
        title.addSource(presenter.getResultLiveData(), titleObserver);
        this.title = title;
        this.loadState = Transformations.map(presenter.getResultLiveData(), result -> result == null ? null : result.state);

        this.isEmpty = Transformations.map(presenter.getResultLiveData(),
                result -> result != null && result.state != LoadState.LOADING && (result.data == null || ((StationBoardResult) result.data).size() == 0));
        // Counts as complete only when there is a request that has a start location.
        LiveData<Boolean> complete = Transformations.map(presenter.getSourceLiveData(), (WellaLinRequest input) -> input != null && input.startLocation != null);
        LiveData<Boolean> finished = Transformations.map(getLoadState(), (LoadState input) -> input != null && input != LoadState.LOADING);
        LiveData<Boolean> notGrouped = Transformations.map(presenter.getGroupedMode(), (Boolean grouped) -> grouped == null || !grouped);
        headerState = new MergedBooleanLiveData(complete, finished, presenter.getCountdownMode(), notGrouped);
        otherState = new MergedBooleanLiveData(complete, finished, presenter.getCountdownMode(), presenter.getSearchFailed());
        this.subtitle = Transformations.map(getStationLiveData(), (WellaLinRequest params) -> {
            // A missing request is treated as departure mode here and everywhere else in this
            // class.
            boolean isDeparture = params == null || params.departure;
            return isDeparture ? this.presenter.contextWrapper.context.getString(R.string.haf_later_departures)
                    : this.presenter.contextWrapper.context.getString(R.string.haf_later_arrivals);
        });
        this.titleText = Transformations.map(getStationLiveData(), (WellaLinRequest params) -> {
            boolean isDeparture = params == null || params.departure;
            return isDeparture ? this.presenter.contextWrapper.context.getString(R.string.haf_title_stationtable_dep)
                    : this.presenter.contextWrapper.context.getString(R.string.haf_title_stationtable_arr);
        });

        filteredResult = new MediatorLiveData<>();
        FilteredDataObserver filteredDataObserver = new FilteredDataObserver();
        filteredResult.addSource(presenter.getResultLiveData(), filteredDataObserver);
        // The filtered list is rebuilt for each new result and for each change of the countdown
        // setting.
        filteredResult.addSource(presenter.repository.stationTableProvider.countdownSetting, filteredDataObserver);
    }

    /**
     * Force requery using the current search parameters.
     */
    public void refresh() {
        // LiveData does not skip equal values, so reposting the same request object still notifies
        // observers. postValue also allows calls from background threads.
        presenter.getSourceLiveData().postValue(presenter.getSourceLiveData().getValue());
    }

    public final boolean isDepartureMode() {
        return presenter.getSourceLiveData().getValue() == null
                || presenter.getSourceLiveData().getValue().departure;
    }

    public LiveData<WellaLinRequest> getStationLiveData() {
        return presenter.getSourceLiveData();
    }

    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    /**
     * A result message becomes the title and, when the result also carries data, is sent once as a
     * toast. Without a message the mode-dependent fallback text is used.
     */
    public class TitleObserver implements Observer<Object> {
        @Override
        public void onChanged(Object input) {
            LoadResult<?> resultInfo = presenter.getResultLiveData().getValue();
            WellaLinRequest params = presenter.getSourceLiveData().getValue();
            CharSequence message = resultInfo == null ? null : resultInfo.message;
            CharSequence newTitle = message;
            if (message == null) {
                boolean isDeparture = params == null || params.departure;
                newTitle = isDeparture ? presenter.contextWrapper.context.getString(R.string.haf_no_departures)
                        : presenter.contextWrapper.context.getString(R.string.haf_no_arrivals);
            } else if (resultInfo.data != null) {
                messageLiveData.send(resultInfo.message);
            }
            title.postValue(newTitle);
        }
    }

    public class FilteredDataObserver implements Observer<Object> {
        @Override
        public void onChanged(Object object) {
            // A change of the countdown default arrives as a non-LoadResult value, and then the
            // current departures are filtered again.
            StationBoardResult source = departures.getValue();
            if (object instanceof LoadResult) {
                LoadResult<?> result = (LoadResult<?>) object;
                Object newData = result.data;
                // A loading result never becomes the source. If its data equals the current
                // filtered source, nothing is republished, so the table is not cleared.
                if (result.state == LoadState.LOADING) {
                    // prevent clearing the station table if new data have the same value as old ones
                    StationTableParams params = filteredResult.getValue();
                    if (newData instanceof StationBoardResult && params != null
                            && newData.equals(params.wellaLin)) {
                        return;
                    }
                } else if (newData instanceof StationBoardResult) {
                    source = (StationBoardResult) newData;
                }
            }
            MediatorLiveData<StationTableParams> filteredResult = StationTableViewModel3.this.filteredResult;

            List<ConnectionInfo> filtered = new ArrayList<>();

            if (source != null) {
                // counter is used first, then initialCount; 0 means no filter. Example: with the
                // filter 0b0101, an entry with mask 0b0100 is kept and one with mask 0b0010 is
                // dropped.
                int intProductFilter = 0;
                if (presenter.repository.productGroups.counter.getValue() != null) {
                    intProductFilter = presenter.repository.productGroups.counter.getValue();
                } else if (presenter.repository.productGroups.initialCount.getValue() != null) {
                    intProductFilter = presenter.repository.productGroups.initialCount.getValue();
                }

                if (intProductFilter == 0) {
                    for (int i = 0; i < source.size(); i++) {
                        filtered.add(source.get(i));
                    }
                } else {
                    for (int i = 0; i < source.size(); i++) {
                        ConnectionInfo connection = source.get(i);
                        int bitsProduct = connection.getProductMask();
                        if ((bitsProduct & intProductFilter) != 0) {
                            filtered.add(connection);
                        }
                    }
                }
            }

            // The unmodifiable view goes out, and the backing list is still read for the flags
            // below.
            List<ConnectionInfo> filteredList = Collections.unmodifiableList(filtered);

            // determine the layout flags of the filtered entries
            boolean hasFollowingEntries = false;
            boolean hasDelays = false;
            DateTime now = presenter.getSourceLiveData().getValue() != null ?
                    presenter.getSourceLiveData().getValue().requestTime : null;
            boolean departure = isDepartureMode();
            for (ConnectionInfo entry : filtered) {
                // The request time, which may be null, is the reference. One entry that is not the
                // same departure is enough to set the flag.
                if (!AppUtils.isSameDeparture((ConnectionInfo) entry, now, departure)) {
                    hasFollowingEntries = true;
                    break;
                }
            }
            // Delays are checked only with a request. Any entry whose delay for the current mode
            // is zero or more sets the flag.
            if (presenter.getSourceLiveData().getValue() != null) {
                departure = isDepartureMode();
                for (ConnectionInfo entry : filtered) {
                    DepartureInfo dep = ((ConnectionInfo) entry).getDepartureInfo();
                    if (departure ? dep.getDepartureDelay() >= 0 : dep.getArrivalDelay() >= 0) {
                        hasDelays = true;
                        break;
                    }
                }
            }
            StationTableParams params = new StationTableParams(source, filteredList, hasFollowingEntries, hasDelays);
            // setValue is allowed here because MediatorLiveData calls its source observers on the
            // main thread.
            filteredResult.setValue(params);
        }
    }
}

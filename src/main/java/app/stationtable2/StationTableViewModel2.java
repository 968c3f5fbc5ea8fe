/*
 * Keeps the LiveData state of one station board and runs its searches. The alternateSource flag
 * picks which request and result LiveData in the repository the board uses. The nested
 * SearchHelper builds a search handler from the current request on the first search and adds a
 * result listener to it. On each search it switches the handler between its two services according
 * to the search mode and then restarts it. Results are posted as loading or error LoadResults,
 * which can carry over the previous data, and the countdown and grouped flags come from the type
 * of handler that was built.
 */
package app.stationtable2;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.hci.HciUtils;
import app.data.StationBoardResult;
import app.data.LoadResult;
import app.request.RequestManager;
import app.request.RequestResult;
import app.search.p2w.ToastP2wCallback;
import app.search.online.CachedSearchHandler;
import app.search.online.CombinedWellaLinService;
import app.search.online.OnlineSearchHandler;
import app.search.online.SearchHandlerBase;
import app.search.online.WellaLinService;
import app.search.online.SearchResultListener;
import app.search.online.WellaLinRequest;
import app.util.AppUtils;
import app.stationtable.StationTableViewModel;
import app.wellalin.ui.ContextHolder;
import app.wellalin.ui.StationTableLiveData;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;

/**
 * Holds the search state of a station table and runs its searches.
 */
public class StationTableViewModel2 {

    public final StationTableViewModel repository;

    /**
     * True selects repository.filterState and nearbyLocations; false selects serverFilterState and
     * historyLocations.
     */
    public final boolean alternateSource;

    public final SearchHelper searchHelper;

    public final StationTableContext contextWrapper;


    public final MutableLiveData<Boolean> countdownEnabled;
    public final MutableLiveData<Boolean> searchFailed;
    public final MutableLiveData<Boolean> searchRunning;
    public final StationTableLiveData searchTask;
    public final MutableLiveData<Boolean> groupedEnabled;
    public StationTableViewModel3 helper;

    public StationTableViewModel2(Context context, StationTableViewModel repository, boolean alternateSource) {
        this.repository = repository;
        this.alternateSource = alternateSource;

        // SearchHelper gets the application context, while contextWrapper and the LiveData holder
        // below keep the context as passed.
        searchHelper = new SearchHelper(context.getApplicationContext());
        contextWrapper = new StationTableContext(context);


        // All flags start false, and countdownEnabled and groupedEnabled change only when
        // SearchHelper builds its handler.
        countdownEnabled = new MutableLiveData<>(false);
        searchFailed = new MutableLiveData<>(false);
        searchRunning = new MutableLiveData<>(false);
        // getSourceLiveData reads alternateSource, so this must run after that field is assigned
        // above.
        searchTask = new StationTableLiveData(getSourceLiveData(), new ContextHolder(context));
        groupedEnabled = new MutableLiveData<>(false);


    }

    public StationTableCounters getSettings() {
        return repository.productGroups;
    }

    public LiveData<Boolean> getCountdownMode() {
        return countdownEnabled;
    }

    public LiveData<Boolean> getGroupedMode() {
        return groupedEnabled;
    }

    public MutableLiveData<WellaLinRequest> getSourceLiveData() {
        return alternateSource ? repository.filterState : repository.serverFilterState;
    }

    public MutableLiveData<LoadResult<StationBoardResult>> getResultLiveData() {
        return alternateSource ? repository.nearbyLocations : repository.historyLocations;
    }

    public LiveData<Boolean> getSearchFailed() {
        return searchFailed;
    }

    /**
     * Created on the first call and reused on every later call.
     */
    public StationTableViewModel3 getHelper() {
        if (helper == null) {
            helper = new StationTableViewModel3(this);
        }
        return helper;
    }



    /**
     * Posts a loading result. The old data is carried over only when keepData is true and a
     * current result exists, otherwise it is null. getValue does not see values that are posted
     * but not yet dispatched.
     */
    public static void postResult(StationTableViewModel2 model, boolean keepData) {
        LoadResult<StationBoardResult> current = model.getResultLiveData().getValue();
        LoadResult<StationBoardResult> result = LoadResult.loading(keepData && current != null ? current.data : null);
        model.getResultLiveData().postValue(result);
    }

    /**
     * Posts an error result with the given text, carrying over the old data under the same rule as
     * postResult.
     */
    public static void postResultMessage(StationTableViewModel2 model, CharSequence text, boolean keepData) {
        LoadResult<StationBoardResult> current = model.getResultLiveData().getValue();
        LoadResult<StationBoardResult> result = LoadResult.error(text, keepData && current != null ? current.data : null);
        model.getResultLiveData().postValue(result);
    }

    /* Handles the actual communication with the search services */
    public class SearchHelper {

        /**
         * This class assigns it only while it is null, so the request read on the first build
         * stays in use for later searches.
         */
        public SearchHandlerBase cachedSource;

        public final StationTableViewModel2 owner = StationTableViewModel2.this;

        public final Context context;

        public SearchHelper(Context context) {
            this.context = context;
        }

        /**
         * Synchronized on the helper, so concurrent calls cannot both build a handler or switch
         * services at the same time.
         */
        public synchronized void search(TalnolorDataTypes.SearchMode mode, boolean keepData) {
            WellaLinRequest request = getSourceLiveData().getValue();
            SearchHandlerBase searchHandler = cachedSource;

            // The handler is built only when a request exists. For example, a null request on the
            // first search leaves searchHandler null and leads to the early exit below.
            if (searchHandler == null && request != null) {
                // With offline data the board can switch between the online service and the offline
                // one (the stored result without offline boards), as the widget picks them.
                searchHandler = cachedSource = !MainConfig.instance.isOfflineDataEnabled() ? new WellaLinService(context, request)
                        : new CombinedWellaLinService(new WellaLinService(context, request), MainConfig.instance.isOfflineWellaLinEnabled()
                                ? new OnlineSearchHandler(context, request) : new CachedSearchHandler(context, request));
                CombinedWellaLinService service =
                        searchHandler instanceof CombinedWellaLinService ? (CombinedWellaLinService) searchHandler : null;
                // Countdown is enabled only for the combined service; grouping also needs its
                // secondary handler to report enabled.
                countdownEnabled.postValue(service != null);
                groupedEnabled.postValue(service != null && service.secondary.isEnabled());
                RequestManager<SearchResultListener> handler = cachedSource;
                SearchResultListener listener = new StationTableSearchListener(this);
                // The listener list is guarded by the handler's own lock, which is separate from
                // this helper's lock.
                synchronized (handler) {
                    handler.listeners.add(listener);
                }
            }

            // Posts an error with empty text and ends the search, keeping old data only if
            // keepData asks for it.
            if (searchHandler == null) {
                postResultMessage(StationTableViewModel2.this, "", keepData);
                return;
            }

            // Stays null for a plain WellaLinService or a mode not listed below, so those cases
            // skip the error check and just restart.
            RequestResult result = null;
            // In this method switchService gets false in the online modes and true in the offline
            // ones.
            if (mode == TalnolorDataTypes.SearchMode.ONLINE_ONLY) {
                if (searchHandler instanceof CombinedWellaLinService) {
                    result = ((CombinedWellaLinService) searchHandler).switchService(false);
                }
            } else if (mode == TalnolorDataTypes.SearchMode.ONLINE_PREFERRED) {
                if (searchHandler instanceof CombinedWellaLinService) {
                    result = ((CombinedWellaLinService) searchHandler).switchService(false);
                    // When the first switch fails, the other side is tried and a hint toast is
                    // shown; the error check below then applies to the fallback's result.
                    if (result.isError()) {
                        result = ((CombinedWellaLinService) cachedSource).switchService(true);
                        String message = context.getResources().getString(R.string.haf_offline_fallback_hint);
                        ViewUtilsKt.showToastOnUiThread(context, message, Toast.LENGTH_SHORT);
                    }
                }
            } else if (mode == TalnolorDataTypes.SearchMode.OFFLINE_PREFERRED) {
                if (searchHandler instanceof CombinedWellaLinService) {
                    result = ((CombinedWellaLinService) searchHandler).switchService(true);
                    // On failure the other side is tried, without a toast.
                    if (result.isError()) {
                        result = ((CombinedWellaLinService) searchHandler).switchService(false);
                    }
                }
            } else if (mode == TalnolorDataTypes.SearchMode.OFFLINE_ONLY) {
                // Switch to offline only; an error is posted below.
                if (searchHandler instanceof CombinedWellaLinService) {
                    result = ((CombinedWellaLinService) searchHandler).switchService(true);
                }
            }

            // Any switch error ends the search here and always keeps the old data, whatever
            // keepData says.
            if (result != null && result.isError()) {
                CharSequence text = AppUtils.getErrorText(context, result);
                postResultMessage(StationTableViewModel2.this, text, true);
                return;
            }

            // True only when the combined service reports isOnlineSearch; a plain handler always
            // posts false.
            searchFailed.postValue(searchHandler instanceof CombinedWellaLinService && ((CombinedWellaLinService) searchHandler).isOnlineSearch());
            postResult(StationTableViewModel2.this, keepData);
            // cachedSource is the same object as searchHandler at this point, since it was either
            // already set or just assigned.
            cachedSource.restartSearch();
        }

        /**
         * Every outcome, whether error, complete or cancel, posts false to searchRunning; an error
         * also shows a short toast with its error text first.
         */
        public class SearchCallback extends ToastP2wCallback {

            public SearchCallback() {
                super(SearchHelper.this.context);
            }

            @Override
            public void onError2(RequestResult result) {
                Toast.makeText(context, AppUtils.getErrorText(context, result), Toast.LENGTH_SHORT).show();
                clearLoading();
            }

            @Override
            public void onComplete() {
                clearLoading();
            }

            @Override
            public void onCancel() {
                clearLoading();
            }

            public final void clearLoading() {
                searchRunning.postValue(false);
            }
        }
    }

}

/*
 * Runs connection searches and publishes their state on two LiveData streams: routeResults for
 * connection lists and connectionResults for a single connection. startSearch creates a search
 * source from the current options and registers a SearchListener, whose callbacks record the
 * latest list in lastConnection and post loading, success or error results. refresh and
 * scrollResults need a search to exist first. restartSearch detaches the old listener, cancels the
 * old search and starts a new one. ResultCallback writes a chosen time back into the options,
 * rebinds the dial view model and can restart the search.
 */
package app.kids.request;

import androidx.lifecycle.MutableLiveData;

import app.hci.HciUtils;
import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.config.NavigationController;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.data.LoadResult;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;
import app.connection.request.NoOpSearchListener;
import app.connection.request.SearchEventListener;
import app.connection.request.SearchEventListener.SearchEventType;
import app.connection.request.SearchEventSource;
import app.push3.ResultListener;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;

public class SearchResultViewModel extends ConnectionLoader {

    /**
     * Loading and error results here carry lastConnection, the most recent list, which is null
     * before any list arrives.
     */
    public final MutableLiveData<LoadResult<ConnectionList>> routeResults = new MutableLiveData<>();
    /**
     * Loading and error results here always carry null; success carries the listener's connection
     * from the last onSearchDone, or null if none came after the last started event.
     */
    public final MutableLiveData<LoadResult<Connection>> connectionResults = new MutableLiveData<>();
    public final MainScreenHost screenContext;
    public final SearchComponents dependencies;
    public SearchEventSource search;
    /**
     * startSearch hands these options to the search source; ResultCallback changes them in place.
     */
    public JourneyRequest options;
    /**
     * Set by list events and onSearchDone, and cleared only on errors other than server connection
     * errors.
     */
    public ConnectionList lastConnection = null;
    public SearchEventListener listener;

    public SearchResultViewModel(MainScreenHost screenContext, NavigationController navigation, SearchComponents dependencies) {
        super(screenContext.getActivity(), navigation, screenContext.getSearchHost());
        this.screenContext = screenContext;
        this.dependencies = dependencies;
    }

    @Override
    public synchronized void onFinished(boolean canMore) {
        // Passing null drops every pending callback and message on the inherited handler;
        // contentHidden then becomes true when no more results can be loaded.
        handler.removeCallbacksAndMessages(null);
        dependencies.getDialRequestViewModel().contentHidden.postValue(!canMore);
    }

    public final void startSearch() {
        // Each call builds a new search source and a new listener but does not start searching;
        // restartSearch does that by calling search() afterwards.
        this.search = HciUtils.createLocationService(appContext, options);
        this.listener = new SearchListener();
        // The listener list is guarded by the search object's monitor, matching the removal in
        // restartSearch.
        synchronized (search) {
            search.listeners.add(listener);
        }
    }

    public void refresh() {
        if(search == null) {
            throw new RuntimeException("At least one search must be performed before refresh is possible");
        } else {
            search.refresh();
        }
    }

    public final void restartSearch() {
        if(search != null) {
            // The old listener is detached before cancel, so it is no longer registered when the
            // old search is cancelled.
            SearchEventListener currentListener = listener;
            synchronized (search) {
                search.listeners.remove(currentListener);
            }
            search.cancel();
        }
        // A new search is always started, even when none existed, and search runs on that new
        // one.
        startSearch();
        search.search();
    }

    public void openConnectionOnMap(PageFragment page, Connection c, String title) {
        BasicMapScreen screen = new BasicMapScreen(null, screenContext, page);
        // The title is copied to the screen, to its parent page fragment if there is one, and to
        // that fragment's parent through setTitle3.
        screen.title = title;
        if(screen.parentPageFragment != null) {
            screen.parentPageFragment.title = title;
            if(screen.parentPageFragment.parentPageFragment != null) {
                screen.parentPageFragment.parentPageFragment.setTitle3(title);
            }
        }

        screen.showConnection(c, null);
        viewNavigation.navigate(screen, page, 7);
    }

    /**
     * Needs an existing search. refresh true calls scrollDown, false calls scrollUp.
     */
    public void scrollResults(boolean refresh) {
        if(search == null) {
            throw new RuntimeException("At least one search must be performed before scrolling is possible");
        } else {
            if(refresh) {
                search.scrollDown();
            } else {
                search.scrollUp();
            }
        }
    }

    /**
     * Receives a chosen date and time and writes it into the shared options before rebinding the
     * dial view model to them.
     */
    public class ResultCallback implements ResultListener {

        /**
         * When true, each result restarts the search; when false, only the options and the dial
         * view model change.
         */
        public final boolean replaceOnSuccess;

        public ResultCallback(boolean replaceOnSuccess) {
            this.replaceOnSuccess = replaceOnSuccess;
        }

        @Override
        public void onResult(DateTime result, boolean departure) {
            options.setRequestTime(result, false);
            // departure is stored as the departure flag unchanged.
            options.departure = departure;
            dependencies.getDialRequestViewModel().bindRequest(options);
            if(replaceOnSuccess)
                restartSearch();
        }

    }

    /**
     * Registered on one search source by startSearch; turns its callbacks into LiveData posts and
     * keeps the single connection from onSearchDone for later success events.
     */
    public class SearchListener extends NoOpSearchListener {

        /**
         * Set by onSearchDone and cleared by each onEventStarted; posted as success for the event
         * types at ordinals 2 and 7.
         */
        public Connection connection;

        @Override
        public void onEventAt(SearchEventType eventType, ConnectionList list) {
            lastConnection = list;
            // Intermediate lists are posted as loading; success for a list is posted only from
            // onEvent.
            routeResults.postValue(LoadResult.loading(list));
        }

        @Override
        public void onError2(RequestResult result) {
            // A server connection error keeps lastConnection, so the error on routeResults still
            // carries the previous list; any other error clears it to null.
            if(result.code != RequestResult.ErrorCode.SERVER_CONNECTION_ERROR) {
                lastConnection = null;
            }
            CharSequence message = AppUtils.getErrorText(appContext, result);
            showMessage(message);
        }

        @Override
        public void onCancel() {
            // A cancel is reported through the same error path as a failure, with a fixed message.
            showMessage(appContext.getString(R.string.haf_search_cancelled));
        }

        @Override
        public void onSearchDone(Connection c, ConnectionList list) {
            // Only stored here; nothing is posted until onEvent arrives.
            this.connection = c;
            lastConnection = list;
        }

        @Override
        public void onEvent(SearchEventType eventType) {
            // positions of the event types in SearchEventType
            switch (eventType.ordinal()) {
                // Ordinals 0, 1, 3 and 4 post the list as success, and 2 and 7 post the single
                // connection; any other ordinal posts nothing.
                case 0:
                case 1:
                case 3:
                case 4:
                    routeResults.postValue(LoadResult.success(lastConnection));
                    break;
                case 2:
                    connectionResults.postValue(LoadResult.success(connection));
                    break;
                case 7:
                    connectionResults.postValue(LoadResult.success(connection));
                    break;
            }
        }

        @Override
        public void onEventStarted(SearchEventType eventType) {
            // Cleared so a starting search leaves no stale connection behind.
            connection = null;
            // positions of the event types in SearchEventType
            switch (eventType.ordinal()) {
                // Started list events keep the last list as loading. Started single-connection
                // events post loading with null.
                case 0:
                case 1:
                case 3:
                case 4:
                    routeResults.postValue(LoadResult.loading(lastConnection));
                    break;
                case 2:
                    connectionResults.postValue(LoadResult.loading(null));
                    break;
                case 7:
                    connectionResults.postValue(LoadResult.loading(null));
                    break;
            }
        }

        /**
         * Posts the message to both streams at once, with routeResults keeping the last list and
         * connectionResults carrying null.
         */
        public final void showMessage(CharSequence message) {
            routeResults.postValue(LoadResult.error(message, lastConnection));
            connectionResults.postValue(LoadResult.error(message, null));
        }

    }

}

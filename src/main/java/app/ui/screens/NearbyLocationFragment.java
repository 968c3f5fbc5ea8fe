/*
 * Lists locations found near an origin and passes a chosen one back to an INeedStationCallback.
 * setup stores the origin, search mode, product keywords and callback, and markResumed starts one
 * NearbyLocationLoader, whose results reach NearbyResultListener. A single result in search mode 0
 * goes straight to the callback, several results fill the list through LocationListUpdater on the
 * main thread, and no results or an error open an error dialog. The state field, checked under the
 * fragment's monitor, keeps a second search from starting while one runs.
 */
package app.ui.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.binding.PageFragment;
import app.concurrent.UiThread;
import app.config.NavigationController;
import app.config.AppConfig;
import app.request.RequestResult;
import app.search.resolve.task.NearbyLocationLoader;
import app.search.resolve.task.LocationsListener;
import app.search.resolve.task.MultiSearchBase;
import app.search.resolve.task.SearchInput;
import app.ui.location.INeedStationCallback;
import app.connection.details.LocationListAdapter;
import app.connection.details.LocationListUpdater;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searches stations near a given location.
 */
public class NearbyLocationFragment extends PageFragment {

    /**
     * Receives the picked location together with index; restartSearch passes null and -1 to clear
     * it.
     */
    public INeedStationCallback listener;
    public int index;
    public Location origin;
    public MultiSearchBase searchTask;
    public List<Location> locations;
    public LocationListAdapter adapter;
    public String screenTag;
    public int searchType;
    public String products; // values separated by '|'

    //views
    public ListView locationList;
    public ViewGroup emptyView;

    /**
     * Moves from INITIAL to RUNNING in startSearch and to DONE in the result, error and cancel
     * callbacks.
     */
    public State state = State.INITIAL;

    public PageFragment parent; // The Fragment that called me

    public NearbyLocationFragment(PageFragment parent,
                                  String tag) {

        this.parent = parent;
        this.screenTag = tag;
    }

    public enum State {INITIAL, RUNNING, DONE}

    /**
     * Runs as the back-press action: it cancels any loader, clears the callback's location and
     * navigates between parent and this screen.
     */
    private void restartSearch() {
        if (searchTask != null) {
            searchTask.getExecutor().cancel();
        }
        if (listener != null) {
            listener.setLocation(null, -1);
        }

        NavigationController navigationController = getNavigator();
        navigationController.navigate(parent, this, 9);
    }

    /**
     * Opens the nearby search for the given location.
     */
    public static void startNearby(NavigationController nextScreen, PageFragment parent, Location currentLoc,
                                   INeedStationCallback listener, int searchMode) {

        // The new screen keeps the navigator's last tag for openSearch, and setup gets index 0 and
        // an empty product string.
        PageFragment f = new NearbyLocationFragment(parent,
                nextScreen.getLastTag());

        ((NearbyLocationFragment) f).setup(currentLoc, listener, 0, searchMode, "");

        nextScreen.navigate(f, parent, 7);
    }

    /**
     * Start search. Called during markResumed()
     */
    public void startSearch() {
        // Holding the fragment's monitor makes the RUNNING check and set atomic against
        // markResumed. Only RUNNING blocks here, so a call after DONE starts a fresh search and
        // replaces searchTask.
        synchronized (this) {
            if (state == State.RUNNING) {
                return;
            }
            state = State.RUNNING;

            SearchInput searchInput = new SearchInput();
            searchInput.location = origin;
            searchInput.searchMode = searchType;
            // The string is split on '|', so "bus|tram" becomes the keywords bus and tram; a null
            // string adds none.
            if (products != null) {
                searchInput.addKeywords(Arrays.asList(products.split("\\|")));
            }

            //for Nearby POIs search init distance parameter
            int minDistanceOffset = AppConfig.settings.getInt("LOCATION_SEARCH_POI_NEARBY_DISTANCE", -1);
            // The setting defaults to -1, so a minimum distance is applied only in search mode 4
            // and only when the setting is zero or more.
            if (searchType == 4 && minDistanceOffset >= 0) {
                searchInput.minDistance = minDistanceOffset;
            }

            searchTask = new NearbyLocationLoader(getContext(), new SearchInput[]{searchInput});

            // The listener is added under the task's own monitor and before execute, so it is in
            // place when results arrive.
            synchronized (searchTask) {
                searchTask.listeners.add(new NearbyResultListener());
            }

            searchTask.execute();
        }
    }

    /**
     * Navigates to this screen (mode 0) or to the parent screen (mode 1).
     */

    public void openSearch(int mode) {
        switch (mode) {
            case 0:
                getNavigator().navigateTo(this, this, screenTag, 9);
                break;
            case 1:
                getNavigator().navigateTo(parent, parent, screenTag, 9);
                break;
        }
    }

    public class NearbyResultListener implements LocationsListener {
        @Override
        public void onData(byte[] rawData) {
            // we don't use raw data results
        }

        @Override
        public void onLocationsFound(List<Location> results) {
            state = State.DONE;

            // The direct hand-off happens only in search mode 0; other modes list even a single
            // result for the user to pick.
            if (results != null && results.size() == 1 && searchType == 0) {
                // only 1 result => pass it on directly
                Location l = results.get(0);

                // an origin of type 101 hands its name and type over to the result
                if (origin != null && origin.getType() == 101) {
                    // The result takes the origin's name as its original name and the origin's
                    // original name as its display name.
                    l.setOriginalName(origin.getName());
                    l.setName(origin.getOriginalName());
                    l.setType(101);
                }

                NavigationController nav = getNavigator();
                nav.canNavigate(parent, NearbyLocationFragment.this, null, 9);

                listener.setLocation(l, index);
            } else if (results != null && results.size() > 0) {
                // We will show at least 1 result
                synchronized (NearbyLocationFragment.this) {
                    setLocations(results);
                    state = State.DONE;
                }
            } else {
                // no results
                String errorMessage = getContext().getString(R.string.haf_no_locations_nearby);

                // The dialog is posted through UiThread so it is shown on the main thread,
                // whichever thread delivers the callback.
                UiThread.runOnMainThread(new ErrorDialogRunnable(NearbyLocationFragment.this, errorMessage));
            }
        }

        @Override
        public void onError2(RequestResult requestResult) {
            state = State.DONE;

            CharSequence errorMessage = app.util.AppUtils.getErrorText(getContext(), requestResult);

            UiThread.runOnMainThread(new ErrorDialogRunnable(NearbyLocationFragment.this, errorMessage));
        }

        @Override
        public void onCancel() {
            state = State.DONE;
        }

        @Override
        public void onComplete() {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // setup adapter
        adapter = new LocationListAdapter(getContext(), true);
        // The adapter is built here, before onCreateView sets it on the list, and is filled at
        // once with the locations setup stored.
        UiThread.runOnMainThread(new LocationListUpdater(adapter, locations));

        // setup menu
        setMenuPending();
        backPressAction = () -> restartSearch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.haf_screen_verifylist, container, false);

        // loading layout
        emptyView = (ViewGroup) rootView.findViewById(android.R.id.empty);

        // locations list

        locationList = (ListView) rootView.findViewById(R.id.list_locations);
        locationList.setAdapter(adapter);

        if (emptyView != null) {
            locationList.setEmptyView(emptyView);
        }

        if (locationList != null) {
            locationList.setOnItemClickListener(new NearbyItemClickListener(this));
        }

        return rootView;
    }

    @Override
    public void markResumed() {
        super.markResumed();

        // Only the first resume triggers a search; returning after DONE keeps the old results.
        synchronized (this) {
            if (state == State.INITIAL) {
                startSearch();
            }
        }

        Webbug.trackScreen(getActivity(), "locationsearch-stationsnearby");
    }

    public void setup(Location loc, INeedStationCallback callback, int index, int searchMode, String products) {
        this.origin = loc;
        this.searchType = searchMode;
        this.products = products;
        this.listener = callback;
        this.index = index;
        // The list is reset to empty, and the title comes from the origin's name only when no
        // title is set yet.
        setLocations(new ArrayList<>());

        if (loc != null && TextUtils.isEmpty(title)) {
            setTitle(loc.getName());
        }
    }

    public final void setLocations(List<Location> locations) {
        // Before onAttach creates the adapter, only the field is stored; onAttach then pushes it
        // to the adapter.
        this.locations = locations;

        if (adapter != null)
            UiThread.runOnMainThread(new LocationListUpdater(adapter, locations));
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }
}

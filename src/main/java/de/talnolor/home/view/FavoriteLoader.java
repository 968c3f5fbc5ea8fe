/*
 * Rebuilds the favorite-connections pager on the main thread once a location lookup has finished.
 * On a FOUND result it reads the leading favorite entries of the history list and keeps the
 * journey requests whose start lies within 3000 meters of the current fix. It sorts them with
 * DistanceComparator and turns at most ten of them into pager fragments. It then shows either the
 * pager or a "no favorites" message through HomeModuleFavoriteConnectionsView.updateErrorState.
 * Any other result leaves the pager untouched and shows a location hint instead.
 */
package de.talnolor.home.view;

import androidx.fragment.app.FragmentManager;

import app.connection.request.JourneyRequest;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.home.module.ConnectionLookupCallback;
import app.home.modules.DistanceComparator;
import app.home.modules.HomePagerAdapter;
import app.home.screen.FavoriteConnectionFragment;
import app.location2.LocationFix;
import app.request.RequestParams;
import app.util2.GeoUtils;

import de.talnolor.android.R;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class FavoriteLoader implements Runnable {
    public final FavoriteSearchTask searchTask;

    public FavoriteLoader(FavoriteSearchTask searchTask) {
        this.searchTask = searchTask;
    }

    @Override
    public void run() {
        if (searchTask.result == ConnectionLookupCallback.LookupResult.FOUND) {
            boolean hasEntries;

            final HomePagerAdapter adapter = searchTask.view.favoritesAdapter;
            final LocationFix location = searchTask.location;
            // The page list is replaced and refilled while holding the adapter's lock, so other
            // code that locks the same adapter never sees a half-built list.
            synchronized (adapter) {
                // A fresh list replaces the old pages instead of clearing them, so every run
                // starts from zero pages.
                adapter.pages = new Vector<>();
                List<HistoryItem<RequestParams>> favorites = StoreRegistry.getHistoryList().entries();

                List<RequestParams> sortedList = new Vector<RequestParams>();
                //preload search request objects and compute distances
                for (int i = 0; i < favorites.size(); i++) {
                    // Only the leading run of favorite entries is read: the first non-favorite
                    // entry ends the loop, and favorites placed after it are never considered.
                    if (!favorites.get(i).isFavorite()) {
                        break;
                    }
                    // Entries that are not journey requests are skipped, but unlike non-favorites
                    // they do not end the loop.
                    if (!(favorites.get(i).value() instanceof JourneyRequest)) {
                        continue;
                    }
                    JourneyRequest jr = (JourneyRequest) favorites.get(i).value();
                    // The copy keeps only the start and target and passes a null time, so the
                    // stored request's time is not carried into the page.
                    JourneyRequest filterRequest = new JourneyRequest(jr.startLocation, jr.target, null);

                    //first check whether we can filter the entry based on it's distance to the current position

                    if (location != null) {
                        de.talnolor.data.GeoPoint point;
                        point = filterRequest.startLocation.getPoint();
                        // The 3000 meter bound is inclusive: a start 2999 m away is kept and one
                        // 3001 m away is dropped. With no location fix nothing is added, so the
                        // list stays empty and the "no favorites" message is shown.
                        if (GeoUtils.distanceMeters(point, location.getPoint()) <= 3000) {
                            sortedList.add(filterRequest);
                        }
                    }
                }

                if (location != null) {
                    //location available, let's sort
                    Collections.sort(sortedList, new DistanceComparator(adapter, location));
                }

                // Caps the pager at ten pages. For example, 14 nearby favorites give ten
                // fragments, built from the first ten in sorted order.
                int stop = Math.min(10, sortedList.size());
                //now let's create the fragments
                for (int i = 0; i < stop; i++) {
                    FavoriteConnectionFragment fragment = new FavoriteConnectionFragment(adapter.fragmentHost, (JourneyRequest) sortedList.get(i), adapter.callback);
                    // In right-to-left layouts (showCompactHeader) each page goes to the front, so the sort order ends up
                    // reversed.
                    if (adapter.showCompactHeader) {
                        adapter.pages.add(0, fragment);
                    } else {
                        adapter.pages.add(fragment);
                    }
                }
                // only refresh the adapter while its fragment manager is still alive
                FragmentManager fm = adapter.fragmentManager;
                if (fm != null && !fm.isDestroyed()) {
                    adapter.notifyDataSetChanged();
                }
                // do a local check for having entries
                hasEntries = adapter.pages.size() > 0;
            }
            // The error state is updated after the lock is released, and it only touches the view.
            if (hasEntries) {
                HomeModuleFavoriteConnectionsView.updateErrorState(searchTask.view, true, "");
            } else {
                HomeModuleFavoriteConnectionsView.updateErrorState(searchTask.view, false,
                        searchTask.view.contentView.getContext().getResources().getString(R.string.haf_favorite_connections_no));
            }
        } else {
            int resID;
            // Only ERROR_INACTIVE (location service off) gets the GPS-off hint. Every other non-FOUND result shows "not
            // found".
            switch (searchTask.result) {
                case ERROR_INACTIVE:
                    resID = R.string.haf_gps_off_hint;
                    break;
                default:
                    resID = R.string.haf_gps_not_found;
            }
            HomeModuleFavoriteConnectionsView.updateErrorState(searchTask.view, false,
                    searchTask.view.contentView.getContext().getResources().getString(resID));
        }
    }
}

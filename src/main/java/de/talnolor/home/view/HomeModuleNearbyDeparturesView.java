/*
 * Shows departures for stations near the current position as pages of a pager. Location lookups
 * arrive through onLookupResult: a found fix that moved far enough, or one delivered after a
 * cooldown, stamps departureTime and starts NearbyDeparturesLoader on a new thread. The loader
 * fetches nearby stations and fills the shared FragmentLocationAdapter, locking on the adapter
 * itself. The filter bar writes the adapter's productMask, where -1 means favorites only, and
 * updateStatusText derives the message posted to the main thread. setFragmentManager creates the
 * adapter, so it must run before reset, onShown or the loader, which dereference departuresAdapter
 * without a null check.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.DateTime;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.request.RequestListener2;
import app.search.resolve.task.NearbyLocationLoader;
import app.search.resolve.task.SearchInput;
import home.modules.HomeModule.ModuleCallback;
import app.home.module.ConnectionLookupCallback;
import app.home.module.ModuleFragmentCallback;
import app.home.module.NearbyDeparturesListener;
import app.home.module.NearbyDeparturesUpdater;
import app.home.module.Resettable;
import app.home.modules.FragmentLocationAdapter;
import app.home.screen.LocationDeparturesFragment;
import app.http.HttpRequest;
import app.location2.LocationFix;
import app.ui.listener.IndexListener;
import app.connection.summary.LocationItem;
import app.util.AppUtils;
import app.util2.GeoUtils;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.ui.view.LocationView;
import de.talnolor.ui.view.ProductAndFavoriteFilterBar;

import java.util.List;
import java.util.Objects;
import java.util.Vector;

public class HomeModuleNearbyDeparturesView extends HomeModulePagerView implements ConnectionLookupCallback, Resettable, ModuleFragmentCallback {

    /**
     * Seconds that must pass after the last load (departureTime) before reset reloads. With the default 0, every
     * reset reloads as long as a position is known.
     */
    public static final int timeRefreshDelay = AppConfig.AppSettings.FeatureFlags.getInt("HOME_MODUL_NEARBY_DEPARTURES_TIME_REFRESH_DELAY", 0);
    /**
     * When false, the filter bar is hidden and its height is left out of the content height.
     */
    public static boolean showFilter = AppConfig.AppSettings.FeatureFlags.getBoolean("HOME_MODUL_NEARBY_DEPARTURES_SHOW_FILTER", false);
    /**
     * Minimum distance in meters between fixes before a new fix reloads. With the default 0, the
     * test distance < 0 is never true, so every found fix reloads.
     */
    public static int locationRefreshDeviation = AppConfig.AppSettings.FeatureFlags.getInt("HOME_MODUL_NEARBY_DEPARTURES_LOCATION_REFRESH_DEVIATION", 0);

    /**
     * Created in setFragmentManager and shared by the UI thread and the loader thread; every
     * access that changes locations or rebuilds items synchronizes on this object.
     */
    public FragmentLocationAdapter departuresAdapter;
    public TextView errorText;
    public ProductAndFavoriteFilterBar filterBar;
    /**
     * Last found fix, or null after a failed lookup; the loader reads it once into a local.
     */
    public LocationFix lastGps;
    public MainScreenHost pagerAdapter;
    /**
     * Set by the loader to the no-result-matching-filter text and shown when no loaded location
     * matches the product mask.
     */
    public CharSequence emptyText = "";
    /**
     * Lookup failure message; cleared when a fix is found and preferred by updateStatusText
     * outside favorites mode.
     */
    public CharSequence statusText = "";

    public HomeModuleNearbyDeparturesView(Context context) {
        super(context);

        setupLayout(context);
    }

    public final void setupLayout(Context context) {
        initLayout(R.layout.haf_view_home_module_nearby_departures, R.id.home_module_nearby_departures_pager, R.id.home_module_nearby_departures_page_indicator);

        final FrameLayout content = findViewById(R.id.home_module_nearby_departures_content);
        errorText = findViewById(R.id.home_module_error_text);

        filterBar = findViewById(R.id.home_module_nearby_departures_filter);
        if (filterBar != null) {
            if (showFilter) {
                filterBar.setAvailableProducts(Integer.MAX_VALUE, R.array.haf_prodgroups_nearby_departures);
                filterBar.setSelectionChangedListener(new FilterSelectionListener());
            } else {
                filterBar.setVisibility(View.GONE);
            }
        }

        if (content != null) {
            ViewGroup.LayoutParams contentParams = content.getLayoutParams();
            // Reserves room for the filter bar, when shown, plus one departures header.
            contentParams.height = (filterBar != null && showFilter ? filterBar.getHeight() : 0)
                    + LocationDeparturesFragment.measureHeaderHeight(context);
            content.setLayoutParams(contentParams);
        }

    }

    @Override
    public void reset() {
        // A null departureTime always passes. For example, with a delay of 60 and a last load 45
        // seconds ago, 45 >= 60 is false and nothing reloads.
        if (departureTime == null || (new DateTime().getMillis() - departureTime.getMillis()) / 1000 >= timeRefreshDelay) {
            FragmentLocationAdapter adapter = this.departuresAdapter;
            synchronized (adapter) {
                // only reload when a position is known
                if (adapter.referencePoint != null) {
                    adapter.rebuildItems();
                    adapter.refresh();
                }
            }
        }
    }

    @Override
    public void onShown() {
        // Attaches the adapter to the pager each time the module is shown.
        pager.setAdapter(departuresAdapter);
    }

    public class FilterSelectionListener implements IndexListener {

        @Override
        public void onSelected(int index) {
            // The selected index is used directly as the product mask, so the pager returns to its
            // first page before the adapter refreshes with the new mask.
            resetPosition(true);
            FragmentLocationAdapter adapter = departuresAdapter;
            if (adapter != null) {
                adapter.productMask = index;
                adapter.refresh();
            }
            updateStatusText();
        }

    }

    public class NearbyDeparturesLoader implements Runnable {

        public final RequestListener2 callback;
        public Vector<Location> locations;

        public NearbyDeparturesLoader(RequestListener2 callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Shows the spinner and hides the pager while loading.
            postStatus(HomeModuleNearbyDeparturesView.this, true, false, false, "");
            emptyText = pagerAdapter.getContext().getResources().getString(R.string.haf_home_module_nearby_departures_no_result_matching_filter);

            // reset old locations
            FragmentLocationAdapter adapter = departuresAdapter;
            synchronized (adapter) {
                // Clearing first means a status check during the request finds no locations.
                adapter.locations = new Vector<>();
            }

            SearchInput searchInput = new SearchInput();
            // Without a fix, no location is set and the search runs on the default SearchInput
            // location.
            final LocationFix fix = lastGps;
            if (fix != null) {
                int y = fix.getPoint().getLatitudeE6();
                int x = fix.getPoint().getLongitudeE6();
                Location loc = new Location("current");
                loc.setX(x);
                loc.setY(y);
                loc.setType(98);
                loc.setWasCurrentPosition(true);
                searchInput.location = loc;
            }
            searchInput.searchMode = 2;
            // The result count (the location request builder reads it from maxDistance).
            searchInput.maxDistance = 2;

            NearbyLocationLoader.LocationTask search = new NearbyLocationLoader(pagerAdapter.getContext(), searchInput).new LocationTask();
            search.client = new HttpRequest(getContext());
            // fetchLocations blocks this background thread; the callback receives the request's
            // events.
            locations = new Vector<>(search.fetchLocations(searchInput, callback));

            // If nothing was found, the adapter keeps the empty list set above, and
            // updateStatusText then shows emptyText.
            if (locations != null && locations.size() > 0) {
                FragmentLocationAdapter resultAdapter = departuresAdapter;
                Vector<Location> found = locations;
                LocationFix gps = lastGps;
                synchronized (resultAdapter) {
                    resultAdapter.locations = found;
                    // Storing the fix here is what enables later reloads from reset.
                    resultAdapter.referencePoint = gps;
                    resultAdapter.rebuildItems();
                    resultAdapter.refresh();

                    // update the location views of the departure fragments contained by the pager
                    for (LocationDeparturesFragment item : resultAdapter.pageItems) {
                        GeoPoint point = gps != null ? gps.getPoint() : null;
                        LocationItem viewModel = item.viewModel;
                        if (viewModel != null) {
                            LocationView locationView = item.header;
                            if (locationView != null) {
                                viewModel.geoPoint = point;
                                locationView.setViewModel(viewModel);
                            }
                        }
                    }
                }
            }

            updateStatusText();
        }
    }

    /**
     * Picks the message: statusText when set and not in favorites mode, otherwise emptyText when
     * no location matches the mask, or the no-favorites text in favorites mode when no stored item
     * is a favorite. Otherwise the text is empty and the error text is hidden. For example, with
     * mask 4 and locations with masks 1 and 6, 6 & 4 = 4 matches and the text stays empty.
     */
    public final void updateStatusText() {
        if (departuresAdapter != null) {
            CharSequence text = "";
            if (!TextUtils.isEmpty(statusText) && departuresAdapter.productMask >= 0) {
                text = statusText;
            } else {
                FragmentLocationAdapter adapter = departuresAdapter;
                boolean hasDepartures = false;
                if (adapter.productMask >= 0) {
                    // any location matching the product filter (0 matches all)
                    for (int i = 0; i < adapter.locations.size(); i++) {
                        Location location = adapter.locations.get(i);
                        int mask = adapter.productMask;
                        if (mask == 0 || mask > 0 && (location.getProductMask() & adapter.productMask) != 0) {
                            hasDepartures = true;
                            break;
                        }
                    }
                } else {
                    // In favorites mode this checks whether any stored item is a favorite.
                    List<HistoryItem<Location>> favorites = StoreRegistry.getInstance().getItems();
                    for (HistoryItem<Location> favorite : favorites) {
                        if (favorite.isFavorite()) {
                            hasDepartures = true;
                            break;
                        }
                    }
                }
                if (!hasDepartures) {
                    if (departuresAdapter.productMask >= 0) {
                        text = emptyText;
                    } else {
                        text = getContext().getString(R.string.haf_home_module_nearby_departures_no_favorites);
                    }
                }
            }
            boolean hideErrorText = TextUtils.isEmpty(text);
            // Hides the spinner and shows the pager along with the chosen text.
            AppUtils.runOnMainThread(new NearbyDeparturesUpdater(this, false, true, hideErrorText, text));
        }
    }

    /**
     * Passes its arguments to the updater in the order spinner, pager, hideErrorText, text, which
     * differs from this method's own parameter order.
     */
    public static void postStatus(HomeModuleNearbyDeparturesView view, boolean spinnerVisible, boolean hideErrorText, boolean pagerVisible, CharSequence statusText) {
        Objects.requireNonNull(view);
        AppUtils.runOnMainThread(new NearbyDeparturesUpdater(view, spinnerVisible, pagerVisible, hideErrorText, statusText));
    }

    @Override
    public void onLookupResult(LocationFix location, LookupResult result, boolean postCooldown) {
        if (result == LookupResult.FOUND) {
            statusText = "";
            LocationFix oldGps = lastGps;
            // For example, with a deviation of 100 and a new fix 80 m from the old one,
            // nearLastFix is true and only postCooldown triggers a reload.
            final boolean nearLastFix = oldGps != null && GeoUtils.distanceMeters(oldGps.getPoint(), location.getPoint()) < locationRefreshDeviation;
            lastGps = location;
            if (postCooldown || !nearLastFix) {
                // Stamped before the load starts; reset measures timeRefreshDelay from this
                // moment.
                departureTime = new DateTime();
                RequestListener2 callback = new NearbyDeparturesListener(this);
                new Thread(new NearbyDeparturesLoader(callback)).start();
            }
        } else {
            lastGps = null;
            // Ordinal 1 selects the GPS-off hint; every other non-FOUND result selects the
            // not-found text.
            int resText = result.ordinal() != 1 ? R.string.haf_gps_not_found : R.string.haf_gps_off_hint;
            statusText = getContext().getString(resText);
            updateStatusText();
        }
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        // 0 without a filter bar (all products), -1 for favorites only, otherwise the selected
        // product mask.
        int productMask;
        if (filterBar == null) {
            productMask = 0;
        } else if (filterBar.favoritesOnly) {
            productMask = -1;
        } else {
            productMask = filterBar.getSelectedProducts();
        }
        // Each call replaces the adapter; a module action sends the pager back to its start.
        departuresAdapter = new FragmentLocationAdapter(pagerAdapter, fragmentManager, new ModuleCallback() {
            @Override
            public void onAction() {
                resetPosition(true);
            }
        });
        departuresAdapter.productMask = productMask;

        setAdapter(departuresAdapter);

        // In favorites mode the adapter is refreshed right away, without waiting for a location
        // result.
        if (filterBar != null && filterBar.favoritesOnly) {
            departuresAdapter.refresh();
        }
    }
}

/*
 * Shows pages of take-me-there results, three result views per page, and keeps them current as
 * location fixes arrive. onLookupResult stores each found fix in lastLocation, reverse-geocodes it
 * into statusText when the move is large enough or the update is final, and then calls
 * updateResults; page changes and reset also call it, and dismiss reloads the adapter.
 * updateResults reloads a view when forced, when the location moved, or when the view has no
 * result or its shown departure has passed; otherwise it posts a display update.
 * refreshDeviationMeters is read from settings once, when the class loads.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.ralnevik.RalneVikLoader;
import app.home.module.ConnectionLookupCallback;
import app.home.module.Dismissable;
import app.home.module.Resettable;
import app.home.modules.RalneVikPagerAdapter;
import app.location2.LocationFix;
import app.location2.geocoding.GeocodeCallback;
import app.location2.geocoding.LocationGeocoder;
import app.util2.GeoUtils;
import app.ralnevik.view.ResultViewUpdater;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.ralnevik.view.RalneVikResultView;

/**
 * This view shows take me there results.
 */
public class HomeModuleTakeMeResultView extends HomeModulePagerView
        implements Dismissable, ConnectionLookupCallback, Resettable, ViewPager.OnPageChangeListener {

    /**
     * Location change distance from which the departure location is resolved again.
     */
    public static int refreshDeviationMeters = AppConfig.instance2.settings
            .getInt("HOME_MODUL_RALNEVIK_REUSLT_LOCATION_REFRESH_DEVIATION", 0);

    /**
     * Holds the location last used for loading, the items, the result views by index and the host
     * whose context loads use.
     */
    public RalneVikPagerAdapter resultList;
    /**
     * Latest found fix; cleared when a lookup fails.
     */
    public LocationFix lastLocation;
    public TextView statusText;

    public MainScreenHost navigator;
    public LocationGeocoder locationService;

    public HomeModuleTakeMeResultView(Context context) {
        super(context);
    }

    /**
     * Reload the result list.
     */
    @Override
    public void dismiss() {
        // Reloads the whole adapter, not only the visible page.
        if (resultList != null) {
            resultList.reload();
        }
    }

    /**
     * refresh result
     */
    @Override
    public void reset() {
        // Not forced, so views whose departure is still ahead keep their result and only redraw.
        updateResults(false);
    }

    /**
     * insert data into result views of the current page and reload if necessary
     *
     * @param forceRefetch reload results regardless of location change and departure times
     */
    public final void updateResults(boolean forceRefetch) {
        if (resultList != null && pager != null) {
            int pagerItem = pager.getCurrentItem();
            // Stays null without a fix and is then passed as null to every load; the name is empty
            // and the coordinates are E6 values.
            Location takeMeLocation = null;
            if (lastLocation != null) {
                takeMeLocation = new Location(
                        "",
                        lastLocation.getPoint().getLongitudeE6(),
                        lastLocation.getPoint().getLatitudeE6());
            }

            // current time truncated to full minutes
            DateTime now = new DateTime();
            // Integer division drops the partial minute: 12:34:56.789 becomes 12:34:00.000.
            now.setMillis(now.getMillis() / 60000L * 60000L);
            // each page holds three result views
            int first = pagerItem * 3;
            int last = first + 2;
            Location previousLocation = resultList.location;
            // True when there was no previous location, or a new location is at least
            // refreshDeviationMeters away. A known previous location with no new fix counts as unchanged.
            boolean locationChanged = !(previousLocation != null && (takeMeLocation == null
                    || GeoUtils.distanceMeters(previousLocation.getPoint(), takeMeLocation.getPoint()) < refreshDeviationMeters));
            // Stored before the loop so the next call compares against this location; storing null
            // makes the next call count as changed.
            resultList.location = takeMeLocation;
            for (int index = first; index <= last && index < resultList.items.size(); index++) {
                RalneVikResultView resultView = resultList.resultViews.get(index);
                if (resultView != null) {
                    RalneVikLoader loader = resultView.data;
                    boolean reloaded;
                    // An existing result is only kept when not forced and the location is
                    // unchanged.
                    if (loader.hasResult() && !forceRefetch && !locationChanged) {
                        if (loader.hasResult()) {
                            DepartureInfo departure = loader.result.getDeparture();
                            // The realtime minute is used when it is above -1, otherwise the
                            // scheduled minute, and it is combined with the result's day count.
                            int departureMinutes = departure.getRealtimeDepartureTime() > -1
                                    ? departure.getRealtimeDepartureTime() : departure.getDepartureTime();
                            DateTime departureAt = new DateTime(DateTime.combine(loader.result.getDate().getDosDays(), departureMinutes));
                            // reload once the shown departure has passed
                            if (now.getMillis() > departureAt.getMillis()) {
                                resultView.data.load(resultList.host.getContext(), resultView, takeMeLocation);
                                reloaded = true;
                            } else {
                                reloaded = false;
                            }
                        } else {
                            reloaded = false;
                        }
                    } else {
                        resultView.data.load(resultList.host.getContext(), resultView, takeMeLocation);
                        reloaded = true;
                    }
                    // Views kept as they are still get a posted update so their display is
                    // refreshed.
                    if (!reloaded) {
                        resultView.post(new ResultViewUpdater(resultView));
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page counts as a module press.
        trackPressed();
        updateResults(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // not implemented
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // not implemented
    }

    @Override
    public void onLookupResult(LocationFix fix, LookupResult result, boolean isLastUpdate) {
        if (result == LookupResult.FOUND) {
            // True for the first fix, or when the new fix is at least refreshDeviationMeters from
            // the previous one.
            boolean browsedLongEnough = false;
            // browsed a certain distance?
            if (lastLocation != null) {
                browsedLongEnough = !(GeoUtils.distanceMeters(lastLocation.getPoint(), fix.getPoint()) < refreshDeviationMeters);
            } else {
                browsedLongEnough = true;
            }
            // Updated before updateResults runs so that method builds its location from this fix.
            lastLocation = fix;

            // only reverse geocode when last update or change sufficient
            if (isLastUpdate || browsedLongEnough) {
                // The departure time from the base class is reset to now whenever a geocode lookup
                // starts.
                departureTime = new DateTime();

                locationService.lookup(locationService.source,
                        fix.getPoint(),
                        98,
                        new GeocodeCallback(statusText) {
                            @Override
                            public void onResult(Object context, Location location) {
                                // The context is cast to TextView and shown with the short
                                // departure label followed by the location name.
                                TextView description = (TextView) context;
                                String name = description.getContext().getString(R.string.haf_departure_short) + " " + location.getName();
                                description.setVisibility(VISIBLE);
                                description.setText(name);
                            }
                        },
                        false
                );
            }
            // refresh
            updateResults(isLastUpdate);
        } else {
            // With lastLocation cleared, the next found fix always counts as moved and is
            // geocoded.
            lastLocation = null;
            // no location found - just show info text
            post(new Runnable() {
                @Override
                public void run() {
                    // statusText is a public field and may still be unset when this runs.
                    if (statusText != null) {
                        statusText.setText(R.string.haf_location_unknown);
                    }
                }
            });
        }
    }
}

/*
 * Shows a station board of departures or arrivals for one station in a widget. updateViews stamps
 * the request with the current time and calls loadStations, which picks between a cached raw
 * response stored under the widget id in "widgetentries", a fresh online search and the non-online
 * search handler. fetchStations runs a search and blocks on a WidgetRequest latch; that listener
 * also writes the raw response back into the cache. fillEntries writes up to rowCount rows, skips
 * past entries and pads with blank rows. The next update becomes the earlier of refresh's proposal
 * and one minute after the next departure.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.data.StationBoardResult;
import app.journey.Departure;
import app.journey.WellaLin;
import app.search.online.CachedSearchHandler;
import app.search.online.OnlineSearchHandler;
import app.search.online.SearchHandlerBase;
import app.search.online.WellaLinRequest;
import app.search.online.WellaLinService;
import app.hci.request.HciTransport;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util.AppUtils;
import app.util2.DelayFormatter;
import app.util2.ProductStyle;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.tracking.Webbug;

import java.util.Calendar;

public class StationTableWidget extends BaseWidget<WellaLinRequest> {

    /**
     * Number of rows shown, set in the constructor from the current widget height.
     */
    public int rowCount;
    /**
     * Listener of the latest fetchStations call; updateViews reads its error response when no rows
     * came back.
     */
    public WidgetRequest lastRequest;

    public StationTableWidget(Context context, int widgetId, WellaLinRequest request) {
        super(context, widgetId, request);
        calculateRowCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.haf_widget_station_table;
    }

    @Override
    public boolean hasContent() {
        // Runs a full blocking search with the non-online handler, so this check costs as much as
        // a real fetch.
        return fetchStations(false) != null;
    }

    public final void calculateRowCount() {
        int height = AppUtils.getWidgetHeightPx(context, widgetId);
        int lineHeight = context.getResources().getDimensionPixelSize(R.dimen.haf_widget_stationtable_line_min_height);
        // One line height is left out and the result never drops below 3: a 400px widget with 60px
        // lines gives 400/60-1 = 5 rows, while 150px gives 1, raised to 3.
        rowCount = Math.max(3, (height / lineHeight) - 1);
    }

    @Override
    public void updateViews(RemoteViews updateViews) {
        StationBoardResult stations;
        DateTime now = new DateTime();
        // Both the cache check and the search compare against this same moment.
        request.setRequestTime(now, false);

        try {
            stations = loadStations(now, updateViews);

            String dirLabel = request.startLocation.getName();
            updateViews.setTextViewText(R.id.widget_top_location, dirLabel);
            // In the empty branch the existing rows are left in place and only the default text
            // changes, to the last request's error text if there is one.
            if (stations != null && stations.size() > 0) {
                updateViews.removeAllViews(R.id.widget_member_layout);
                fillEntries(updateViews, stations);
            } else {
                CharSequence titleText;
                if (lastRequest != null && lastRequest.response != null)
                    titleText = AppUtils.getErrorText(context, lastRequest.response);
                else
                    titleText = context.getString(R.string.haf_no_result);

                updateViews.setTextViewText(R.id.widget_default_text, titleText);
            }
            // With null stations nextUpdateTime keeps the value refresh set.
            if (stations != null) {
                long nextUpdate = computeNextUpdate(stations);
                // For example, refresh proposed 10:05 and the next departure is 10:02, so the
                // widget updates at 10:03.
                nextUpdateTime = Math.min(nextUpdateTime, nextUpdate);
            }
        } catch (Exception e) {
            Log.w("WIDGET LOG", "exc.");
            e.printStackTrace();
        }
    }

    public final StationBoardResult loadStations(DateTime now, RemoteViews updateViews) {
        boolean upToDate;
        boolean offline = false;
        int firstMatch = -1;

        // "lastonline" is written by WidgetUpdater after an update pass.
        SharedPreferences settings = context.getSharedPreferences("prefer", Context.MODE_PRIVATE);
        long lastOnline = settings.getLong("lastonline", 0);
        // cached entries are used until five minutes after the last online update, on a full minute
        long cacheValidUntil = (lastOnline + (5 * 60 * 1000)) / 60000;
        cacheValidUntil *= 60_000;

        KeyValueStore store = Storage.openPreferences("widgetentries");
        SharedPrefsStore entryStore = (SharedPrefsStore) store;
        StationBoardResult stations = null;
        byte[] data = entryStore.getBytes(String.valueOf(widgetId));
        // The cache is read only when bytes exist for this widget, the limit has not passed and
        // HCI is enabled.
        if (data != null && System.currentTimeMillis() < cacheValidUntil && AppConfig.instance.isHciEnabled()) {
            WellaLin cachedStations = null;
            try {
                HCIResult response = new HciTransport(context).parseResult(data);
                cachedStations = new WellaLin(request, null, response);
            } catch (Exception e) {
                // keep the null
            }
            if (cachedStations != null) {
                try {
                    // A non-zero index is taken as is; index 0 is accepted only when the first
                    // entry is on a later day, or today at or after the current time, otherwise
                    // firstMatch stays -1 and forces a reload.
                    int index = HciUtils.findNextJourneyIndex(cachedStations, now);
                    if (cachedStations.size() != 0) {
                        if (index != 0) {
                            firstMatch = index;
                        } else {
                            int today = now.getDosDays();
                            int currentHhmm = now.getHhmm();
                            Departure firstStation = (Departure) cachedStations.get(0);
                            int firstDays = firstStation.getDepartureDate().getDosDays();
                            if (firstDays > today || firstDays == today && ((Departure) cachedStations.get(0)).getDepartureInfo().getDepartureTime() >= currentHhmm) {
                                firstMatch = 0;
                            }
                        }
                    }
                } catch (Exception e) {
                    // the first match stays unknown
                }
                // The cached result is kept even when firstMatch is unknown, so it still serves
                // when no reload happens.
                stations = cachedStations;
            }
        }

        // Data counts as current when the cache covers rowCount rows from firstMatch, or when
        // online widgets are disabled and an online update has happened before.
        upToDate = !needsReload(stations, firstMatch) || (!AppConfig.instance.isOnlineWidgetsEnabled() && lastOnline != 0);
        if (!upToDate) {
            // The old cache entry is removed first so the new search's listener writes fresh
            // bytes.
            entryStore.remove(String.valueOf(widgetId));
            stations = fetchStations(true);
            if (stations != null)
                Webbug.trackEvent("wellalin-request");
            // Set even when the search returned null; firstMatch 0 means the fresh result is
            // checked from its first row.
            offline = true;
            firstMatch = 0;
        }

        // Still too few rows (null, unknown start, or e.g. 3 results for 5 rows) with online
        // widgets disabled falls back to the non-online handler and labels the top bar as offline.
        if (needsReload(stations, firstMatch) && !AppConfig.instance.isOnlineWidgetsEnabled()) {
            entryStore.remove(String.valueOf(widgetId));
            stations = fetchStations(false);
            if (stations != null) {
                String updateText = context.getResources().getString(R.string.haf_widget_offline);
                updateViews.setTextViewText(R.id.widget_top_update, updateText);
            }
        } else if (offline) {
            this.offline = true;
            String updateText = AppUtils.formatTime(context, now);
            updateViews.setTextViewText(R.id.widget_top_update, updateText);
        }
        return stations;
    }

    public final boolean needsReload(StationBoardResult stations, int firstMatch) {
        // Example: firstMatch 2 with rowCount 5 needs 7 entries, so a list of 6 triggers a reload.
        return firstMatch == -1 || stations == null || firstMatch + rowCount > stations.size();
    }

    /**
     * Blocks the calling thread until the search completes, is cancelled or fails; returns null at
     * once when no search handler is available.
     */
    public final StationBoardResult fetchStations(boolean isOnline) {
        SearchHandlerBase handler;
        // The online path has a handler only when HCI is enabled; otherwise the method returns
        // null.
        if (isOnline) {
            if (MainConfig.instance.isHciEnabled()) {
                handler = new WellaLinService(context, request);
            } else {
                handler = null;
            }
        } else {
            if (MainConfig.instance.isOfflineWellaLinEnabled()) {
                handler = new OnlineSearchHandler(context, request);
            } else {
                handler = new CachedSearchHandler(context, request);
            }
        }

        // lastRequest is replaced before the null check, so even a call without a handler clears
        // the previous error that updateViews would show.
        WidgetRequest resultListener = lastRequest = new WidgetRequest(widgetId);
        if (handler == null) {
            return null;
        }
        synchronized (handler) {
            handler.listeners.add(resultListener);
        }
        // The listener's onComplete, onCancel or onError2 releases the latch that awaitLatch waits
        // on.
        handler.restartSearch();
        // An interrupted wait cancels the search and returns without waiting again, so result may
        // still be null.
        if (!lastRequest.awaitLatch()) {
            handler.cancel();
        }

        // result is set only by onResultsFound, so after an error it stays null and
        // lastRequest.response holds the error.
        return lastRequest.result;
    }

    public final void fillEntries(RemoteViews updateViews, StationBoardResult stations) {

        // rows caps the shown entries; skipped past entries can leave fewer, and the loop below
        // pads up to rowCount.
        int rows = Math.min(stations.size(), rowCount);

        boolean isDeparture = stations.getRequest().departure;

        DateTime now = new DateTime();
        // Unlike the hhmm values, this is minutes since midnight: 10:30 gives 630.
        int currentHhmm = now.getField(Calendar.HOUR_OF_DAY) * 60 + now.getField(Calendar.MINUTE);
        int today = now.getDosDays();

        int pos = -1;
        int i = 0;

        // pos walks the list while i counts the rows actually added, so the loop ends when enough
        // rows are shown or the list is used up.
        while (i < rows && pos < stations.size() - 1) {
            pos++;
            ConnectionInfo information = stations.get(pos);
            int plannedStationTime;
            int stationTime;
            if (isDeparture) {
                // plannedStationTime takes the Realtime getter and stationTime the plain getter;
                // the arrival branch reads the arrival pair.
                plannedStationTime = information.getDepartureInfo().getDepartureRealtime();
                stationTime = information.getDepartureInfo().getDepartureTime();
            } else {
                plannedStationTime = information.getDepartureInfo().getArrivalRealtime();
                stationTime = information.getDepartureInfo().getArrivalTime();
            }
            int hhmm = information.getDepartureInfo().getDepartureTime();
            int d = new DateTime(DateTime.fromHhmm(information.getDepartureDate().getDosDays(), hhmm)).getDosDays();
            // The departure in minutes since midnight plus the minutesBetween result clamped at
            // zero: 1015 with a result of 20 gives 615+20 = 635.
            int infoTime = hhmm / 100 * 60 + hhmm % 100 + Math.max(0, HciUtils.minutesBetween(plannedStationTime, stationTime));
            // Rows from earlier days are skipped; today's rows show only if infoTime has not
            // passed, so at 10:30 (630) the 635 entry above is still listed.
            if (d >= today && (infoTime >= currentHhmm || d != today)) {
                i++;

                RemoteViews subViews = new RemoteViews(context.getPackageName(), R.layout.haf_widget_stationtable_entry_view);
                try {
                    ProductStyle style = new ProductStyle(context, information);
                    subViews.setImageViewResource(R.id.widget_line_haf_icon, style.getDrawableId());
                    subViews.setTextViewText(R.id.widget_name, information.getName());

                    String targetName = isDeparture ? information.getDestination() : information.getOrg();
                    int arrowId = isDeparture ? R.string.haf_arrow_right : R.string.haf_arrow_left;
                    String arrowText = context.getString(arrowId);
                    subViews.setTextViewText(R.id.widget_arrow, arrowText);
                    subViews.setTextViewText(R.id.widget_direction, " " + targetName);

                    // Integer.MIN_VALUE marks a missing real time (negative), which leaves the
                    // delay cell blank.
                    int delay = plannedStationTime >= 0 ? HciUtils.minutesBetween(plannedStationTime, stationTime) : Integer.MIN_VALUE;
                    if (delay != Integer.MIN_VALUE) {
                        if (delay >= 0) {
                            // Zero and positive values get a plus sign; negative values print
                            // their own minus.
                            subViews.setTextViewText(R.id.widget_delay, "+" + delay);
                        } else {
                            subViews.setTextViewText(R.id.widget_delay, "" + delay);
                        }
                        int color = new DelayFormatter(context).colorForDelay(
                                0,
                                delay, "stationtable");
                        subViews.setTextColor(R.id.widget_delay, color);
                    } else {
                        subViews.setTextViewText(R.id.widget_delay, "");
                    }

                    String prefix = stations.getRequest().departure ? context.getString(R.string.haf_departure_short) : context.getString(R.string.haf_arrival_short);
                    // The hour is taken modulo 24, so a time value of 2510 shows as 01:10.
                    subViews.setTextViewText(R.id.widget_update, String.format("%s %02d:%02d", prefix, (stationTime / 100 % 24), stationTime % 100));

                    boolean cancel = information.getProblemState() == TalnolorDataTypes.ProblemState.CANCEL;

                    // A cancelled row shows the cancel icon and a struck-through time in the delay
                    // color; other rows hide the icon with INVISIBLE, keeping its space.
                    if (cancel) {
                        subViews.setImageViewResource(R.id.widget_rt_icon, R.drawable.haf_ic_rt_cancel);
                        subViews.setViewVisibility(R.id.widget_rt_icon, View.VISIBLE);
                        subViews.setTextColor(R.id.widget_update, ContextCompat.getColor(context, R.color.haf_rt_delay));
                        subViews.setInt(R.id.widget_update, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } else {
                        subViews.setViewVisibility(R.id.widget_rt_icon, View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A row whose filling threw is still added with whatever had been set before the
                // exception.
                updateViews.addView(R.id.widget_member_layout, subViews);
            }
        }
        // Blank rows fill up to rowCount so the list keeps its height; the icon is removed rather
        // than blanked.
        while (i < rowCount) {
            i++;
            RemoteViews subViews = new RemoteViews(context.getPackageName(), R.layout.haf_widget_stationtable_entry_view);
            subViews.setViewVisibility(R.id.widget_line_haf_icon, View.GONE);
            subViews.setTextViewText(R.id.widget_name, "");
            subViews.setTextViewText(R.id.widget_delay, "");
            subViews.setTextViewText(R.id.widget_update, "");
            subViews.setTextViewText(R.id.widget_direction, "");
            updateViews.addView(R.id.widget_member_layout, subViews);
        }
    }

    @Override
    public int getWidgetType() {
        // source type handed to the app when the widget is tapped
        return 1;
    }
}

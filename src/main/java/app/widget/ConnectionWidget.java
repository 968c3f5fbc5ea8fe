/*
 * Renders a widget listing upcoming connections for its JourneyRequest. updateViews sets the
 * request time to now, gets a ConnectionList from loadConnection, writes the header and either the
 * entries or an error text, and can only lower nextUpdateTime. loadConnection prefers a per-widget
 * byte cache in "widgetentries" while it is fresh, and otherwise fetches online or offline through
 * fetchConnection. fetchConnection runs a search synchronously by waiting on a WidgetRequest
 * listener and pages until enough rows exist. maxLines, computed from the widget height in the
 * constructor, drives both the paging target and the refresh decision.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.Journey;
import app.data.TrainPart;
import app.journey.ConnectionResult;
import app.connection.request.ConnectionSearchService;
import app.connection.request.TalnolorConnectionService;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventSource;
import app.connection.request.SearchRequestService;
import app.hci.request.HciTransport;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util2.DelayFormatter;
import app.util2.ProductStyle;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Platform;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.tracking.Webbug;

public class ConnectionWidget extends BaseWidget<JourneyRequest> {

    /**
     * Number of connection rows that fit the widget height; never below 2.
     */
    public int maxLines;
    /**
     * Listener of the most recent fetch; updateViews reads its response to pick the error text.
     */
    public WidgetRequest lastRequest;

    public ConnectionWidget(Context context, int widgetId, JourneyRequest request) {
        super(context, widgetId, request);
        updateMaxLines();
    }

    @Override
    public int getWidgetType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.haf_widget_connection;
    }

    @Override
    public boolean hasContent() {

        // Runs a complete offline search, blocking until it ends, and replaces lastRequest as a
        // side effect.
        return fetchConnection(false) != null;
    }

    public final void updateMaxLines() {
        // Example: height 300 px and minimum line height 60 px give 300 / 60 - 1 = 4 lines; 100 px
        // gives 0, raised to 2.
        final int widgetheight = AppUtils.getWidgetHeightPx(context, widgetId);
        maxLines = Math.max(2,
                widgetheight / context.getResources().getDimensionPixelSize(R.dimen.haf_widget_connection_line_min_height) - 1);
    }

    @Override
    public void updateViews(RemoteViews views) {

        final DateTime currentTime = new DateTime();
        request.setRequestTime(currentTime, false);
        // Equals the paging target maxLines + 2 used in fetchConnection.
        request.selectedIndex = maxLines + 2;

        try {
            ConnectionList connList = loadConnection(currentTime, views);

            final String start = request.startLocation.getName();
            final String target = request.target.getName();
            views.setTextViewText(R.id.widget_top_location, start + "\n" + target);

            if (connList != null && connList.getConnectionCount() > 0) {
                // Clearing first keeps repeated updates from stacking entries.
                views.removeAllViews(R.id.widget_member_layout);
                addConnectionEntries(views, connList);
            } else {
                CharSequence errorMsg;
                // Uses the response of the last search when there was one, else the generic
                // no-connection string.
                if (lastRequest != null && lastRequest.response != null) {
                    errorMsg = AppUtils.getErrorText(context, lastRequest.response);
                } else {
                    errorMsg = context.getString(R.string.haf_no_connection);
                }
                views.setTextViewText(R.id.widget_default_text, errorMsg);
            }

            if (connList != null) {
                // Only lowers nextUpdateTime, so an earlier planned update is kept.
                nextUpdateTime = Math.min(nextUpdateTime, computeNextUpdate(connList));
            }

        } catch (Exception e) {
            Log.w("WIDGET LOG", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    public final ConnectionList loadConnection(DateTime currentTime, RemoteViews views) {

        final SharedPreferences accessTime = context.getSharedPreferences("prefer", 0);
        long lastOnline = accessTime.getLong("lastonline", 0);
        // Cache deadline is lastonline plus 5 minutes, truncated down to a whole minute:
        // 1,000,090,000 ms gives 1,000,390,000, truncated to 1,000,380,000. With no "lastonline"
        // the deadline is 300000 ms, long past, so the cache is never used.
        long cacheValidUntil = (lastOnline + 300000) / 60000 * 60000;

        SharedPrefsStore preferences = (SharedPrefsStore) Storage.openPreferences("widgetentries");

        ConnectionList connList = null;
        int currentConnection = -1;

        byte[] data = preferences.getBytes(String.valueOf(widgetId));

        // The cache is read only when bytes exist, the deadline has not passed and widget caching
        // is enabled.
        if (data != null && System.currentTimeMillis() < cacheValidUntil && AppConfig.instance.isWidgetCacheEnabled()) {

            try {
                HCIResult hciResult = new HciTransport(context).parseResult(data);
                ConnectionResult result = new ConnectionResult(request, hciResult);
                connList = result;

                try {
                    // A failure in parsing or in finding the index leaves connList null or
                    // currentConnection at -1, and either forces a refresh below.
                    int index = HciUtils.findCurrentConnectionIndex(result, currentTime);

                    // Index 0 is accepted only if connection 0 falls on a later day, or on today
                    // with a departure time (hhmm) not before now; otherwise currentConnection
                    // stays -1.
                    if (index == 0) {
                        final int currentDateInt = currentTime.getDosDays();
                        final int currentTimeInt = currentTime.getHhmm();

                        final int destinationDate = result.getConnection(0).getDate().getDosDays();

                        if (destinationDate > currentDateInt) {
                            currentConnection = 0;
                        } else if (destinationDate == currentDateInt && result.getConnection(0).getDeparture().getDepartureTime() >= currentTimeInt) {
                            currentConnection = 0;
                        }
                    } else {
                        currentConnection = index;
                    }
                } catch (Exception e) {
                    // ignored
                }
            } catch (Exception ex) {
                // ignored
            }
        }

        boolean online = false;

        // The online fetch runs when online widgets are enabled or the app was never online
        // (lastonline 0); the cache entry is dropped first.
        if (!needsRefresh(connList, currentConnection)) {
            // cached result is sufficient
        } else if (!AppConfig.instance.isOnlineWidgetsEnabled() && lastOnline != 0) {
            // no online request
        } else {
            preferences.remove(String.valueOf(widgetId));
            connList = fetchConnection(true);
            if (connList != null) {
                offline = true;
                Webbug.trackEvent("connection-request");
                // After a successful fetch the list starts at the current connection, so
                // needsRefresh then depends only on the count.
                currentConnection = 0;
                online = true;
            } else {
                online = false;
            }
        }

        // With online widgets disabled, a still insufficient list is replaced by an offline search
        // and the header shows the offline text; if that search throws, connList keeps its earlier
        // value.
        if (needsRefresh(connList, currentConnection) && !AppConfig.instance.isOnlineWidgetsEnabled()) {
            preferences.remove(String.valueOf(widgetId));
            try {
                connList = fetchConnection(false);
                String text = context.getResources().getString(R.string.haf_widget_offline);
                views.setTextViewText(R.id.widget_top_update, text);
            } catch (Throwable t) {
                // ignored
            }
        } else if (online) {
            // The header shows the time of the successful online update.
            String updateTime = AppUtils.formatTime(context, currentTime);
            views.setTextViewText(R.id.widget_top_update, updateTime);
        }
        return connList;
    }

    /**
     * True when there is no current index, no list, or fewer than maxLines connections from the
     * current one on. Example: 6 connections, current 3, maxLines 4: 3 + 4 = 7 > 6, so a refresh
     * is needed.
     */
    public final boolean needsRefresh(ConnectionList connList, int currentConnection) {
        return (currentConnection == -1
                || connList == null
                || currentConnection + maxLines > connList.getConnectionCount());
    }

    public final ConnectionList fetchConnection(boolean online) {
        SearchEventSource requestService;
        // Online searches use SearchRequestService; offline ones use the service chosen by
        // MainConfig.
        if (online) {
            requestService = new SearchRequestService(context, request);
        } else {
            if (MainConfig.instance.useConnectionSearchService()) {
                requestService = new ConnectionSearchService(context, request);
            } else {
                requestService = new TalnolorConnectionService(context, request);

            }
        }

        // A fresh WidgetRequest is registered before search() so no result event is missed.
        lastRequest = new WidgetRequest(widgetId);
        synchronized (requestService) {
            requestService.listeners.add(lastRequest);
        }
        requestService.search();
        // If the wait fails the search is cancelled; a null result then returns null.
        if (!lastRequest.awaitLatch()) {
            requestService.cancel();
        }

        ConnectionList result = lastRequest.requestParams;
        if (result == null) {
            return null;
        }

        // Pages until maxLines + 2 connections are present. It stops early when a wait fails or
        // the count stops growing, since scrollDown is expected to grow this same list.
        while (result.getConnectionCount() < maxLines + 2) {
            int oldSize = result.getConnectionCount();
            requestService.scrollDown();
            if (!lastRequest.awaitLatch() || result.getConnectionCount() <= oldSize) {
                break;
            }
        }
        return result;
    }

    public final void addConnectionEntries(RemoteViews views, ConnectionList result) {

        final int size = result.getConnectionCount();
        // Shows at most maxLines rows; departed connections are skipped without counting, and the
        // walk ends at the list end.
        final int connectionsToShow = Math.min(size, maxLines);
        int count = 0;
        int entryIndex = -1;
        final DateTime cal = new DateTime();
        // Minutes since midnight, compared with departure hhmm values converted the same way.
        final int now = cal.getField(Calendar.HOUR_OF_DAY) * 60 + cal.getField(Calendar.MINUTE);
        final int currentDay = cal.getDosDays();

        //noinspection WhileLoopReplaceableByForEach
        while (count < connectionsToShow && entryIndex < size - 1) {
            entryIndex++;

            Connection conn = result.getConnection(entryIndex);
            int nextConnTimeInt = conn.getDeparture().getDepartureTime();

            int nextConnDosDays = conn.getDepartureDate().getDosDays();
            int rtArrivalTimeInt = conn.getDeparture().getDepartureRealtime();

            // hhmm to minutes: 1437 becomes 14 * 60 + 37 = 877. A negative realtime difference is
            // clamped to 0, so the planned time is the lower bound for the departed check.
            int nextConnDepartureTime = nextConnTimeInt / 100 * 60 + nextConnTimeInt % 100;
            if (rtArrivalTimeInt >= 0) {
                nextConnDepartureTime += Math.max(0, HciUtils.minutesBetween(rtArrivalTimeInt, nextConnTimeInt));
            }
            // Departed means an earlier day, or today with an earlier minute; connections on later
            // days are always shown.
            if (nextConnDosDays < currentDay || nextConnDepartureTime < now && nextConnDosDays == currentDay) {
                //already departed
            } else {
                count++;

                // Only the first Journey part of an entry gets its name and platform.
                boolean addName = true;
                RemoteViews entryView = new RemoteViews(context.getPackageName(), R.layout.haf_widget_entry_conn);

                // 0 while the previous part was not a Journey; a TrainPart there is skipped
                int lastline = 1;

                int j = 0;
                // The loop ends by break, either after the last part or on an exception; after an
                // exception the remaining parts and status are skipped, but the entry is still
                // added below.
                while (true) {
                    try {
                        if (j >= conn.getSectionCount()) {
                            // all parts added: fill in realtime status, delay and times
                            String status = null;
                            int statusIcon = R.drawable.haf_ic_rt_info;

                            TalnolorDataTypes.ProblemState infoState = conn.getProblemState();

                            // The status checks run in a fixed order: cancellation with an
                            // alternative, then an alternative, then cancellation, then too late;
                            // if none apply, the icon is hidden.
                            if (infoState == TalnolorDataTypes.ProblemState.CANCEL && conn.getAlternatives() == TalnolorDataTypes.Alternatives.HAS_ALTERNATIVE) {
                                status = context.getResources().getString(R.string.haf_has_rtinfo);
                                statusIcon = R.drawable.haf_ic_rt_cancel;
                            } else if (conn.getAlternatives() == TalnolorDataTypes.Alternatives.HAS_ALTERNATIVE) {
                                status = context.getResources().getString(R.string.haf_rt_hasalt);
                                statusIcon = R.drawable.haf_ic_rt_cancel;
                            } else if (infoState == TalnolorDataTypes.ProblemState.CANCEL) {
                                status = context.getResources().getString(R.string.haf_rt_cancel);
                                statusIcon = R.drawable.haf_ic_rt_cancel;
                            } else if (infoState == TalnolorDataTypes.ProblemState.TOOLATE) {
                                status = context.getResources().getString(R.string.haf_rt_delay);
                                statusIcon = R.drawable.haf_ic_rt_warn;
                            }

                            if (status != null) {
                                entryView.setTextViewText(R.id.widget_rt_text, status);
                                entryView.setImageViewResource(R.id.widget_rt_icon, statusIcon);
                                entryView.setViewVisibility(R.id.widget_rt_icon, View.VISIBLE);
                            } else {
                                entryView.setViewVisibility(R.id.widget_rt_icon, View.GONE);
                            }

                            // MIN_VALUE marks that no delay is known; the delay is taken at the
                            // first Journey part, and nothing is shown when that index is not
                            // below the section count.
                            int delta = Integer.MIN_VALUE;
                            int firstJPIndex = HciUtils.findFirstJourneyIndex(conn);
                            if (firstJPIndex < conn.getSectionCount()) {
                                int rtDepTimeInt = conn.getSection(firstJPIndex).getDeparture().getDepartureRealtime();
                                if (rtDepTimeInt >= 0) {
                                    delta = HciUtils.minutesBetween(rtDepTimeInt, conn.getSection(firstJPIndex).getDeparture().getDepartureTime());
                                }
                            }
                            if (delta != Integer.MIN_VALUE) {
                                // Non-negative delays get a plus sign ("+0", "+3"); negative ones
                                // carry their own minus ("-2").
                                if (delta >= 0) {
                                    entryView.setTextViewText(R.id.widget_start_delay, "+" + delta);
                                } else {
                                    entryView.setTextViewText(R.id.widget_start_delay, "" + delta);
                                }
                                entryView.setTextColor(R.id.widget_start_delay, (new DelayFormatter(context)).colorForDelay(0, delta, "connection"));
                            } else {
                                entryView.setTextViewText(R.id.widget_start_delay, "");
                            }


                            // Either the journey parts or the outer parts give the displayed
                            // times, per AppConfig. Hours wrap with % 24: 2515 becomes "01:15".
                            int firstPart = AppConfig.instance.useJourneyTimesInWidget() ? firstJPIndex : 0;
                            int startTime = conn.getSection(firstPart).getDeparture().getDepartureTime();
                            entryView.setTextViewText(R.id.widget_start_time, String.format("%02d:%02d", startTime / 100 % 24, startTime % 100));

                            int lastPart = AppConfig.instance.useJourneyTimesInWidget() ? HciUtils.findLastJourneyIndex(conn) : conn.getSectionCount() - 1;
                            int endTime = conn.getSection(lastPart).getArrival().getArrivalTime();
                            entryView.setTextViewText(R.id.widget_end_time, String.format("%02d:%02d", endTime / 100 % 24, endTime % 100));
                            break;
                        }

                        ConnectionPart part = conn.getSection(j);

                        if (lastline == 0 && part instanceof TrainPart) {
                            j++;
                            continue;
                        }

                        lastline = part instanceof Journey ? 1 : 0;

                        RemoteViews elementView = new RemoteViews(context.getPackageName(), R.layout.haf_widget_entry_conn_elem);
                        int iconId = R.id.widget_line_haf_icon;


                        // Every shown part gets a product icon, including non-Journey parts whose
                        // name is blanked.
                        ProductStyle productStyle = new ProductStyle(context, conn.getSection(j));
                        elementView.setImageViewResource(iconId, productStyle.getDrawableId());

                        if (part instanceof Journey) {
                            if (addName) {
                                elementView.setTextViewText(R.id.widget_train_name, ((Journey) part).getName());

                                Platform platform = part.getDeparture().getDeparturePlatform();
                                if (platform != null && !TextUtils.isEmpty(platform.getDisplayName())) {
                                    String text = AppUtils.getShortPlatformLabel(context, platform, R.string.haf_platform_format);
                                    // The platform label goes on the entry view, not on the part
                                    // element.
                                    entryView.setTextViewText(R.id.widget_gleis, text);
                                }
                                addName = false;
                            }
                        } else {
                            elementView.setTextViewText(R.id.widget_train_name, "");
                        }

                        entryView.addView(R.id.widget_conn_list, elementView);
                        j++;

                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }

                views.addView(R.id.widget_member_layout, entryView);

            }
        }

    }

}

/*
 * Renders one home-screen widget through RemoteViews for a saved request. refresh first pushes a
 * progress state, attaches a tap action that opens the app with the request and a top-bar tap that
 * broadcasts "widget.online" for this widget, lets the subclass fill the views in updateViews,
 * then pushes the final state. When online widgets are off and the subclass reports no content, it
 * shows an empty placeholder instead and returns false. nextUpdateTime is seeded by refresh and
 * may be lowered by a subclass, and computeNextUpdate turns the next departure into a timestamp.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.data.ConnectionList;
import app.data.DateTime;
import app.data.StationBoardResult;
import app.request.RequestParams;
import app.deeplink.WidgetProvider;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;

import java.util.Calendar;

public abstract class BaseWidget<RP extends RequestParams> {
    public final Context context;
    public final int widgetId;
    public final RP request;
    /**
     * StationTableWidget sets this after fetching through its online search path; WidgetUpdater
     * then stores the current time as the last online time.
     */
    public boolean offline;
    /**
     * Holds the time refresh was given; WidgetUpdater reads it after a refresh that returned true
     * and uses it to plan the next run.
     */
    public long nextUpdateTime;
    public final AppWidgetManager appWidgetManager;

    public BaseWidget(Context context, int widgetId, RP request) {
        this.context = context;
        this.widgetId = widgetId;
        this.request = request;
        this.offline = false;
        appWidgetManager = AppWidgetManager.getInstance(context);
    }

    /**
     * Layout inflated for the normal state; the empty state always uses the connection layout
     * instead.
     */
    public abstract int getLayoutId();

    /**
     * Consulted by refresh only when online widgets are disabled, to decide whether to show the
     * empty placeholder.
     */
    public abstract boolean hasContent();

    /**
     * Called between the two pushes in refresh; it may block and may lower nextUpdateTime.
     */
    public abstract void updateViews(RemoteViews views);

    /**
     * data must be a ConnectionList or StationBoardResult; anything else fails the cast. The result is
     * one minute after the next departure, moved to tomorrow if already past. For example, 0905
     * seen at 10:00 gives 09:06 tomorrow.
     */
    public long computeNextUpdate(Object data) {
        int hhmm;
        if (data instanceof ConnectionList) {
            ConnectionList connectionList = (ConnectionList) data;
            int currentIndex = HciUtils.findCurrentConnectionIndex(connectionList, new DateTime());
            hhmm = connectionList.get(currentIndex).getDeparture().getDepartureTime();
        } else {
            StationBoardResult journeys = (StationBoardResult) data;
            int index = HciUtils.findNextJourneyIndex(journeys, new DateTime());
            hhmm = journeys.get(index).getDepartureInfo().getDepartureTime();
        }

        Calendar calendar = Calendar.getInstance();
        // hhmm packs a time as hours*100+minutes, so 1745 gives hour 17 and minute 45; the date
        // fields keep today's date.
        calendar.set(Calendar.HOUR_OF_DAY, hhmm / 100);
        calendar.set(Calendar.MINUTE, hhmm % 100);
        // Adding the minute can roll past midnight: 2359 becomes 00:00 of the next day, which
        // already lies ahead and gets no extra day.
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Time already passed today: use the next day
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Put into the tap intent as the source extra.
     */
    public abstract int getWidgetType();

    /**
     * Returns true when the full layout was rendered and false when the empty placeholder was
     * shown.
     */
    public boolean refresh(long triggeredUpdateTime) {
        this.nextUpdateTime = triggeredUpdateTime;
        if (!AppConfig.instance.isOnlineWidgetsEnabled() && !hasContent()) {
            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.haf_widget_connection);
            updateViews.setViewVisibility(R.id.widget_top_update, View.GONE);
            // INVISIBLE keeps the location view's space in the layout while GONE would remove it.
            updateViews.setViewVisibility(R.id.widget_top_location, View.INVISIBLE);
            updateViews.setTextViewText(R.id.widget_top_location, " ");
            updateViews.setViewVisibility(R.id.widget_top_refresh, View.GONE);
            updateViews.setViewVisibility(R.id.widget_top_progress, View.GONE);
            updateViews.removeAllViews(R.id.widget_member_layout);
            RemoteViews empty = new RemoteViews(context.getPackageName(), R.layout.haf_widget_empty_view);
            updateViews.addView(R.id.widget_member_layout, empty);
            appWidgetManager.updateAppWidget(widgetId, updateViews);
            return false;
        }

        RemoteViews updateViews = new RemoteViews(context.getPackageName(), getLayoutId());

        // The first push shows only the progress indicator, so the widget reflects the running
        // update while updateViews works.
        updateViews.setViewVisibility(R.id.widget_top_update, View.INVISIBLE);
        updateViews.setViewVisibility(R.id.widget_top_refresh, View.GONE);
        updateViews.setViewVisibility(R.id.widget_top_progress, View.VISIBLE);
        appWidgetManager.updateAppWidget(widgetId, updateViews);

        // Tapping the list reopens the app's main activity with this widget's type and request
        // serialized by toParamString(0), and both boolean flags set.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(context, TalnolorApp.class);
        Bundle bundle = new Bundle();
        bundle.putInt("de.talnolor.android.source", getWidgetType());
        bundle.putString("de.talnolor.android.requestdata", request.toParamString(0));
        bundle.putBoolean("de.talnolor.android.time", true);
        bundle.putBoolean("de.talnolor.android.search", true);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        // Using widgetId as request code keeps a separate PendingIntent per widget, since extras
        // alone do not tell PendingIntents apart; FLAG_CANCEL_CURRENT replaces an older one so the
        // new extras take effect.
        PendingIntent pIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.widget_member_layout, pIntent);

        // Tapping the top bar sends this broadcast to WidgetProvider carrying the widget id.
        Intent updateIntent = new Intent("widget.online");
        updateIntent.setClass(context, WidgetProvider.class);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        PendingIntent pUpdateIntent = PendingIntent.getBroadcast(context, widgetId, updateIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.widget_top_layout, pUpdateIntent);

        updateViews(updateViews);

        // The second push swaps the progress indicator back for the update time, refresh button
        // and location.
        updateViews.setViewVisibility(R.id.widget_top_progress, View.GONE);
        updateViews.setViewVisibility(R.id.widget_top_update, View.VISIBLE);
        updateViews.setViewVisibility(R.id.widget_top_refresh, View.VISIBLE);
        updateViews.setViewVisibility(R.id.widget_top_location, View.VISIBLE);
        appWidgetManager.updateAppWidget(widgetId, updateViews);

        return true;
    }
}

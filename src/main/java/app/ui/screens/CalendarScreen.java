/*
 * Fragment that lists calendar events that have a location and start today or tomorrow. On each
 * resume it tracks the screen. The first resume requests calendar permission through
 * PermissionRequester, whose CalendarLoadListener callback calls loadEvents; later resumes reload
 * directly if permission is already held. loadEvents queries the calendar provider's instances,
 * filters them and installs a fresh CalendarEntryAdapter, so it relies on recyclerView and
 * legendView that onCreateView creates.
 */
package app.ui.screens;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PageFragment;
import app.connection.details.CalendarEntryAdapter;
import app.permission.CalendarPermissionChecker;
import app.permission.PermissionRequester;
import app.ui.listener.DividerDecoration;
import app.ui.location.INeedStationCallback;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarScreen extends PageFragment {
    /**
     * Station callback, handed unchanged to each new adapter.
     */
    public INeedStationCallback connection;
    public ArrayList<CalendarEvent> events;
    /**
     * Set on the first resume so the permission request runs once; later resumes reload only if
     * permission is already granted, so a denied request is not repeated.
     */
    public boolean loaded = false;
    public TextView legendView;
    /**
     * Index passed through unchanged to the adapter.
     */
    public int resultIndex;
    public RecyclerView recyclerView;
    /**
     * Cached root view, reused by every later onCreateView call.
     */
    public ViewGroup rootView;

    public CalendarScreen(PageFragment parentScreen, INeedStationCallback callback, int resultIndex) {
        this.connection = callback;
        this.resultIndex = resultIndex;
        setMenuPending();
        setBackActionToChild(parentScreen);
    }

    /**
     * Rebuilds the list from scratch on each call, so repeated resumes replace earlier entries
     * instead of appending to them.
     */
    public final void loadEvents(Context context) {
        this.events = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        // Truncating to local midnight makes the query window start at the very beginning of
        // today.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        // The window is 172800000 ms, that is 48 hours from today's midnight. The selection keeps
        // only instances with a non-empty location, sorted by begin. The projection order matters:
        // indexes 0, 1, 7, 8 and 9 read begin, end, title, eventLocation and description.
        Cursor query = context.getContentResolver().query(Uri.parse("content://com.android.calendar/instances/when/" + instance.getTimeInMillis() + "/" + (instance.getTimeInMillis() + 172800000)), new String[]{"begin", "end", "endDay", "endMinute", "event_id", "startDay", "startMinute", "title", "eventLocation", "description"}, "eventLocation is not null AND eventLocation != ''", null, "begin");
        while (query.moveToNext()) {
            // begin and end come back as strings of epoch milliseconds and are parsed into Dates.
            Date startDate = new Date(Long.valueOf(query.getString(0)).longValue());
            Date endDate = new Date(Long.valueOf(query.getString(1)).longValue());
            Calendar today = Calendar.getInstance();
            Calendar start = Calendar.getInstance();
            start.setTime(startDate);
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);
            // Only the day of year is compared, not the year; because tomorrow is built with add,
            // this still works at New Year: on 31 December tomorrow is day 1, and an event on 1
            // January matches it.
            if (start.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) || start.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
                // The constructor takes title, start, end, description and location, so index 9
                // (description) is passed before index 8 (eventLocation).
                this.events.add(new CalendarEvent(query.getString(7), startDate, endDate, query.getString(9), query.getString(8)));
            }
        }
        query.close();
        // Every load installs a new adapter, replacing any earlier one.
        this.recyclerView.setAdapter(new CalendarEntryAdapter(getContext(), this.events, this.connection, this.resultIndex, this.legendView));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setTitleLater(R.string.haf_title_conn_details);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreate(bundle);
        // The hierarchy is built once. On later calls the cached root is first detached from its
        // old parent, since adding a view that still has a parent throws IllegalStateException.
        if (this.rootView == null) {
            ViewGroup root = (ViewGroup) layoutInflater.inflate(R.layout.haf_view_calendar_recyclerview, viewGroup, false);
            this.rootView = root;
            this.recyclerView = (RecyclerView) root.findViewById(R.id.list_calendar_recyclerview);
            // Vertical scrolling of the list itself is turned off in its layout manager.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.addItemDecoration(new DividerDecoration(getContext()));
            this.legendView = (TextView) this.rootView.findViewById(R.id.text_calendar_legend);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        Webbug.trackScreen(getActivity(), "locationsearch-fromcalendar");
        CalendarPermissionChecker calendarPermissionChecker = new CalendarPermissionChecker(getContext());
        // The first resume goes through the permission request, and loading waits for the
        // listener's result; later resumes check the permission themselves.
        if (!this.loaded) {
            this.loaded = true;
            new PermissionRequester(this, calendarPermissionChecker, null, new CalendarLoadListener(this)).checkAndRequest();
        } else if (calendarPermissionChecker.allGranted()) {
            loadEvents(getContext());
        }
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    /**
     * Holder for one calendar instance. The constructor sets all five fields, and the adapter
     * receives a list of these.
     */
    public static class CalendarEvent {
        public String description;
        public Date endDate;
        public String location;
        public Date startDate;
        public String title;

        public Date getStartDate() {
            return this.startDate;
        }

        public CalendarEvent(String title, Date startDate, Date endDate, String description, String location) {
            this.title = title;
            this.startDate = startDate;
            this.endDate = endDate;
            this.description = description;
            this.location = location;
        }

        @Override
        public String toString() {
            return "CalendarEvent{eventTitle='" + this.title + "', startDate=" + this.startDate + ", endDate=" + this.endDate + ", description='" + this.description + "', location='" + this.location + "'}";
        }
    }
}

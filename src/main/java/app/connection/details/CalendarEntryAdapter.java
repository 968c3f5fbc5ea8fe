/*
 * Turns a list of calendar events into RecyclerView rows. With no events the list holds a single
 * empty-list row; otherwise it holds the events, with at most one today header and at most one
 * tomorrow header inserted before them. All rows live in one Object list of marker strings and
 * events. getItemViewType maps each row to a view type, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills it. Binding an entry whose start and end fall on different
 * weekdays writes a note to the shared dayJumpNote view, and clicking an entry opens a
 * nearby-location search for its location text through the host's navigation.
 */
package app.connection.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.MainScreenHost;
import app.data.DateTime;
import app.ui.location.INeedStationCallback;
import app.ui.screens.NearbyLocationFragment;
import app.ui.screens.CalendarScreen.CalendarEvent;
import app.core.util.FormatUtils;
import app.util2.LabelStyle;

import de.talnolor.android.R;
import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * An adapter to create a RecyclerView List for calendar entries
 */

public class CalendarEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes only need to be distinct; getItemViewType returns them and
     * onCreateViewHolder checks for each one.
     */
    private static final int ENTRY_TYPE = 2;

    private static final int HEADER_TYPE = 0;

    private static final int HEADER_TYPE_TOMORROW = 4;

    private static final int EMPTY_LIST_TYPE = 3;


    public ArrayList<Object> items;
    public Context context;

    public INeedStationCallback requestConfig;
    public int requestFlags;

    /**
     * This note view belongs to the caller. The constructor clears it and binding writes to it;
     * the adapter never clears it again.
     */
    public TextView dayJumpNote;

    /**
     * The two header flags are used only while the constructor builds items, so that each marker
     * is added at most once; they keep their final values afterwards.
     */
    public boolean headerAdded = false;

    public boolean tomorrowHeaderAdded = false;

    /**
     * Adapter to fill RecyclerView
     *
     * @param context       {Context}
     * @param calendarItems {List} with {CalendarEvents}
     */
    public CalendarEntryAdapter(Context context, ArrayList<CalendarEvent> calendarItems, INeedStationCallback requestConfig, int requestFlags, TextView dayJumpNote) {

        // save context for later use
        this.context = context;

        // new items
        items = new ArrayList<>();
        this.requestConfig = requestConfig;
        this.requestFlags = requestFlags;

        this.dayJumpNote = dayJumpNote;
        this.dayJumpNote.setText("");

        // fill items list with calendarEvents and a header
        if (calendarItems.size() == 0) {
            // The empty-list text is neither a marker nor an event, so getItemViewType gives it
            // EMPTY_LIST_TYPE.
            items.add(context.getString(R.string.haf_calendar_empty_list));
        } else {
            for (int i = 0; i < calendarItems.size(); i++) {
                CalendarEvent calendarEvent = calendarItems.get(i);
                // An event counts as today when its start has the same day-of-year value as the
                // current time.
                Calendar today = Calendar.getInstance();
                Calendar eventStartDate = Calendar.getInstance();
                eventStartDate.setTime(calendarEvent.getStartDate());
                int todayDayOfYear = today.get(Calendar.DAY_OF_YEAR);
                int eventDayOfYear = eventStartDate.get(Calendar.DAY_OF_YEAR);
                if (todayDayOfYear == eventDayOfYear) {
                    if (!headerAdded) {
                        items.add("header");
                        headerAdded = true;
                    }
                }

                // The first event not on today's day of year adds the tomorrow marker. The else
                // branch runs for today's events, or once the marker exists, and adds the marker
                // only if the start day differs from the previous event's and no marker has been
                // added yet.
                if ((todayDayOfYear != eventDayOfYear && !tomorrowHeaderAdded)) {
                    items.add("headerTomorrow");
                    tomorrowHeaderAdded = true;
                } else if (i > 0) {
                    CalendarEvent oldCalendarEvent = calendarItems.get(i - 1);
                    // 86400000 is the number of milliseconds in a day, so each start becomes a
                    // whole day count since the epoch. For example, starts 1.5 and 2.2 days after
                    // the epoch give 2 - 1 = 1.
                    int eventDiff = (int) (calendarEvent.getStartDate().getTime() / 86400000L - oldCalendarEvent.getStartDate().getTime() / 86400000L);
                    if (eventDiff != 0) {
                        if (!tomorrowHeaderAdded) {
                            items.add("headerTomorrow");
                            tomorrowHeaderAdded = true;
                        }
                    }
                }
                items.add(calendarEvent);
            }
        }
    }

    /**
     * get items size
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * check item type
     *
     * @param position position of the item
     * @return type
     */
    @Override
    public int getItemViewType(int position) {
        // The markers are Strings, so equals matches them directly; events fail both string checks
        // and are caught by instanceof.
        if (items.get(position).equals("header")) {
            return HEADER_TYPE;
        } else if (items.get(position).equals("headerTomorrow")) {
            return HEADER_TYPE_TOMORROW;
        } else if (items.get(position) instanceof CalendarEvent) {
            return ENTRY_TYPE;
        }
        // The only other item the constructor adds is the empty-list text, which maps to the empty
        // row.
        return EMPTY_LIST_TYPE;
    }

    /**
     * bind data to the holders to print them in the layout
     *
     * @param holder   the ViewHolder
     * @param position int position in the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // header
        if (holder instanceof TodayHeaderViewHolder) {

            TodayHeaderViewHolder headerHolder = (TodayHeaderViewHolder) holder;

            // The header shows the date at the moment of binding, not the date at which the list
            // was built.
            Date today = new Date();
            DateTime todaysDate = new DateTime(today);

            headerHolder.headerText.setText(context.getString(R.string.haf_calendar_header_holder_title, context.getString(R.string.haf_date_today), FormatUtils.formatDateLabel(context, todaysDate, true, LabelStyle.LONG)));

            // date
        } else if (holder instanceof TomorrowHeaderViewHolder) {

            TomorrowHeaderViewHolder headerHolder = (TomorrowHeaderViewHolder) holder;

            Date today = new Date();
            // Tomorrow is taken as the current time plus 24 hours, then formatted as a long date
            // label.
            Date tomorrow = new Date(today.getTime() + (86400000L));
            DateTime tomorrowDateTime = new DateTime(tomorrow);

            headerHolder.headerText.setText(context.getString(R.string.haf_calendar_header_holder_title, context.getString(R.string.haf_date_tomorrow), FormatUtils.formatDateLabel(context, tomorrowDateTime, true, LabelStyle.LONG)));

            // entry
        } else if (holder instanceof EntryViewHolder) {
            CalendarEvent calendarItem = (CalendarEvent) items.get(position);

            // title
            String viewTitle;
            // A null or empty title shows a placeholder text instead.
            if (calendarItem.title == null || calendarItem.title.equals("")) {
                viewTitle = context.getString(R.string.haf_calendar_no_title);
            } else {
                viewTitle = calendarItem.title;
            }

            // location
            String viewLocationNeat = calendarItem.location.replace("\n", ", ").replace("\r", "");

            // time
            Date startDate = calendarItem.startDate;
            Date endDate = calendarItem.endDate;
            Calendar startDateCalendar = Calendar.getInstance();
            startDateCalendar.setTime(startDate);
            // viewRequiredDate and viewRequiredTime hold the start hour and minute, and the end
            // pair holds the end hour and minute, each padded to two digits. For example, 9:05
            // gives "09" and "05".
            String viewRequiredDate = String.format(Locale.GERMANY, "%02d", startDateCalendar.get(Calendar.HOUR_OF_DAY));
            String viewRequiredTime = String.format(Locale.GERMANY, "%02d", startDateCalendar.get(Calendar.MINUTE));
            Calendar endDateCalendar = Calendar.getInstance();
            endDateCalendar.setTime(endDate);
            String viewRequiredEndDate = String.format(Locale.GERMANY, "%02d", endDateCalendar.get(Calendar.HOUR_OF_DAY));
            String viewRequiredEndTime = String.format(Locale.GERMANY, "%02d", endDateCalendar.get(Calendar.MINUTE));
            // An entry is marked with an asterisk when its start and end fall on different
            // weekdays. Only the weekday is compared, so an end exactly seven days later is not
            // marked.
            boolean jumpOnHoliday = false;
            Calendar startDayOfWeekMo = Calendar.getInstance();
            startDayOfWeekMo.setTime(startDate);
            int startDayOfWeek = startDayOfWeekMo.get(Calendar.DAY_OF_WEEK);
            Calendar endDayOfWeekMo = Calendar.getInstance();
            endDayOfWeekMo.setTime(endDate);
            int endDayOfWeek = endDayOfWeekMo.get(Calendar.DAY_OF_WEEK);
            String viewDayJump = "";
            if (startDayOfWeek != endDayOfWeek) {
                viewDayJump = "*";
                jumpOnHoliday = true;
            }

            // add values to views
            EntryViewHolder entryViewHolder = (EntryViewHolder) holder;
            entryViewHolder.titleView.setText(viewTitle);
            // The same five values fill both the visible time text and its accessibility
            // description.
            entryViewHolder.timeView.setText(context.getString(R.string.haf_calendar_entry_text, viewRequiredDate, viewRequiredTime, viewRequiredEndDate, viewRequiredEndTime, viewDayJump));
            entryViewHolder.timeView.setContentDescription(context.getString(R.string.haf_descr_calendar_entry, viewRequiredDate, viewRequiredTime, viewRequiredEndDate, viewRequiredEndTime, viewDayJump));
            entryViewHolder.subtitleView.setText(viewLocationNeat);

            // show note to explain the asterisk if the entry ends on another day
            if (jumpOnHoliday) {
                dayJumpNote.setText(context.getString(R.string.haf_note_dayjump));
            }

            // if empty
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.emptyText.setText(context.getString(R.string.haf_calendar_empty_list));
        }

    }

    /**
     * create the holders
     *
     * @param parent   ViewGroup
     * @param viewType int type of view
     * @return The ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ENTRY_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.haf_view_calendar_entries, parent, false);
            return new EntryViewHolder(view);
        } else if (viewType == HEADER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.haf_view_calendar_header, parent, false);
            return new TodayHeaderViewHolder(view);
        } else if (viewType == HEADER_TYPE_TOMORROW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.haf_view_calendar_header, parent, false);
            return new TomorrowHeaderViewHolder(view);
        } else if (viewType == EMPTY_LIST_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.haf_view_calendar_empty, parent, false);
            return new EmptyViewHolder(view);
        }
        // getItemViewType returns only the four codes handled above; any other type would yield
        // null.
        return null;
    }

    /**
     * ViewHolder to store the entry data as well as the views
     */
    public class EntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The views are looked up once per holder, and the click handler reads subtitleView.
         */
        public TextView titleView;
        public TextView timeView;
        public TextView subtitleView;

        public EntryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_calendarentry_title);
            timeView = itemView.findViewById(R.id.text_calendarentry_time);
            subtitleView = itemView.findViewById(R.id.text_calendarentry_subtitle);
            // The holder is an inner class, so its click handler can use the adapter's context and
            // request settings.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The search text is the cleaned location shown in the subtitle, not the raw event
            // field; concatenating with "" turns the CharSequence into a String.
            String title = "" + subtitleView.getText();
            Location location = new Location(title);
            location.setRefine(true);
            // The adapter's context must be a MainScreenHost; otherwise this cast throws
            // ClassCastException.
            MainScreenHost host = (MainScreenHost) context;
            // The search screen is created for the host's current screen and stack, and is set up
            // with the station callback and flags that were passed to the adapter.
            NearbyLocationFragment searchScreen = new NearbyLocationFragment(host.getNavigation().getCurrentScreen(), host.getNavigation().getCurrentStack());
            searchScreen.setup(location, requestConfig, requestFlags, 0, null);
            ((MainScreenHost) context).getNavigation().show(searchScreen, ((MainScreenHost) context).getNavigation().getCurrentScreen(), null, 7);
        }
    }

    /**
     * ViewHolder for the empty list text
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public TextView emptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(R.id.text_calendar_list_empty);
        }
    }

    /**
     * ViewHolder for the header of tomorrow's entries
     */
    public class TomorrowHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;

        public TomorrowHeaderViewHolder(View itemView) {
            super(itemView);
            // Both header holders inflate the same layout and use its text_header view; they
            // differ only in the text that binding puts there.
            headerText = itemView.findViewById(R.id.text_header);
        }
    }

    /**
     * ViewHolder for the header of today's entries
     */
    public class TodayHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;

        public TodayHeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.text_header);
        }
    }

}

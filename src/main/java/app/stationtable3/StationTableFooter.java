/*
 * Footer row of the station table. It holds click handlers, display flags and a summary text built
 * from four boolean LiveData sources. A MediatorLiveData observes all four sources, and any change
 * rebuilds the summary through updateSummary. hasSummary derives from the summary whether there is
 * text to show.
 */
package app.stationtable3;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.connection.details.ContentBase;
import app.trip.details.TripDetailsDialogListener;
import app.util2.DrawableUtils;

import de.talnolor.android.R;

public class StationTableFooter implements StationTableItem {

    public final Context context;

    public final MutableLiveData<ContentBase> journeyData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();
    public final MediatorLiveData<CharSequence> summary = new MediatorLiveData<>();
    /**
     * True exactly when the summary is neither null nor empty.
     */
    public final LiveData<Boolean> hasSummary = Transformations.map(summary, s -> !TextUtils.isEmpty(s));
    public final MutableLiveData<CharSequence> summaryText = new MutableLiveData<>();
    /**
     * Starts as false rather than unset, so observers see a defined value at once.
     */
    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> selected = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);

    public final TripDetailsDialogListener mapHelper;

    public final View.OnClickListener clickListener;
    public final View.OnClickListener moreClickListener;

    public StationTableFooter(Context context, View.OnClickListener clickListener, View.OnClickListener moreClickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.moreClickListener = moreClickListener;
        mapHelper = new TripDetailsDialogListener(context);
        // The four source fields are declared further down, but Java runs all field initializers
        // before the constructor body, so they are already non-null here.
        summary.addSource(realtimeAvailable, this::onRealtimeAvailableChanged);
        summary.addSource(dayOfSearch, this::onDayOfSearchChanged);
        summary.addSource(dayOfSearchActive, this::onDayOfSearchActiveChanged);
        summary.addSource(realtimeEnabled, this::onRealtimeEnabledChanged);
    }

    /**
     * Each handler ignores the value it receives and rebuilds the summary from the current state
     * of all four sources.
     */
    private void onDayOfSearchChanged(Boolean realTime) {
        updateSummary();
    }

    private void onDayOfSearchActiveChanged(Boolean hasDayOfSearchNote) {
        updateSummary();
    }

    private void onRealtimeEnabledChanged(Boolean realTime) {
        updateSummary();
    }

    private void onRealtimeAvailableChanged(Boolean hasDayOfSearchNote) {
        updateSummary();
    }

    @Override
    public int layoutId() {
        return R.layout.haf_view_stationtable_overview_footer;
    }

    public void setSummaryText(CharSequence text) {
        summaryText.setValue(text);
    }

    public final void setFlag(MutableLiveData<Boolean> flag, boolean value) {
        // Only writes when the value changes or is still unset, because setValue notifies
        // observers even when the value is the same.
        if (flag.getValue() == null || !flag.getValue().equals(value)) {
            flag.setValue(value);
        }
    }

    public final MutableLiveData<Boolean> realtimeAvailable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dayOfSearch = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dayOfSearchActive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> realtimeEnabled = new MutableLiveData<>();

    public void onMoreClick(View v) {
        // A footer created without a listener ignores clicks.
        if (moreClickListener != null) {
            moreClickListener.onClick(v);
        }
    }

    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public final void updateSummary() {
        // Unset values count as false. The day-of-search note needs both dayOfSearchActive and
        // dayOfSearch; the real-time note needs both realtimeAvailable and realtimeEnabled.
        CharSequence dayOfSearchNote = "";

        if (dayOfSearchActive.getValue() != null && dayOfSearchActive.getValue() && dayOfSearch.getValue() != null && dayOfSearch.getValue()) {
            dayOfSearchNote = context.getString(R.string.haf_note_symbol_day_of_search) + context.getString(R.string.haf_note_day_of_search);
        }

        if (realtimeAvailable.getValue() != null && realtimeAvailable.getValue() && realtimeEnabled.getValue() != null && realtimeEnabled.getValue()) {
            // The newline is added only when a day-of-search note comes before the real-time note.
            // With all four flags true the result is the note, a newline, then the real-time text;
            // with only the real-time pair true it is the real-time text alone.
            dayOfSearchNote = TextUtils.concat(
                    dayOfSearchNote,
                    TextUtils.isEmpty(dayOfSearchNote) ? "" : "\n",
                    Html.fromHtml(context.getString(R.string.haf_has_realtime_html), new DrawableUtils.ContextImageGetter(context), null));
        }

        // With no flag pair true the summary becomes an empty string, which makes hasSummary
        // false.
        summary.setValue(dayOfSearchNote);
    }
}

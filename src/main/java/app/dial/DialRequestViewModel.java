/*
 * Turns a JourneyRequest into LiveData for a screen: the start and target names, plus one line
 * giving direction with time and date, or direction with "now" when no time is set. bindRequest
 * posts every value with postValue, so it can be called from any thread, and observers receive the
 * values later on the main thread. The provider passed in must be a DialViewModelContext, because
 * bindRequest casts it to get the Context and the short-label flag. contentHidden starts as true
 * and is not changed here.
 */
package app.dial;

import android.content.Context;
import android.text.Html;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.context.DialContextProvider;
import app.data.DateTime;
import app.connection.request.JourneyRequest;
import app.util2.LabelStyle;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;

/**
 * Screen model that takes the start and target locations from a JourneyRequest and fills it into a message provided to the user.
 */
public class DialRequestViewModel extends ViewModel {

    public final MutableLiveData<CharSequence> fromName = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> toName = new MutableLiveData<>();
    public final MutableLiveData<Boolean> contentHidden = new MutableLiveData<>(true);
    public final MutableLiveData<CharSequence> resultText = new MutableLiveData<>();
    public final DialContextProvider contextProvider;

    public DialRequestViewModel(DialContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public void bindRequest(JourneyRequest request) {
        Location start = request.startLocation;
        // A missing location gives an empty name rather than null, so observers always receive a
        // CharSequence.
        fromName.postValue(start != null ? start.getName() : "");
        Location target = request.target;
        toName.postValue(target != null ? target.getName() : "");

        // The cast throws ClassCastException if any other DialContextProvider implementation was
        // passed to the constructor.
        DialViewModelContext provider = (DialViewModelContext) contextProvider;
        String direction;
        if (request.departure) {
            direction = provider.context.getString(R.string.haf_departure_short);
        } else {
            direction = provider.context.getString(R.string.haf_arrival_short);
        }

        DateTime time = request.requestTime;
        String text;
        if (time != null) {
            // useShortLabels switches the date from the NORMAL to the VERY_SHORT label style.
            String timeText = AppUtils.formatTime(provider.context, time);
            String dateText = AppUtils.formatDateLabel(provider.context, time, false, provider.useShortLabels ? LabelStyle.VERY_SHORT : LabelStyle.NORMAL);
            // The format resource takes direction, time and date as its three arguments, in that
            // order.
            text = provider.context.getString(R.string.haf_datetime_arrdep_format, direction, timeText, dateText);
        } else {
            // Without a set time the request refers to now
            Context context = provider.context;
            text = context.getString(R.string.haf_now_arrdep_format, direction, context.getString(R.string.haf_date_now));
        }
        // The string is parsed as HTML and flattened back to plain text, so markup in the
        // resources is stripped and entities are decoded before the text is posted.
        resultText.postValue(Html.fromHtml(text).toString());
    }
}

/*
 * Supplies a ConnectionHeaderView with data from a JourneyStops: the start and target names come
 * from the first and last stop, and the date is the sequence's departure date formatted for the
 * current context. setData stores the sequence and then calls updateViews. The getters return null
 * when no sequence is set; the names are also null when it has no stops, and the date when it has
 * no departure date.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import app.data.JourneyStops;
import app.data.DateTime;
import app.util.AppUtils;

/**
 * View that shows the start and target station names and departure date of a stop sequence.
 */
public class StopSequenceHeaderView extends ConnectionHeaderView {

    public JourneyStops stopSequence;

    @Override
    public String getTargetName() {
        if (stopSequence != null && stopSequence.getStopCount() >= 1) {
            // With a single stop, the start and target names are the same.
            return stopSequence.getStop(stopSequence.getStopCount() - 1).getLocation().getName();
        }
        return null;
    }

    @Override
    public String getDate() {
        if (stopSequence == null) {
            return null;
        }
        DateTime departureDate = stopSequence.getDepartureDate();
        return departureDate != null ? AppUtils.formatDateTime(getContext(), departureDate) : null;
    }

    @Override
    public String getStartName() {
        if (stopSequence != null && stopSequence.getStopCount() >= 1) {
            return stopSequence.getStop(0).getLocation().getName();
        }
        return null;
    }

    public void setData(JourneyStops stopSequence) {
        this.stopSequence = stopSequence;
        updateViews();
    }

    protected StopSequenceHeaderView() {
        super(null);
    }

    public StopSequenceHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

/*
 * Timeline row for a connection whose line colors and styles come from its WalkProductInfo. It
 * reports type 3, which ConnectionAdapter binds with a JourneyHolder.
 */
package app.calrotro;

import androidx.annotation.NonNull;

import app.data.Trip;
import app.util2.WalkProductInfo;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.ui.view.perl.PerlView;

public class CancelledConnectionItem extends DataTimelineItem {
    public final Trip connection;

    public CancelledConnectionItem(@NonNull Trip connection, @NonNull WalkProductInfo data) {
        super(data);
        this.connection = connection;
    }

    @Override
    public PerlView.MarkerStyle getMarkerStyle() {
        // Only a CANCEL problem state draws a gap marker; any other state leaves the line
        // unmarked.
        boolean cancelled = connection.getProblemState() == TalnolorDataTypes.ProblemState.CANCEL;
        return cancelled ? PerlView.MarkerStyle.GAP : PerlView.MarkerStyle.NONE;
    }

    @Override
    public int getType() {
        return 3;
    }
}

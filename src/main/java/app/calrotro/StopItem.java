/*
 * Timeline row for a departure or arrival stop of one connection part. It has no line data of its
 * own: its line colors and styles are borrowed from the neighbouring items linked through next and
 * previous. Its marker takes the color of the leg it belongs to.
 */
package app.calrotro;

import androidx.annotation.NonNull;

import app.data.ConnectionPart;
import app.data.DepartureInfo;
import app.data.Journey;
import app.hci.TimeFormatter;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.LineStyle;
import de.talnolor.ui.view.perl.PerlView;

public class StopItem extends TimelineItem {
    public final ConnectionPart connection;
    public final boolean departure, highlighted;
    public final TimeFormatter formatter;

    public StopItem(ConnectionPart connection, boolean departure, boolean highlighted,
                    TimeFormatter formatter) {
        this.connection = connection;
        this.departure = departure;
        this.highlighted = highlighted;
        this.formatter = formatter;
    }

    @Override
    public int getType() {
        // Departures map to type 1 and arrivals to 2; both use the stop layout.
        return departure ? 1 : 2;
    }

    @Override
    public int getLowerLineColor() {
        // With no next item the lower line has color 0 and style NONE, so the perl ends at the
        // last stop.
        return next != null ? next.getUpperLineColor() : 0;
    }

    @NonNull
    @Override
    public LineStyle getLowerLineStyle() {
        return next != null ? next.getUpperLineStyle() : LineStyle.NONE;
    }

    @Override
    public int getMarkerColor() {
        // Example: a departure followed by a transfer colored X gets an X marker, while an arrival
        // takes the incoming line's color.
        return departure ? getLowerLineColor() : getUpperLineColor();
    }

    @NonNull
    @Override
    public PerlView.MarkerStyle getMarkerStyle() {
        return PerlView.MarkerStyle.BIG;
    }

    @Override
    public int getUpperLineColor() {
        return previous != null ? previous.getLowerLineColor() : 0;
    }

    @NonNull
    @Override
    public LineStyle getUpperLineStyle() {
        return previous != null ? previous.getLowerLineStyle() : LineStyle.NONE;
    }

    public final DepartureInfo getStop() {
        return departure ? connection.getDeparture() : connection.getArrival();
    }

    public boolean isCancelled() {
        // Only a Journey part can be cancelled; other parts always report false.
        return connection instanceof Journey && ((Journey)connection).getProblemState()
                == TalnolorDataTypes.ProblemState.CANCEL;
    }
}

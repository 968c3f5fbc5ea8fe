/*
 * Node of the doubly linked timeline the list is built from. Each item exposes the colors and
 * styles of its upper line, lower line and marker, which StopItem reads from its neighbours.
 */
package app.calrotro;

import androidx.annotation.NonNull;

import de.talnolor.data.TalnolorDataTypes.LineStyle;
import de.talnolor.ui.view.perl.PerlView;

public abstract class TimelineItem implements ItemType {
    public TimelineItem next, previous;

    /** Links the given item before this one, in both directions. */
    public void link(@NonNull TimelineItem previous) {
        // This early return ends the recursive call below immediately, since previous is already
        // set by then.
        if (this.previous == previous) return;
        this.previous = previous;
        if (previous.next != this) {
            previous.next = this;
            link(previous);
        }
    }

    public abstract int getUpperLineColor();

    @NonNull
    public abstract LineStyle getUpperLineStyle();

    public abstract int getLowerLineColor();

    @NonNull
    public abstract LineStyle getLowerLineStyle();

    public abstract int getMarkerColor();

    @NonNull
    public abstract PerlView.MarkerStyle getMarkerStyle();
}

/*
 * Entry row for a single connection. Its display mode switches between the expanded and collapsed
 * modes given at construction. bind does nothing.
 */
package app.stationtable3;

import app.data.ConnectionInfo;

import de.talnolor.android.R;

public class UngroupedEntry extends StopEntryRow {

    /**
     * Stays 0 until setSelected is first called.
     */
    public int displayMode;
    public final int hiddenMode;
    public final int collapsedMode;
    public final int expandedMode;

    public UngroupedEntry(StationTableDescriber describer, ConnectionInfo connection, boolean departure, boolean realTime, boolean isBoardIconShown, int hiddenMode, int collapsedMode, int expandedMode) {
        super(describer, connection, departure, realTime, isBoardIconShown);
        this.hiddenMode = hiddenMode;
        this.collapsedMode = collapsedMode;
        this.expandedMode = expandedMode;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Selected rows use expandedMode and unselected rows use collapsedMode; hiddenMode is
        // never chosen here.
        displayMode = selected ? expandedMode : collapsedMode;
    }

    @Override
    public int layoutId() {
        return R.layout.haf_view_stationtable_entry_ungrouped;
    }

    @Override
    public void bind() {
        // no-op
    }
}

/*
 * Holds what one row of the stop list shows: stop name, line colour, a hidden upper line and
 * highlighting.
 */
package app.kids.navigation;

public class StopLine {
    public String stopName;
    public boolean upperLineHidden;
    public boolean highlighted;
    public int color;

    public StopLine(String stopName, boolean upperLineHidden, boolean highlighted, int color) {
        this.stopName = stopName;
        this.upperLineHidden = upperLineHidden;
        this.highlighted = highlighted;
        this.color = color;
    }
}

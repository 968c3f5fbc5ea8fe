/*
 * Point item fixed where the given mover is at construction time, keeping the mover itself.
 */
package app.flyout.data;

import app.data.Mover;

public class CurrentLocationItem extends PointItem {

    public Mover source;

    public CurrentLocationItem(Mover source) {
        super(source.moveTo(System.currentTimeMillis(), null, true));

        this.source = source;
    }

}

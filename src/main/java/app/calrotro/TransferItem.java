/*
 * Timeline row for a walk or transfer leg, drawn by WalkHolder. Types 4 and 5 share one layout and
 * differ only in the label text.
 */
package app.calrotro;

import androidx.annotation.NonNull;

import app.util2.WalkProductInfo;

import de.talnolor.ui.view.perl.PerlView;

public class TransferItem extends DataTimelineItem {
    public final boolean walk;

    public TransferItem(boolean walk, @NonNull WalkProductInfo data) {
        super(data);
        this.walk = walk;
    }

    @Override
    public int getType() {
        return walk ? 4 : 5;
    }

    @NonNull
    @Override
    public PerlView.MarkerStyle getMarkerStyle() {
        // No marker, so the leg's line runs through the row unbroken.
        return PerlView.MarkerStyle.NONE;
    }
}

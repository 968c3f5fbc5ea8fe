package co.tallato.widgets.snaphelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The measures along one axis of a layout manager that SnappablePagerSnapHelper snaps by: hands
 * each on to RecyclerView's own OrientationHelper, and keeps the layout manager that it was made
 * for, so that the snap helper can tell when it must make a new one.
 */
final class OrientationHelper {

    final RecyclerView.LayoutManager layoutManager;

    private final androidx.recyclerview.widget.OrientationHelper helper;

    private OrientationHelper(RecyclerView.LayoutManager layoutManager,
                              androidx.recyclerview.widget.OrientationHelper helper) {
        this.layoutManager = layoutManager;
        this.helper = helper;
    }

    static OrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager,
                androidx.recyclerview.widget.OrientationHelper.createVerticalHelper(layoutManager));
    }

    static OrientationHelper createHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager,
                androidx.recyclerview.widget.OrientationHelper.createHorizontalHelper(layoutManager));
    }

    int getDecoratedStart(View view) {
        return helper.getDecoratedStart(view);
    }

    int getDecoratedMeasurement(View view) {
        return helper.getDecoratedMeasurement(view);
    }

    int getStartAfterPadding() {
        return helper.getStartAfterPadding();
    }

    int getTotalSpace() {
        return helper.getTotalSpace();
    }

    int getEnd() {
        return helper.getEnd();
    }
}

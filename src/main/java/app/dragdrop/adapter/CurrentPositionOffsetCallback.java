/*
 * Shifts positions from a diff of the take-me-there list past the current-position row: with
 * currentLocation set, diff position 0 becomes adapter position 1.
 */
package app.dragdrop.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Target adapter position of a list item.
 */
public class CurrentPositionOffsetCallback extends DragAndDropAdapter.PositionOffsetCallback {

    public final DragAndDropAdapter dragDropAdapter;

    public CurrentPositionOffsetCallback(DragAndDropAdapter dragDropAdapter, RecyclerView.Adapter adapter) {
        super(adapter);
        this.dragDropAdapter = dragDropAdapter;
    }

    @Override
    public int toAdapterPosition(int position) {
        return position + ((dragDropAdapter.currentLocation != null) ? 1 : 0);
    }
}

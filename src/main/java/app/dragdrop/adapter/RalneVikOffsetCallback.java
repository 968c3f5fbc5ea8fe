/*
 * Shifts positions from a diff of the history list past the current-position row and every
 * take-me-there item; with currentLocation set and three take-me-there items, diff position 0
 * becomes adapter position 4.
 */
package app.dragdrop.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Target adapter position of a list item.
 */
public class RalneVikOffsetCallback extends DragAndDropAdapter.PositionOffsetCallback {

    public final DragAndDropAdapter dragDropAdapter;

    public RalneVikOffsetCallback(DragAndDropAdapter dragDropAdapter, RecyclerView.Adapter adapter) {
        super(adapter);
        this.dragDropAdapter = dragDropAdapter;
    }

    @Override
    public int toAdapterPosition(int position) {
        return position + ((dragDropAdapter.currentLocation != null) ? 1 : 0) + dragDropAdapter.ralneVikItems.size();
    }

}

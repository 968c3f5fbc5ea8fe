/*
 * Drives vertical drag-and-drop reordering of RecyclerView rows through ItemTouchHelper. Swiping
 * is off, and so is starting a drag by long press. Each accepted move is forwarded to the adapter
 * held in moveListener. The dragged row is lifted by raising its elevation while the user holds it
 * and dropped back to card elevation afterwards. If moveListener is still null, onMove returns
 * false and no row moves.
 */
package app.home.drag;

import android.content.Context;
import android.graphics.Canvas;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.home.modules.HomeScreenEditorAdapter;
import app.home.module.EditorItemViewHolder;

import de.talnolor.android.R;

public class ElevationDragCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Both elevations are pixel sizes read from dimension resources once, in the constructor.
     */
    public int cardElevation;
    public int highElevation;

    public ElevationDragCallback(Context context) {
        // Drag directions are UP and DOWN only; the swipe flags are 0, so no swipe can start.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.cardElevation = context.getResources().getDimensionPixelOffset(R.dimen.haf_material_elevation_cards);
        this.highElevation = context.getResources().getDimensionPixelOffset(R.dimen.haf_material_elevation_high);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press start disabled, a drag only begins when other code calls startDrag on
        // the ItemTouchHelper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (moveListener != null) {
            // Both positions are read at move time, so they reflect any earlier moves in the same
            // drag.
            int sourcePosition = viewHolder.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();
            moveListener.moveItem(sourcePosition, targetPosition);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // The cast assumes every holder in this list is an EditorItemViewHolder; any other holder
        // type throws ClassCastException here.
        EditorItemViewHolder holder = (EditorItemViewHolder) viewHolder;
        // isCurrentlyActive is true while the user holds the row; once it is released, the row
        // falls back to card elevation.
        if (isCurrentlyActive) {
            ViewCompat.setElevation(holder.moduleItem, highElevation);
        } else {
            ViewCompat.setElevation(holder.moduleItem, cardElevation);
        }

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // do nothing
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Position 0 is never a drop target, so nothing can be placed above the first row. For
        // example, dragging row 3 over row 0 is refused, while dragging it over row 1 is allowed.
        return target.getAdapterPosition() != 0;
    }

    public HomeScreenEditorAdapter moveListener;
}

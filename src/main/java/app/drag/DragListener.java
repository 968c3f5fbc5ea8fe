/*
 * Callbacks for drag start, move, drop and cancel, and an enabled check.
 */
package app.drag;

public interface DragListener {
    void onDragStart();

    void onDragMove();

    void onDragDrop();

    void cancelDrag();

    boolean isDragEnabled();
}

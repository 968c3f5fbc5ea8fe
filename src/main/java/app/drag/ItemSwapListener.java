/*
 * Callback asked to swap two items of type T.
 */
package app.drag;

public interface ItemSwapListener<T> {
    void swapItems(T a, T b);
}

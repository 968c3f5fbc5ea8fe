/*
 * Callback that receives the index of a selected entry.
 */
package app.ui.listener;

public interface IndexListener {

    void onSelected(int idx);
}

/*
 * Contract for an indexed set of choices, with its current index, item count and state.
 */
package app.ui.listener;

public interface Selectable {

    int getIndex();

    void setIndex(int idx);

    void reset();

    int getCount();

    void update();

    int getState();
}

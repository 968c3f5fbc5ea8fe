/*
 * Callback that receives a FlyoutEvent when an item is selected.
 */
package app.map.layers;

import app.flyout.data.FlyoutEvent;

public interface ItemCallback {
    void onItemSelected(FlyoutEvent event);
}

/*
 * Hands a fixed flyout event to each item a CallbackList visits, casting it to ItemCallback and
 * calling onItemSelected with that event.
 */
package app.livemap.settings;

import app.flyout.data.FlyoutEvent;
import app.map.layers.ItemCallback;
import app.util2.CallbackList;

import de.talnolor.maps.screen.BasicMapScreen;

public class OverlayListener implements CallbackList.ItemCallback {

    public final FlyoutEvent overlay;
    public final BasicMapScreen screen;

    public OverlayListener(BasicMapScreen screen, FlyoutEvent overlay) {

        this.screen = screen;
        this.overlay = overlay;
    }

    @Override
    public void accept(Object obj) {

        // Items that are not ItemCallback throw ClassCastException here.
        ItemCallback listener = (ItemCallback) obj;
        listener.onItemSelected(overlay);

    }
}

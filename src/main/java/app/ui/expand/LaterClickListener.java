/*
 * Handles the later button: it hides the scroll buttons until the listener shows them again after
 * the request, then asks the connection provider to scroll down.
 */
package app.ui.expand;

import android.view.View;

public class LaterClickListener
implements View.OnClickListener {
    public final ConnectionExpandContent.ScrollActions callback;

    public LaterClickListener(ConnectionExpandContent connectionExpandContent, ConnectionExpandContent.ScrollActions callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the controller's ExpandScrollCallback being the ScrollActions passed
        // to setupScrollButtons.
        ConnectionExpandController.ExpandScrollCallback scrollCallback = (ConnectionExpandController.ExpandScrollCallback)this.callback;
        ConnectionExpandController.updateScrollButtons(scrollCallback.controller, false);
        scrollCallback.controller.connectionProvider.scrollDown();
    }
}

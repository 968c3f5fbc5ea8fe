/*
 * Handles the first button: it hides the scroll buttons until the listener shows them again after
 * the request, then asks the connection provider to load the first connections.
 */
package app.ui.expand;

import android.view.View;

public class FirstClickListener
implements View.OnClickListener {
    public final ConnectionExpandContent.ScrollActions callback;

    public FirstClickListener(ConnectionExpandContent connectionExpandContent, ConnectionExpandContent.ScrollActions callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the controller's ExpandScrollCallback being the ScrollActions passed
        // to setupScrollButtons.
        ConnectionExpandController.ExpandScrollCallback scrollCallback = (ConnectionExpandController.ExpandScrollCallback)this.callback;
        ConnectionExpandController.updateScrollButtons(scrollCallback.controller, false);
        scrollCallback.controller.connectionProvider.loadFirst();
    }
}

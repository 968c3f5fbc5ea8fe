/*
 * Handles the earlier button: it hides the scroll buttons until the listener shows them again
 * after the request, then asks the connection provider to scroll up.
 */
package app.ui.expand;

import android.view.View;

public class EarlierClickListener
implements View.OnClickListener {
    public final ConnectionExpandContent.ScrollActions callback;

    public EarlierClickListener(ConnectionExpandContent connectionExpandContent, ConnectionExpandContent.ScrollActions callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because the controller passes an ExpandScrollCallback to
        // setupScrollButtons; any other ScrollActions would throw a ClassCastException.
        ConnectionExpandController.ExpandScrollCallback scrollCallback = (ConnectionExpandController.ExpandScrollCallback)this.callback;
        ConnectionExpandController.updateScrollButtons(scrollCallback.controller, false);
        scrollCallback.controller.connectionProvider.scrollUp();
    }
}

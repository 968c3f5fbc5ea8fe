/*
 * Creates the dialog from the builder on the thread it runs on and stores it in the handler's
 * dialog field, where the worker runnables later dismiss it; callers post it to the UI thread.
 */
package app.deeplink;

import androidx.appcompat.app.AlertDialog;

public class ShowDialogRunnable implements Runnable {
    public final ProductLinkHandler handler;
    public final AlertDialog.Builder builder;

    public ShowDialogRunnable(ProductLinkHandler handler, AlertDialog.Builder builder) {
        this.handler = handler;
        this.builder = builder;
    }

    public void run() {
        handler.dialog = builder.create();
        handler.dialog.show();
    }
}

/*
 * Logs out of the cloud service, initializing it first if needed, then dismisses the given dialog.
 */
package app.ui.dialog;

import app.cloud.CloudService;
import app.error.ValidationException;

public class LogoutTask implements Runnable {
    public final LogoutProgressDialog dialog;

    public LogoutTask(LogoutProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // A ValidationException is swallowed, so the dialog is dismissed whether or not logout
        // succeeded.
        try {
            if (!CloudService.initialized) {
                CloudService.init(dialog.getContext());
            }
            CloudService.logout(true);
        } catch (ValidationException ignored) {
        }
        dialog.dismiss();
    }
}

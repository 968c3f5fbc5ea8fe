package app.ui.dialog;

import app.cloud.CloudService;
import app.error.ValidationException;
import app.util2.AppUtils;

import de.talnolor.android.R;

/**
 * Logs in and reports the outcome to the user as a message.
 */
public class LoginTask implements Runnable {
    public final LoginFragment activity;

    public final String username;
    public final String password;

    public LoginTask(LoginFragment activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        // Stays -1 if login throws, so a validation error is reported as a failed login.
        int result = -1;
        try {
            if (!CloudService.initialized) {
                CloudService.init(activity.getContext());
            }

            result = CloudService.login(username, password);
        } catch (ValidationException ignored) {
        }
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // Only a result of 0 counts as success.
        if (result == 0) {
            // The message is posted to the main thread because it touches views.
            AppUtils.runOnMainThread(new ShowMessageTask(activity, R.string.haf_message_login_successful));
        } else {
            AppUtils.runOnMainThread(new ShowMessageTask(activity, R.string.haf_message_login_failed));
        }

    }
}

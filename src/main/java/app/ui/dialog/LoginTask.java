/*
 * Runs a cloud login for a LoginFragment, dismisses the fragment's progress dialog if one is set,
 * and posts a success or failure snackbar through AppUtils.runOnMainThread.
 */
package app.ui.dialog;

import app.cloud.CloudService;
import app.error.ValidationException;
import app.util2.AppUtils;

import de.talnolor.android.R;

public class LoginTask implements Runnable {
    public final LoginFragment fragment;

    public final String username;
    public final String password;

    public LoginTask(LoginFragment fragment, String username, String password) {
        this.fragment = fragment;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        // The result stays -1 when a ValidationException is thrown, so that case counts as
        // failure; only 0 counts as success.
        int result = -1;
        try {
            // The service is initialized with the fragment's context only if it is not initialized
            // yet.
            if (!CloudService.initialized) {
                CloudService.init(fragment.getContext());
            }

            result = CloudService.login(username, password);
        } catch (ValidationException ignored) {
        }
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        if (result == 0) {
            AppUtils.runOnMainThread(new ShowMessageTask(fragment, R.string.haf_message_login_successful));
        } else {
            AppUtils.runOnMainThread(new ShowMessageTask(fragment, R.string.haf_message_login_failed));
        }

    }
}

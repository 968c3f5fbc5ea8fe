/*
 * Shows a snackbar with a string resource over a LoginFragment's root view; LoginTask posts it for
 * both outcomes.
 */
package app.ui.dialog;

import android.view.View;

import app.util2.ViewUtilsKt;

public class ShowMessageTask implements Runnable {
    public final LoginFragment fragment;

    public final int messageRes;

    public ShowMessageTask(LoginFragment fragment, int messageRes) {
        this.fragment = fragment;
        this.messageRes = messageRes;
    }

    @Override
    public void run() {
        ViewUtilsKt.createSnackbarFromResource((View) fragment.rootView, messageRes, 0).show();
    }
}

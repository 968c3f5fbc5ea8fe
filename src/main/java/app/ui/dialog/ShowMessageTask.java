package app.ui.dialog;

import android.view.View;

import app.util2.ViewUtilsKt;

/**
 * Shows a snackbar with the given text on the fragment's root view. It must run on the main
 * thread.
 */
public class ShowMessageTask implements Runnable {
    public final LoginFragment activity;

    public final int messageRes;

    public ShowMessageTask(LoginFragment activity, int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public void run() {
        ViewUtilsKt.createSnackbarFromResource((View) activity.rootView, messageRes, 0).show();
    }
}

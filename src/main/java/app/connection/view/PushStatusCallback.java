/*
 * Receives the three sync events of a connection subscription and posts each to the UI thread:
 * start shows the progress dialog, success closes it and updates the push icon, error closes it
 * and shows a toast.
 */
package app.connection.view;

import android.app.ProgressDialog;

import app.push.abo.PushSyncCallback;
import app.util.AppUtils;

import de.talnolor.ui.view.ConnectionView;

public class PushStatusCallback implements PushSyncCallback {

    /**
     * Shared with the three runnables, which read these fields directly.
     */
    public final ProgressDialog dialog;
    public final ConnectionView view;
    public final ConnectionOverviewFragment fragment;

    public PushStatusCallback(ConnectionOverviewFragment fragment, ProgressDialog progressDialog, ConnectionView connectionView) {
        super();
        this.fragment = fragment;
        dialog = progressDialog;
        view = connectionView;
    }

    @Override
    public void onSuccess() {
        AppUtils.runOnUiThread(new PushDoneRunnable(this));
    }

    @Override
    public void onError(CharSequence charSequence) {
        AppUtils.runOnUiThread(new PushToastRunnable(this, charSequence));
    }

    @Override
    public void onStart() {
        AppUtils.runOnUiThread(new PushProgressRunnable(this));
    }
}

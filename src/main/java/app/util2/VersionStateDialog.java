/*
 * When run, loads the client's version info and, if its state is at or beyond the configured
 * threshold, shows a non-cancellable alert with the server message and an optional link. What the
 * positive button does is left to the supplied listener.
 */
package app.util2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.hci.HciUtils;
import app.clientinfo.VersionInfo;

import de.talnolor.android.R;

/**
 * Shows an {@link AlertDialog} if the app's {@link VersionInfo.VersionState}
 * is at least the given {@link #versionState}.
 */
public final class VersionStateDialog implements Runnable {

    public final Context context;
    public final VersionInfo.VersionState versionState;
    public final DialogInterface.OnClickListener listener;

    /**
     * Constructor.
     * @param context Context.
     * @param versionState Minimum {@link VersionInfo.VersionState} to trigger the dialog.
     * @param listener OnClickListener for the positive button.
     */
    public VersionStateDialog(
            final Context context,
            final VersionInfo.VersionState versionState,
            final DialogInterface.OnClickListener listener) {
        this.context = context;
        this.versionState = versionState;
        this.listener = listener;
    }

    @Override
    public void run() {
        final VersionInfo versionInfo = HciUtils.loadClientInfo(context);
        // compareTo follows enum declaration order, so a threshold of one constant also triggers
        // for every constant declared after it.
        if (versionInfo.versionState.compareTo(versionState) >= 0) {
            String message = versionInfo.message;
            if (versionInfo.url != null) {
                // The link text is formatted from a string resource and appended to the message.
                message += context.getString(R.string.haf_versionstate_link, versionInfo.url);
            }
            // Inflated without a parent because the dialog takes the view as its content.
            final TextView text = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.haf_layout_versionstatus, null);
            ViewUtils.setTextSafe(text, message);
            // Back presses and outside taps do not close it; only the positive button does.
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setPositiveButton(R.string.haf_versionstate_button, listener)
                    .setTitle(R.string.haf_versionstate_title)
                    .setView(text)
                    .show();
        }
    }
}

/*
 * Builds and shows the opt-in dialog for OptInTask from a custom layout. OptInTask posts it to the
 * main thread.
 */
package app.startup2;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import de.talnolor.android.R;

public class OptInDialogRunnable implements Runnable {
    public final OptInTask optInTask;

    public OptInDialogRunnable(OptInTask optInTask) {
        this.optInTask = optInTask;
    }

    @Override
    public void run() {
        AppCompatActivity activity = optInTask.getActivity();
        if (activity != null) {
            // Not cancelable, so back presses and outside taps cannot close it. Only the accept
            // button, wired below, dismisses it and submits the task.
            final AlertDialog dialog = new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.haf_optin_title).create();
            OptInTask task = optInTask;
            // The layout's message view gets LinkMovementMethod, so links in the opt-in text can
            // be tapped.
            View view = LayoutInflater.from(activity).inflate(R.layout.haf_dialog_optin, null);
            view.findViewById(R.id.accept_button).setOnClickListener(new OptInAcceptListener(task, dialog));
            ((TextView) view.findViewById(R.id.dlg_message)).setMovementMethod(LinkMovementMethod.getInstance());
            dialog.setView(view);
            dialog.show();
        }
    }
}

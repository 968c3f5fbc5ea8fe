/*
 * Non-cancelable progress dialog that starts a background logout each time it is shown and stays
 * up until LogoutTask dismisses it.
 */
package app.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import de.talnolor.android.R;

public class LogoutProgressDialog extends ProgressDialog {
    public LogoutProgressDialog(Context ctx) {
        super(ctx);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setMessage(getContext().getString(R.string.haf_process_logout));
    }

    @Override
    public void show() {
        super.show();

        // A new thread is started on every show, and LogoutTask dismisses the dialog from it when
        // logout ends.
        new Thread(new LogoutTask(this)).start();
    }
}

/*
 * Dialog button handler that dismisses the dialog first and then calls the callback's onConfirm;
 * the clicked button index is ignored.
 */
package app.navigation;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public ConfirmClickListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.callback.onConfirm();
    }
}

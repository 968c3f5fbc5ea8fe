/*
 * Dialog button handler that dismisses the dialog first and then calls the callback's onCancel;
 * the clicked button index is ignored.
 */
package app.navigation;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public CancelClickListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.callback.onCancel();
    }
}

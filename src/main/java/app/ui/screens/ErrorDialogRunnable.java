/*
 * Builds and shows an error dialog for a NearbyLocationFragment, with a title from a string
 * resource and the given message. Cancelling it and pressing its back button both call
 * openSearch(1) on the fragment. Before the dialog is shown, it empties the fragment's empty view.
 */
package app.ui.screens;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import de.talnolor.android.R;

public class ErrorDialogRunnable implements Runnable {

    public final NearbyLocationFragment fragment;
    public final CharSequence message;

    public ErrorDialogRunnable(NearbyLocationFragment fragment, CharSequence message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        AlertDialog dialog = new AlertDialog.Builder(fragment.getContext())
                .setTitle(fragment.getContext().getResources().getString(R.string.haf_error_caption))
                .setMessage(message)
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        fragment.openSearch(1);
                    }
                })
                .setPositiveButton(R.string.haf_back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        fragment.openSearch(1);
                    }
                })
                .create();
        // A null empty view is skipped instead of failing, so the dialog still shows.
        ViewGroup emptyView = fragment.emptyView;
        if (emptyView != null) {
            emptyView.removeAllViews();
        }
        dialog.show();
    }

}

package app.review;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.reviews.view.SmartReviewView;

/**
 * Implements SmartReviewView.StateListener to dismiss the dialog when the
 * close dialog state (8) is reported.
 */
public final class DismissOnEventListener implements SmartReviewView.StateListener {
    public final AlertDialog dialog;

    public DismissOnEventListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(int state) {
        // Every state other than 8 leaves the dialog open, so this listener only ever closes it.
        if (state == 8) {
            dialog.dismiss();
        }
    }
}

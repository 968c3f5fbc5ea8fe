package app.review;

import android.content.DialogInterface;

import app.config.SmartReviewDialogListener;

/**
 * Implements OnDismissListener to inform the review prompt callback when the
 * dialog is dismissed.
 */
public final class ReviewDismissListener implements DialogInterface.OnDismissListener {
    public final ReviewPromptManager.ReviewPromptCallback callback;

    /**
     * Precondition: a non-null callback must be a SmartReviewDialogListener, or the cast in
     * onDismiss throws ClassCastException.
     */
    public ReviewDismissListener(ReviewPromptManager.ReviewPromptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A null callback makes dismissal a no-op.
        if (callback != null) {
            ((SmartReviewDialogListener) callback).review.onDialogDismissed();
        }
    }
}

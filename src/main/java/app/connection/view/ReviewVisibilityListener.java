/*
 * Listener that, on each state change of the review view it was given, sets that view's visibility
 * to whatever value the view itself computes.
 */
package app.connection.view;

import de.talnolor.reviews.view.SmartReviewView;

public class ReviewVisibilityListener implements SmartReviewView.StateListener {

    public final ConnectionRequestFragment2 presenter;
    public final SmartReviewView reviewView;

    public ReviewVisibilityListener(ConnectionRequestFragment2 presenter, SmartReviewView reviewView) {
        this.presenter = presenter;
        this.reviewView = reviewView;
    }

    @Override
    public void onStateChanged(int state) {
        reviewView.setVisibility(reviewView.computeVisibility());
    }
}

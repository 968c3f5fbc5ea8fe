/*
 * Hides the loading overlay when contentHidden is true and shows it otherwise; a null value counts
 * as false, so the overlay is shown.
 */
package app.dial.screen;

import android.view.View;

import androidx.lifecycle.Observer;

public class DialVisibilityObserver implements Observer<Boolean> {

	public final DialRequestFragment fragment;

	public DialVisibilityObserver(DialRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Boolean isContentHidden) {
		fragment.loadingOverlay.setVisibility(isContentHidden != null && isContentHidden ? View.INVISIBLE : View.VISIBLE);
	}
}

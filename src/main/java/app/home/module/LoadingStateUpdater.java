/*
 * Runnable that puts an active-connection module into its loading state. It shows the empty layout
 * and loading bar and hides the error text and connection view, each only when present. The header
 * is left unchanged.
 */
package app.home.module;

import android.view.View;

import de.talnolor.home.view.HomeModuleActiveConnectionView;

public class LoadingStateUpdater implements Runnable {

	public final HomeModuleActiveConnectionView view;

	public LoadingStateUpdater(HomeModuleActiveConnectionView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		if (view.noContentLayout != null) {
			view.noContentLayout.setVisibility(View.VISIBLE);
		}
		if (view.loadingBar != null) {
			view.loadingBar.setVisibility(View.VISIBLE);
		}
		if (view.errorText != null) {
			view.errorText.setVisibility(View.GONE);
		}
		if (view.connectionView != null) {
			view.connectionView.setVisibility(View.GONE);
		}
	}

}

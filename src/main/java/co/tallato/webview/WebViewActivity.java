/*
 * Shows a remote page inside a fragment, taking the URL, title, navigation-drawer flag and PDF
 * flag from the launching intent. onCreate checks the extras, sets the title, puts a PDF-capable
 * or plain web fragment into the container and logs the page view. A back press first walks the
 * fragment's page history. After that it uses the base back handling if this activity is alone in
 * its task, and finish() otherwise.
 */
package co.tallato.webview;

import android.app.ActivityManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;
import co.tallato.data.R;
import co.tallato.domain.model.notification.Notification;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class WebViewActivity extends MasterActivity {
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_HAMBURGER = "toggle";
	public static final String EXTRA_NOTIFICATION = "notification";
	public static final String EXTRA_PDF_SUPPORT = "pdfsupport";

    @Inject AnalyticsPlatformAdapter analyticsPlatformAdapter;

	protected String title;
	private  boolean hamburger;
	private boolean pdfSupportEnabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so any call the base setup makes to useHamburgerMenu sees
		// the intent value rather than false.
		hamburger = getIntent().getBooleanExtra(EXTRA_HAMBURGER, false);
		super.onCreate(savedInstanceState);
		// Must run before analyticsPlatformAdapter is used below, since the field is unset until
		// this call.
		CustomerMobileApp.Companion.getComponent().inject(this);

		// Receive Extras
		title = getIntent().getStringExtra(EXTRA_TITLE);
		String urlString = getIntent().getStringExtra(EXTRA_URL);
		Notification notification = getIntent().getParcelableExtra(EXTRA_NOTIFICATION);
		pdfSupportEnabled = getIntent().getBooleanExtra(EXTRA_PDF_SUPPORT, false);

		// Both extras are required. If either is missing, the activity closes without adding a
		// fragment or logging a page view.
		if (title == null | urlString == null) {
			Timber.e("Webview closed since no url or tite ");
			finish();
			return;
		}

		Timber.d("Title: %s \nUrl: %s", title, urlString);

		// Setup toolbar title
		setToolbarTitle(title);
		setTitle(title);

		// Setup fragment which would show our remote web page.
		replaceContainerWithWebViewFragment(urlString);
        analyticsPlatformAdapter.webViewPageDisplayed(title);
		if (hamburger) {
			setNavigationViewCheckedItem(urlString);
		}
	}

	@Override
	protected int getLayoutRes() {
		return co.tallato.R.layout.activity_webview;
	}

	/**
	 * addToBackStack records this replacement, so the base back handling can later undo it.
	 */
	private void replaceContainerWithWebViewFragment(final String url) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getWebViewFragment(url))
                .addToBackStack(null)
                .commit();
	}

	protected Fragment getWebViewFragment(String url) {
		return pdfSupportEnabled ? PdfSupportWebViewFragment.newInstance(url, title) : WebViewFragment.newInstance(url, title);
	}

	@Override
	protected boolean useHamburgerMenu() {
		return hamburger;
	}

	@Override
	public void onBackPressed() {
		WebViewFragment fragment = (WebViewFragment) getSupportFragmentManager()
				.findFragmentById(R.id.container);
		// Check if we have any webview history to go back to
		if(fragment !=null && fragment.canGoBack()){
			// Get the current webview and check if we can go back
			fragment.goBack();
		}
		else {
			// Reached when there is no fragment or its page history is exhausted. If the
			// foreground task holds only this activity, the base handling runs; otherwise the
			// activity simply finishes.
			ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			// The first in the list of RunningTasks is always the foreground task.
			List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(10);
			ActivityManager.RunningTaskInfo topTask = taskInfos.get(0);
			if(topTask.numActivities==1 && topTask.topActivity.getClassName().equals(this.getClass().getName())) {
				super.onBackPressed();
			} else {
				finish();
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up button closes the screen at once, skipping the page history the back key walks.
		// Returning true marks the item handled.
		case android.R.id.home:
			finish();
            return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}

package app.home.module;

import android.text.TextUtils;

import app.rss.sync.RssFeed;
import app.util2.AppUtils;

import de.talnolor.home.view.HomeModuleRssView;

public class RssUpdater implements Runnable {

	public final HomeModuleRssView view;
	public final RssFeed feed;

	public RssUpdater(HomeModuleRssView view, RssFeed feed) {
		this.view = view;
		this.feed = feed;
	}

	@Override
	public void run() {
		// Compares references, so re-posting the same feed object changes nothing, not even the
		// loading state.
		if (feed != view.feed) {
			view.feed = feed;
			view.adapter.feed = feed;
			view.adapter.notifyDataSetChanged();
			view.hideProgress();

			// set caption
			if ((view.feed != null) && !TextUtils.isEmpty(view.feed.title)) {
				view.setCaption(view.feed.title);
			} else {
				// The fallback caption uses view.captionResId as a string resource id. It is null when
				// captionResId is 0 or less.
				view.setCaption((view.captionResId > 0) ? view.getContext().getText(view.captionResId) : null);
			}

			// set page
			if (AppUtils.isRtl(view.getContext())) {
				// In RTL, the last page is shown first.
				view.pager.setCurrentItem(view.adapter.getCount() - 1);
			}
		}
	}

}

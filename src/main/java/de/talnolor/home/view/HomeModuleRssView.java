/*
 * Home module that shows the items of one RSS feed as pages in a pager. dismiss records the time
 * and starts a feed sync on a background thread; the sync's result arrives at RssLoadCallback,
 * which reads the channel for feedUrl from the database and posts it to the view through showFeed,
 * or shows an error text. The receiver is registered only while the view is attached, and the
 * current page is saved on detach and restored on re-attach. reload starts a new load only when
 * refreshMinutes have passed since the last one.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.config.ConfigStore;
import app.rss.sync.FeedImage;
import app.rss.sync.FeedItem;
import app.rss.sync.FeedServiceLoader;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.rss.sync.RssSyncService;
import app.home.module.Dismissable;
import app.home.module.ModuleProgressShower;
import app.home.module.Reloadable;
import app.home.module.RssUpdater;
import app.news.channel.NewsActions;
import app.news.channel.NewsItemModel;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.OnlineImageView;

/**
 * <p>
 * {@link HomeModuleView} that shows a feed in a {@link ViewPager}.
 * </p>
 */
public class HomeModuleRssView extends HomeModulePagerView implements Dismissable, Reloadable {

    public RssPagerAdapter adapter;
    public RssDatabase feedLoader;
    public String feedUrl;
    /**
     * Zero, the default, turns off time-based reloads.
     */
    public int refreshMinutes;
    /**
     * Set when dismiss starts a load and compared in reload.
     */
    public long lastRefreshTime;
    public final RssLoadCallback loadCallback = new RssLoadCallback();
    public RssFeed feed;
    /**
     * -1 means no page saved.
     */
    public int savedPage = -1;
    /**
     * Read by the tabs view, which adds a tab only when this is above zero.
     */
    public int captionResId;

    public HomeModuleRssView(Context context) {
        super(context);
        initView();
    }


    /**
     * Posts the feed update to the main thread.
     */
    public static void showFeed(HomeModuleRssView owner, RssFeed feed) {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new RssUpdater(owner, feed));
    }

    @Override
    public void reload() {
        if (refreshMinutes == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // Integer division floors the minutes: with refreshMinutes 15, 20 minutes elapsed gives 20
        // and reloads, while 14.9 minutes gives 14 and does not.
        if ((now - lastRefreshTime) / 60000 >= refreshMinutes) {
            dismiss();
        }
    }

    public final void initView() {
        feedLoader = new RssDatabase(getContext());
        refreshMinutes = ConfigStore.instance.store.getInt("HOME_MODULE_RSS_REFRESH_INTERVAL", 0);
        initLayout(R.layout.haf_view_home_module_rss, R.id.home_module_rss_pager, R.id.home_module_rss_pager_indicator);
        adapter = new RssPagerAdapter();
        setAdapter(adapter);
    }

    @Override
    public void onAttachedToWindow() {
        // The receiver is registered on attach and unregistered on detach, so sync results are
        // missed while the view is detached.
        loadCallback.register(getContext());

        super.onAttachedToWindow();

        if (savedPage >= 0 && pager != null && adapter != null) {
            // The saved page is restored only if it still exists, since the feed may have shrunk.
            if (savedPage < adapter.getCount()) {
                pager.setCurrentItem(savedPage);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loadCallback);
        super.onDetachedFromWindow();

        // Remember the current page to restore it when attached again
        if (pager != null) {
            savedPage = pager.getCurrentItem();
        } else {
            savedPage = -1;
        }
    }

    /**
     * Posts to the main thread so background threads can call it; null clears the text.
     */
    public void setErrorMessage(String text) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewUtilsKt.setPlainText((TextView) findViewById(R.id.home_module_error_text), text);
            }
        });
    }

    public class RssPagerAdapter extends PagerAdapter {
        public RssFeed feed;
        public boolean rightToLeft = false;

        public RssPagerAdapter() {
            rightToLeft = AppUtils.isRtl(getContext());
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Lets a data-set change keep pages whose item id is still in the feed at its new,
         * possibly mirrored, index: with 5 items and the id at index 1, RTL returns 3; missing ids
         * return POSITION_NONE and the page is removed.
         */
        @Override
        public int getItemPosition(Object object) {
            if (feed == null) {
                return POSITION_NONE;
            }
            Object rssItemId = ((View) object).getTag(R.id.tag_rss_item_id);
            if (rssItemId instanceof String) {
                for (int i = 0; i < feed.items.size(); i++) {
                    if (((String) rssItemId).equals(feed.items.get(i).getId())) {
                        return rightToLeft ? getCount() - i - 1 : i;
                    }
                }
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageView = LayoutInflater.from(getContext()).inflate(R.layout.haf_view_home_module_rss_item,
                    container, false);

            if (rightToLeft) {
                // Mirrors the pager index in RTL so the first item is on the rightmost page.
                position = getCount() - position - 1;
            }

            // feed is non-null here, since getCount is 0 for a null feed and the pager then
            // requests no pages.
            FeedItem item = feed.items.get(position);

            // The item id tag is what getItemPosition matches against.
            pageView.setTag(R.id.tag_rss_item_id, item.getId());

            NewsItemModel model = new NewsItemModel(getContext(), item);
            model.visible = false;

            NewsItemModel.bind(pageView, model);

            OnlineImageView imageView = (OnlineImageView) pageView.findViewById(R.id.news_item_image);

            boolean imageAvailable = false;
            if (model.getDrawable() == null) {
                FeedImage image = model.item.image;
                // The image view is shown if a drawable exists, or if the image has no data but
                // has a URL; an image with data but no drawable stays hidden.
                if ((image.data == null ? image.url : null) != null) {
                    imageAvailable = true;
                }
            } else {
                imageAvailable = true;
            }

            ViewUtilsKt.setVisibleOrGoneCompat(imageView, imageAvailable);


            container.addView(pageView);

            pageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackPressed();
                    // When the config flag is on and the item has a link, the link opens directly;
                    // otherwise the item goes to the news actions.
                    if (MainConfig.current.store.getBoolean("HOME_MODULE_RSS_OPEN_LINKS_DIRECTLY", false)
                            && !TextUtils.isEmpty(item.link)) {
                        AppUtils.openUrl(getContext(), item.link, 0);
                    } else {
                        NewsActions.getInstance().openItem(model);
                    }
                }
            });

            return pageView;
        }

        @Override
        public int getCount() {
            return feed != null ? feed.items.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public class RssLoadCallback extends RssSyncService.SyncResultReceiver {
        /**
         * Set by onErrorMessage so the next onSuccess shows the partial-failure message; it is
         * cleared there.
         */
        public boolean hasError = false;

        @Override
        public void onFailure() {
            hideProgress();
        }

        @Override
        public void onSuccess() {
            hideProgress();
            RssFeed feed = null;
            try {
                // Reads the channel fresh for feedUrl; any exception leaves feed null and leads to
                // the error branch.
                feed = new RssDatabase(getContext()).getChannel(feedUrl);
            } catch (Exception e) {
                // feed stays null
            }

            if (feed == null || hasError) {
                setErrorMessage(getContext().getString(R.string.haf_error_rss_load_failed_partial));
                showFeed(HomeModuleRssView.this, null);
                hasError = false;
            } else {
                setErrorMessage(null);
                showFeed(HomeModuleRssView.this, feed);
            }
        }

        @Override
        public void onErrorMessage(String errorMessage, String objectId) {
            String myUrl = feedUrl;
            // && binds tighter than ||, so a message with a null object id counts for every feed,
            // and any other id must equal this view's URL.
            boolean isMyFeed = myUrl != null && myUrl.equals(objectId) || objectId == null;

            if (!isMyFeed) {
                // ignore message, that does not belong to us
                return;
            }

            hideProgress();
            setErrorMessage(errorMessage);
            showFeed(HomeModuleRssView.this, null);
            hasError = true;
        }
    }

    @Override
    public void dismiss(){
        // The time is recorded before loading, so reload counts from when the load started.
        lastRefreshTime = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadFeed(HomeModuleRssView.this);
            }
        }).start();
    }

    /**
     * Runs on the background thread started by dismiss. The progress shower is posted to the main
     * thread.
     */
    public static void loadFeed(HomeModuleRssView owner) {
        // Clears old errors, shows progress on the main thread, then starts the sync; the result
        // comes back through loadCallback.
        owner.setErrorMessage(null);

        AppUtils.runOnMainThread(new ModuleProgressShower(owner));
        FeedServiceLoader feedLoader = new FeedServiceLoader(owner.getContext());
        feedLoader.startSync(null);
    }
}

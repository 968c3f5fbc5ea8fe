/*
 * Shows the items of one RSS feed under a header view, with a loading indicator and an empty view
 * driven by a ChannelModel whose LiveData feeds the summary adapter. Refreshing by menu button or
 * pull gesture downloads through the loader and, on result or cancel, rereads the channel from
 * RssDatabase, posts it to the loader data and stores it in the view model. Going back or
 * destroying the view marks every unread item read and sends a local UI-update broadcast; the
 * static skipNextUpdate flag lets one onDestroyView skip that.
 */
package news.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.listener2.RequestListener2;
import news.adapter.NewsSummaryAdapter;
import app.news.channel.ChannelModel;
import app.news.channel.ChannelViewModel;
import app.news.channel.ResultCallback;
import app.request.RequestResult;
import app.rss.sync.FeedDownloader;
import app.rss.sync.FeedItem;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.ui.news.view.NewsFeedView;
import de.talnolor.ui.view.CustomListView;

/**
 * NewsFeedScreen defines a screen with the content for a RSS Feed.
 */
public class NewsFeedScreen extends PageFragment {

    // when false, the next onDestroyView only resets this flag and does not mark items as read
    public static boolean skipNextUpdate = true;

    public SwipeRefreshLayout swipeRefresh;
    public NewsFeedView feedView;
    public View view;
    public final NewsSummaryAdapter adapter = new NewsSummaryAdapter(getContext());
    public final ChannelViewModel viewModel;
    public ChannelModel loader;
    public final RssDatabase store;

    /**
     * Loader and view model both start from the passed feed; markAllRead is registered as the back
     * action toward parent, and the refresh menu entry is added only when the config uses button
     * refresh.
     */
    public NewsFeedScreen(MainScreenHost mainScreenHost, PageFragment parent, RssFeed feed) {
        super(mainScreenHost);
        this.viewModel = new ChannelViewModel(getContext(), feed);
        this.viewModel.setSelected(true);
        this.loader = new ChannelModel(new FeedDownloader(getContext()), feed);
        setTitle3(feed.getTitle());
        this.store = new RssDatabase(getContext());
        setMenuPending();
        setBackAction(parent, this::markAllRead);
        if (AppConfig.getInstance2().usesButtonRefresh()) {
            addMenuAction(new RefreshMenuAction(0, this::refresh));
        }
    }

    /**
     * Needs view to be inflated first; each new loader data value goes to adapter.setData, which
     * discards all cached row views.
     */
    public final void bindViews() {
        CustomListView listView = view.findViewById(R.id.news_list_view);
        listView.setAdapter(adapter);
        AppUtils.bindVisibleOrGone(view.findViewById(R.id.news_loading_indicator), getViewLifecycleOwner(), loader.loading);
        AppUtils.bindVisibleOrGone(view.findViewById(R.id.new_empty_view), getViewLifecycleOwner(), loader.enabled);
        loader.data.observe(getViewLifecycleOwner(), adapter::setData);
    }

    /**
     * Walks feed.items by index and writes only unread items, each with readDate set to its
     * publish time, then broadcasts so listening UI can update.
     */
    public final void markAllRead() {
        if (viewModel == null) return;
        RssFeed feed = viewModel.channel;
        RssDatabase store = new RssDatabase(getContext());
        for (int i = 0; i < feed.items.size(); i++) {
            FeedItem item = feed.getItem(i);
            // Only items not yet read are written, so repeated calls do not write read items
            // again.
            if (!item.isRead()) {
                item.readDate = item.pubDateMillis;
                // mark as read
                store.updateItemReadState(item);
            }
        }
        LocalBroadcastManager.getInstance(getContext())
                .sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
    }

    /**
     * Both a result and a cancel reload from the database, so the list shows whatever the download
     * stored and the loader sees an outcome either way.
     */
    public void refresh() {
        RequestListener2 listener = new RequestListener2() {
            @Override
            public void onRequest(RequestResult result) {
                reloadData();
            }

            @Override
            public void cancel() {
                reloadData();
            }
        };
        loader.setLoading(true);
        loader.loader.load(loader.data.getValue(), new ResultCallback(loader, listener));
    }

    /**
     * Rereads the channel by its id; if the store returns null, nothing changes. postValue lets
     * this run off the main thread, and the observer set in bindViews then passes the feed to the
     * adapter. Any exception is printed and ignored.
     */
    public final void reloadData() {
        RssFeed feed = viewModel.channel;
        if (feed != null) {
            try {
                feed = store.getChannel(feed.id);
                if (feed != null) {
                    loader.data.postValue(feed);
                    viewModel.channel = feed;
                    viewModel.refreshAlarm();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * bindViews runs before the header and swipe setup because it needs view. The swipe control is
     * null-checked and is enabled only when the config allows pull refresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.haf_screen_news_feed, container, false);
        bindViews();
        feedView = view.findViewById(R.id.news_feed_header);
        feedView.setViewModel(getViewLifecycleOwner(), viewModel);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_news_items);
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(new RefreshListener());
            ViewUtilsKt.applySwipeRefreshColors(swipeRefresh);
            swipeRefresh.setEnabled(AppConfig.instance.usesHybridOrPullRefresh());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A false flag consumes this call: it is set back to true and nothing is marked read.
        if (!skipNextUpdate) {
            skipNextUpdate = true;
            return;
        }
        if (viewModel == null)
            return;
        // Same marking loop and broadcast as markAllRead, run on each teardown that is not
        // skipped.
        RssFeed feed = viewModel.channel;
        RssDatabase store = new RssDatabase(getContext());
        for (int i = 0; i < feed.items.size(); i++) {
            FeedItem item = feed.getItem(i);
            if (!item.isRead()) {
                item.readDate = item.pubDateMillis;
                // mark as read
                store.updateItemReadState(item);
            }
        }
        LocalBroadcastManager.getInstance(getContext())
                .sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
    }

    /**
     * After reloading, a new empty cache sized to the current count drops every row view, so
     * refresh recreates them; the header is then rebound to the view model.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        reloadData();
        adapter.viewCache = new View[adapter.getCount()];
        adapter.refresh();
        feedView.setViewModel(getViewLifecycleOwner(), viewModel);
    }

    public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // The spinner stops at once; loading progress is shown by the indicator bound to
            // loader.loading.
            refresh();
            swipeRefresh.setRefreshing(false);
        }
    }
}

/*
 * Lists all RSS feeds as feed views, backed by a ChannelListModel that loads through a
 * FeedServiceLoader. Repository and loader are created once in onAttach and kept across
 * reattaches, while the adapter and views are recreated in each onCreateView. Menu button and
 * pull-to-refresh both call loader.load, and each loader data value replaces the adapter data; on
 * resume the list is filled directly from the database.
 */
package news.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PageFragment;
import app.config.AppConfig;
import news.adapter.NewsFeedAdapter;
import app.news.channel.ChannelListModel;
import app.news.channel.NewsActions;
import app.rss.sync.FeedServiceLoader;
import app.rss.sync.RssFeed;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.ui.view.CustomListView;

import java.util.List;

public class NewsListScreen extends PageFragment {

    public FeedServiceLoader repository;
    public ChannelListModel loader;
    public View view;
    public NewsFeedAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;

    public final void bindViews() {
        CustomListView listView = view.findViewById(R.id.news_list_view);
        listView.setAdapter(adapter);
        AppUtils.bindVisibleOrGone(view.findViewById(R.id.news_loading_indicator), getViewLifecycleOwner(), loader.loading);
        AppUtils.bindVisibleOrGone(view.findViewById(R.id.new_empty_view), getViewLifecycleOwner(), loader.enabled);
        loader.data.observe(getViewLifecycleOwner(), this::setItems);
    }

    /**
     * The null checks keep an existing repository and loader when the fragment attaches again, so
     * the initial load runs once per loader.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (repository == null) repository = new FeedServiceLoader(getContext());
        setTitle3(context.getString(R.string.haf_nav_title_news));
        NewsActions.createInstance(talnolorContext);
        setMenuPending();
        setBackActionToChild(null);
        if (AppConfig.instance.usesButtonRefresh()) {
            addMenuAction(new RefreshMenuAction(0, this::reload));
        }
        if (loader == null) {
            loader = new ChannelListModel(repository);
            loader.load();
        }
    }

    private void reload() {
        loader.load();
    }

    /**
     * The adapter must exist before bindViews hands it to the list; it gets the view lifecycle
     * owner, so each row's view model is observed under this view's lifecycle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new NewsFeedAdapter(requireContext(), getViewLifecycleOwner());
        view = inflater.inflate(R.layout.haf_screen_news_feed_list, container, false);
        bindViews();
        swipeRefresh = view.findViewById(R.id.swipe_refresh_news);
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(new RefreshListener());
            ViewUtilsKt.applySwipeRefreshColors(swipeRefresh);
            swipeRefresh.setEnabled(AppConfig.instance.usesHybridOrPullRefresh());
        }
        return view;
    }

    /**
     * setData resets the whole view cache, so every row is rebuilt on display.
     */
    private void setItems(List<RssFeed> feeds) {
        adapter.setData(feeds);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // On resume the rows are filled straight from the database. A later emission of
        // loader.data replaces them again.
        adapter.setData(repository.database.getAllChannels());
    }

    @Override
    public void onPause() {
        // Pausing mid-pull leaves no spinner showing when the screen returns.
        super.onPause();
        if (swipeRefresh != null) {
            // dismiss pull-down view
            swipeRefresh.setRefreshing(false);
            swipeRefresh.destroyDrawingCache();
            swipeRefresh.clearAnimation();
        }
    }

    public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // The spinner stops immediately; progress shows through the indicator bound to
            // loader.loading.
            loader.load();
            swipeRefresh.setRefreshing(false);
        }
    }
}

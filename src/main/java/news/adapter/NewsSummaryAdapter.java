/*
 * Lists the items of one RSS feed as summary views bound through NewsItemModel.bind; positions
 * index data.items, and getCount reports zero while no feed is set, so the cache starts empty.
 */
package news.adapter;

import android.content.Context;
import android.view.View;

import app.rss.sync.FeedItem;
import app.rss.sync.RssFeed;
import app.news.channel.NewsItemModel;

import de.talnolor.ui.news.view.NewsItemSummaryView;

public class NewsSummaryAdapter extends CachedViewAdapter<RssFeed> {
    public final Context context;

    public NewsSummaryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createView(int position) {
        FeedItem feedItem = data.items.elementAt(position);
        NewsItemSummaryView view = new NewsItemSummaryView(context);
        NewsItemModel.bind(view, new NewsItemModel(context, feedItem));
        return view;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.items.size();
    }
}

/*
 * Shows one feed view per RSS feed, each bound to its own ChannelViewModel under the lifecycle
 * owner given at construction; the cached base adapter builds each position's view once until
 * setData runs again.
 */
package news.adapter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.news.channel.ChannelViewModel;
import app.rss.sync.RssFeed;

import de.talnolor.ui.news.view.NewsFeedView;

import java.util.List;

public class NewsFeedAdapter extends CachedViewAdapter<List<RssFeed>> {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;

    public NewsFeedAdapter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public View createView(int position) {
        RssFeed rssFeed = data.get(position);
        NewsFeedView view = new NewsFeedView(context);
        view.setViewModel(lifecycleOwner, new ChannelViewModel(context, rssFeed));
        return view;
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows, so setData(null) gives an empty view cache.
        return data == null ? 0 : data.size();
    }
}

/*
 * Holds the full channel list read from the feed database, filled once on a background thread when
 * the model is created.
 */
package app.news.channel;

import app.rss.sync.FeedServiceLoader;
import app.rss.sync.RssFeed;
import app.util2.BackgroundExecutor;

import java.util.List;

/**
 * Stores the loaded channel list and keeps track of loading state
 */
public class ChannelListModel extends LoadableModel<List<RssFeed>> {
  public ChannelListModel(FeedServiceLoader loader) {
    super(loader);

    BackgroundExecutor.execute(() -> {
      refreshChannels(loader);
    });
  }

  private void refreshChannels(FeedServiceLoader loader) {
    // postValue is needed because this runs off the main thread, so observers see the list only
    // after the main thread delivers it.
    this.data.postValue(loader.database.getAllChannels());
  }

  @Override
  public int size() {
    // Returns 0 until the background read has delivered a list.
    return this.data.getValue() != null ? this.data.getValue().size() : 0;
  }
}

package app.news.channel;

import app.rss.sync.FeedDownloader;
import app.rss.sync.RssFeed;

/**
 * Stores the loaded channel data and keeps track of loading state
 */
public class ChannelModel extends LoadableModel<RssFeed> {

  public ChannelModel(FeedDownloader downloader, RssFeed channel) {
    super(downloader, channel);
  }

  @Override
  public int size() {
    // Zero while no feed is set.
    return data.getValue() != null ? data.getValue().items.size() : 0;
  }
}

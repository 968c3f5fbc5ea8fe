/*
 * On a successful sync, hands the callback the first unread item it finds, scanning only channels
 * with filterExpired set, in database order. If no such item exists, the callback gets null
 * instead. The callback must be a FeedItemCallback, because it is cast on each call.
 */
package app.news.channel;

import app.config.MainScreenHost;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.rss.sync.RssSyncService;
import app.startup2.FeedItemCallback;

import java.util.List;

public final class FirstUnreadTask extends RssSyncService.SyncResultReceiver {
  
  public final MainScreenHost context;
  public final NewsActions.ItemCallback callback;

  public FirstUnreadTask(boolean enable, MainScreenHost context, NewsActions.ItemCallback callback) {
    super(enable);
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void onSuccess() {
    boolean found = false;
    RssDatabase db = new RssDatabase(context.getContext());
    List<RssFeed> channels = db.getAllChannels();
    for (RssFeed feed : channels) {
      // This is checked at the top of the loop, so the scan stops at the next channel once the
      // previous one produced a hit.
      if (found) {
        // interesting feed was finished, we're done
        break;
      }
      if (!feed.filterExpired) {
        continue;
      }
      // The !found test ends the inner scan right after the first unread item, so accept is called
      // exactly once in total.
      for (int i = 0; !found && i < feed.items.size(); i++) {
        if (!feed.getItem(i).isRead()) {
          // first unread item found!
          ((FeedItemCallback) callback).accept(feed.getItem(i));
          found = true;
        }
      }
    }
    if(!found){
      ((FeedItemCallback) callback).accept(null);
    }
  }
}

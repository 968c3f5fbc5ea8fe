package app.startup2;

import app.news.channel.NewsActions;
import app.rss.sync.FeedItem;

/**
 * Receives the first unread news item that FirstUnreadTask finds, or null when there is none.
 */
public interface FeedItemCallback extends NewsActions.ItemCallback {
    void accept(FeedItem item);
}

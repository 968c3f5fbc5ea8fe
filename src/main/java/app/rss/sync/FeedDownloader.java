/*
 * Downloads one RSS feed on a background thread and turns the response into a new RssFeed. load
 * casts its data to RssFeed and starts a thread running FeedLoadRunnable, which calls downloadFeed
 * and writes the result through this object's database. downloadFeed fetches the bytes, parses
 * them with RssFeed.FeedParser, drops items that have neither a title nor a description, and then
 * merges state from the feed it was given.
 */
package app.rss.sync;

import android.content.Context;

import app.data.DateTime;
import app.http.HttpRequest;
import app.http.UrlBuilder;
import app.push3.XmlStreamParser;

import de.talnolor.data.TalnolorDataTypes.HttpMethod;

public class FeedDownloader extends FeedLoader
{
	public final RssDatabase database;
	public final Context context;

	public FeedDownloader(Context context)
	{
		this.context = context;
		this.database = new RssDatabase(context);
	}

	/**
	 * Returns true as soon as the thread is started, so results and errors reach the caller only
	 * through the callback.
	 */
	@Override
	public boolean load(Object data, FeedLoader.FeedCallback callback)
	{
		RssFeed task = (RssFeed) data;
		(new Thread(new FeedLoadRunnable(this, task, callback))).start();
		return true;
	}

	public static RssFeed downloadFeed(Context context, RssFeed feed, HttpRequest client) throws Exception
	{
		// The feed's description field holds the address that is resolved and fetched.
		String url = UrlBuilder.resolveUrl(context, feed.description);
		HttpRequest httpRequest = client;
		byte bytes[];
		// Locking the client lets threads that share one HttpRequest run their requests one at a
		// time.
		synchronized (httpRequest)
		{
			bytes = httpRequest.execute(url, null, null, HttpMethod.GET);
		}
		RssFeed curFeed = new RssFeed(feed.title, feed.description, feed.id);
		DateTime now = new DateTime();
		// The parser gets the current time so that items whose validity window excludes it are
		// dropped while parsing.
		XmlStreamParser xmlstreamparser = new XmlStreamParser(curFeed.new FeedParser(now));
		xmlstreamparser.parse(bytes);
		// A response without a channel title counts as a failed load, and FeedLoadRunnable turns
		// the plain Exception into its generic load error.
		if (curFeed.title.length() == 0)
			throw new Exception();
		int i = 0;
		// i advances only past kept items, because removeElementAt shifts the next item into slot
		// i. For example, with items [empty, A]: at i=0 the empty item is removed, A moves to 0
		// and is kept, i becomes 1, and the loop ends.
		do
		{
			if (i >= curFeed.items.size())
				break;
			FeedItem news = curFeed.getItem(i);
			if (news.title.length() == 0 && news.description.length() == 0)
				curFeed.items.removeElementAt(i);
			else
			if (news.title.length() == 0 && news.description.length() == 0)
				throw new Exception();
			else
				i++;
		} while (true);
		// Settings, images and read dates from the stored feed are merged into the fresh copy, which
		// keeps whether the channel list offers the channel's alarm.
		curFeed.mergeFrom(feed);
		curFeed.subscribable = feed.subscribable;
		return curFeed;
	}

}

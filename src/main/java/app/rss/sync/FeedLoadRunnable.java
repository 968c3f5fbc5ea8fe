/*
 * Performs one feed download off the main thread and reports the outcome to the callback, which
 * must be a ResultCallback because it is cast to one. Any download failure shows an error under
 * the feed's id and stops there. On success it records whether unread items exist, replaces the
 * feed's items in the downloader's database, then posts the feed to the callback's model and
 * clears the loading state.
 */
package app.rss.sync;

import android.content.Context;

import app.config.ConfigException;
import app.http.HttpRequest;
import app.news.channel.ResultCallback;
import app.util.AppUtils;

import de.talnolor.android.R;

public class FeedLoadRunnable implements Runnable
{
    public final RssFeed feed;
    public final FeedLoader.FeedCallback callback;
    public final FeedDownloader loader;

    public FeedLoadRunnable(FeedDownloader loader, RssFeed feed, FeedLoader.FeedCallback callback)
    {
        this.loader = loader;
        this.feed = feed;
        this.callback = callback;
    }

	@Override
	public void run()
	{
		FeedDownloader downloader = loader;
		RssFeed requestedFeed = feed;
		FeedLoader.FeedCallback receiver = callback;
		Context context1 = downloader.context;
		HttpRequest request = new HttpRequest(context1);
		RssFeed rssfeed;
		CharSequence message;
		boolean keepOriginal;
		try
		{
			rssfeed = FeedDownloader.downloadFeed(context1, requestedFeed, request);
			message = null;
			keepOriginal = false;
		}
		catch (ConfigException configexception)
		{
			// Prefixing the feed id shows which feed the configuration error belongs to.
			configexception.message = requestedFeed.id + ": " + configexception.message;
			message = AppUtils.getErrorMessage(context1, configexception);
			rssfeed = requestedFeed;
			keepOriginal = true;
		}
		catch (OutOfMemoryError outofmemoryerror)
		{
			// Running out of memory gets its own message naming the feed's title.
			message = context1.getString(R.string.haf_error_rss_load_out_of_memory_error, new Object[] {
					requestedFeed.title
			});
			rssfeed = requestedFeed;
			keepOriginal = false;
		}
		catch (Exception exception)
		{
			message = context1.getString(R.string.haf_error_rss_load_error, new Object[] {
					requestedFeed.title
			});
			rssfeed = requestedFeed;
			keepOriginal = true;
		}
		if (keepOriginal)
			rssfeed = requestedFeed;
		// Every failing branch sets message, so a failed download never reaches storage or the
		// model.
		if (message != null)
		{
			((ResultCallback) (receiver)).showError(message, requestedFeed.id);
			return;
		}
		try
		{
			// hasItems is derived from the fresh items after read dates have been merged in, so it
			// is true only if at least one item is still unread.
			rssfeed.hasItems = rssfeed.countUnreadItems() > 0;
			downloader.database.replaceItems(rssfeed);
		}
		catch (Exception exception1)
		{
			// When storing fails, the items are dropped and a collection is requested before the
			// store error is shown, and the model gets no data.
			rssfeed.items.removeAllElements();
			System.gc();
			message = context1.getString(R.string.haf_error_rss_store_error, new Object[] {
					rssfeed.title
			});
			((ResultCallback) (receiver)).showError(message, requestedFeed.id);
			return;
		}
		ResultCallback state = ((ResultCallback) (receiver));
		state.model.data.postValue(rssfeed);
		state.model.setLoading(false);
		if (state.errorView != null)
			state.errorView.cancel();
	}


}

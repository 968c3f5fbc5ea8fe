/*
 * Receives the outcome of an RssSyncService run for FeedServiceLoader and passes it to the
 * callback, which must be a ResultCallback because it is cast to one. On success it reloads every
 * channel from a new RssDatabase, posts that list to the model and ends the loading state. On
 * failure it only ends the loading state, and error messages go to showError together with the
 * feed id. autoUnregister is passed to the base receiver.
 */
package app.rss.sync;

import app.news.channel.ResultCallback;

import java.util.List;

public class FeedReceiver extends RssSyncService.SyncResultReceiver
{

    public final FeedServiceLoader loader;
    public final FeedLoader.FeedCallback callback;

    public FeedReceiver(FeedServiceLoader loader, boolean autoUnregister, FeedLoader.FeedCallback callback)
    {
        super(autoUnregister);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onFailure()
    {
        FeedLoader.FeedCallback receiver = callback;
        ResultCallback state = ((ResultCallback) (receiver));
        state.model.setLoading(false);
    }

    @Override
    public void onSuccess()
    {
        FeedLoader.FeedCallback receiver = callback;
        List<RssFeed> list = new RssDatabase(loader.context).getAllChannels();
        ResultCallback state = ((ResultCallback) (receiver));
        state.model.data.postValue(list);
        state.model.setLoading(false);
        if (state.errorView != null)
            state.errorView.cancel();
    }

    @Override
    public void onErrorMessage(String message, String feedId)
    {
        FeedLoader.FeedCallback receiver = callback;
        ((ResultCallback) (receiver)).showError(message, feedId);
    }
}

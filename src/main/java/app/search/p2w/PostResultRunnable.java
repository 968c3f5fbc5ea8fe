package app.search.p2w;

import app.favorite.StoreHolder;

/**
 * Saves one finished download to the store; P2wService queues it on the background executor so the
 * write runs off the result thread.
 */
public class PostResultRunnable implements Runnable
{
    public final DownloadResult download;

    public PostResultRunnable(ToastP2wCallback callback, DownloadResult download)
    {
        this.download = download;
    }

    /**
     * Starts executing the active part of the class' code. This method is
     * called when a thread is started that has been created with a class which
     * implements {@code Runnable}.
     */
    @Override
    public void run()
    {
        StoreHolder.getStore().setRelation(download);
    }
}

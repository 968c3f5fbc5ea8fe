/*
 * Search listener that lets a waiting thread block until a departure search ends: found results go
 * into the activity's departures field, and an error, completion or cancel each count the shared
 * latch down. Raw bytes and result changes are ignored.
 */
package app.ar;

import app.data.StationBoardResult;
import app.request.RequestResult;
import app.search.online.SearchResultListener;

import java.util.concurrent.CountDownLatch;

/**
 * Simple synchronization result listener
 *
 */
public class LatchCallback implements SearchResultListener
{
    public final ArActivity.CancelFlag holder;

    public final CountDownLatch latch;

    public LatchCallback(ArActivity.CancelFlag holder, CountDownLatch latch)
    {
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public void onData(byte[] bytes)
    {
    }

    @Override
    public void onResultsChanged(StationBoardResult data)
    {
    }

    @Override
    public void onResultsFound(StationBoardResult data)
    {
        // Results are only stored here; the waiting thread goes on only after onComplete, onError2
        // or onCancel.
        this.holder.activity.departures = data;
    }

    @Override
    public void onError2(RequestResult res)
    {
        this.latch.countDown();
    }

    @Override
    public void onComplete()
    {
        this.latch.countDown();
    }

    @Override
    public void onCancel()
    {
        this.latch.countDown();
    }
}

/*
 * Collects the outcome of one widget search and lets fetchStations wait for it. Results, error
 * response and raw response bytes arrive through the listener callbacks, and completion,
 * cancellation or error release a one-shot latch that awaitLatch waits on. Raw bytes from onData
 * are written to the "widgetentries" store under the widget id once results arrive, which is the
 * cache StationTableWidget.loadStations reads.
 */
package app.widget;

import app.data.Connection;
import app.data.ConnectionList;
import app.data.StationBoardResult;
import app.request.RequestResult;
import app.connection.request.SearchEventListener;
import app.search.online.SearchResultListener;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;

import java.util.concurrent.CountDownLatch;

public class WidgetRequest implements SearchEventListener, SearchResultListener {

    public final int widgetId;
    public ConnectionList requestParams;
    public StationBoardResult result;
    public byte[] rawData;

    public RequestResult response;

    /**
     * Count of one, so a single countDown from any finishing callback releases the waiter.
     */
    public CountDownLatch latch;

    public WidgetRequest(int widgetId) {
        this.widgetId = widgetId;
        this.latch = new CountDownLatch(1);
    }

    @Override
    public void onData(byte[] bytes) {
        rawData = bytes;
    }

    /**
     * The latch is replaced after every wait, interrupted or not, so the same object can be waited
     * on again; false means the wait was interrupted.
     */
    public synchronized boolean awaitLatch() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            latch = new CountDownLatch(1);
            return false;
        }
        latch = new CountDownLatch(1);
        return true;
    }

    @Override
    public void onSearchDone(Connection connection, ConnectionList connectionList) {

    }

    @Override
    public void onComplete() {
        latch.countDown();
    }

    public final void saveToCache() {
        // Bytes are cached only if onData ran before results arrived; clearing rawData afterwards
        // means each response is written at most once.
        if (rawData == null) {
            return;
        }
        KeyValueStore store = Storage.openPreferences("widgetentries");
        ((SharedPrefsStore) store).putBytes(String.valueOf(widgetId), rawData);
        rawData = null;
    }


    @Override
    public void onCancel() {
        latch.countDown();
    }

    @Override
    public void onEvent(SearchEventType searchEventType) {

    }

    @Override
    public void onEventAt(SearchEventType searchEventType, ConnectionList connectionList) {
        // Connection searches report here; the list is kept and any pending bytes are written to
        // the cache.
        requestParams = connectionList;
        saveToCache();
        rawData = null;
    }

    @Override
    public void onEventStarted(SearchEventType searchEventType) {

    }

    @Override
    public void onResultsFound(StationBoardResult journeyList) {
        // The result is stored before the latch is released by onComplete, so the waiter sees it.
        result = journeyList;
        saveToCache();
    }

    @Override
    public void onResultsChanged(StationBoardResult journeyList) {

    }

    @Override
    public void onError2(RequestResult requestResult) {
        // The error is stored before the release, so result stays null and the waiter can read the
        // error instead.
        response = requestResult;
        latch.countDown();
    }

}

/*
 * Takes hint keys from a blocking queue on its own thread and passes each to consume until the
 * stop token is taken; a key whose handling throws is logged and skipped.
 */
package app.map.overlay2;

import android.util.Log;

import app.map.hint.MapNotification;

import java.util.concurrent.BlockingQueue;

/**
 * Consumes map hints from a queue until the stop token is taken
 */
public abstract class MapHintConsumer<T extends MapHintKey> implements Runnable {
    
    public BlockingQueue<T> queue;
    
    public final T stopToken;
    
    public final MapNotification callback;

    /**
     * Not started here; callers must start it before queued keys are consumed.
     */
    public Thread thread = new Thread(this, "MapHintThread");

    public MapHintConsumer(BlockingQueue<T> queue, T stopToken, MapNotification callback) {
        this.queue = queue;
        this.callback = callback;
        this.stopToken = stopToken;
    }

    @Override
    public void run() {
        while (true) {
            try {
                T hintKey = queue.take();
                // Identity check: only the stopToken instance itself ends the loop.
                if (hintKey == stopToken) {
                    break;
                }
                consume(hintKey);
            }
            catch (Exception e) {
                Log.e("MapHintConsumer", e.getMessage(), e);
                continue;
            }
        }
    }

    public abstract void consume(T hintKey);

}

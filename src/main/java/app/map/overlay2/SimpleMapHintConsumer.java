/*
 * Shows each queued hint's text for five seconds and then hides it, blocking the consuming thread
 * in the meantime.
 */
package app.map.overlay2;

import android.util.Log;

import app.map.hint.MapNotification;

import de.talnolor.data.TalnolorDataTypes;

import java.util.concurrent.BlockingQueue;

public class SimpleMapHintConsumer extends MapHintConsumer<MapHintKey> {

    public SimpleMapHintConsumer(TalnolorDataTypes.MapHintType hintType, BlockingQueue<MapHintKey> queue, MapNotification notification) {
        // The base consumer receives the queue, a key with the given type and empty text, and the
        // notification.
        super(queue, new MapHintKey(hintType, ""), notification);
    }

    @Override
    public void consume(MapHintKey hint) {
        String text = hint.hintText;

        callback.show(text);
        try {
            // If an interrupt cuts this sleep short, the interrupt flag is restored and the hint
            // is still hidden.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Log.i("SimpleMapHintConsumer", e.getMessage(), e);
        }
        callback.hide();
    }

}

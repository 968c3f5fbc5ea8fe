/*
 * Shows a hint while its action runs on a separate thread, and keeps the hint visible for at least
 * one second.
 */
package app.map.overlay2;

import android.content.Context;

import app.http.HttpRequest;
import app.map.hint.MapNotification;

import de.talnolor.data.TalnolorDataTypes;

import java.util.concurrent.BlockingQueue;

public class ThreadMapHintConsumer extends MapHintConsumer<RunnableMapHint> {

    public Context appContext;

    public ThreadMapHintConsumer(Context context,
                                 TalnolorDataTypes.MapHintType hintType,
                                 BlockingQueue<RunnableMapHint> queue,
                                 MapNotification notification) {
        // The base consumer receives a hint with the given type, empty text and a no-op action.
        super(queue, new RunnableMapHint(hintType, "", new Runnable() {
            @Override
            public void run() {

            }
        }), notification);

        // Stores the application context, which consume uses to create its HTTP request.
        appContext = context.getApplicationContext();
    }

    @Override
    public void consume(RunnableMapHint hint) {

        long startTime = System.currentTimeMillis();
        Runnable action = hint.action;

        // An action that is already a Thread is started directly; any other runnable is wrapped in
        // a new thread.
        Thread thread = action instanceof Thread ?
                (Thread) action :
                new Thread(hint.action);

        // If that thread's interrupt flag is set, the action is not run and no hint is shown.
        if (!thread.isInterrupted()) {
            String text = hint.hintText;

            callback.show(text);
            HttpRequest httpRequest = new HttpRequest(appContext);
            boolean canceled;
            try {
                synchronized (httpRequest) {
                    canceled = httpRequest.getCancelled();
                }

                // a cancelled request ends the hint without hiding it
                if (canceled) {
                    return;
                }
                thread.start();
                // join blocks this consumer until the action finishes, so hints are handled one
                // after another.
                thread.join();
                long duration = System.currentTimeMillis() - startTime;

                // show a minimum of 1 seconds of the hint, if the process takes less time
                if (duration < 1000L) {
                    // For example, a 300 ms action is followed by a 700 ms sleep.
                    Thread.sleep(1000L - duration);
                }
            } catch (Exception e) {
                // Any failure, including an interrupted join or sleep, cancels the request, and
                // the hint is still hidden.
                httpRequest.cancel();
            }
            callback.hide();
        }
    }
}

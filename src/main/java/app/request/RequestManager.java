/*
 * Manages a list of listeners of type C and an executor for running requests. Broadcaster
 * implements the same listener interface and fans each callback out to every registered listener.
 * It holds the manager's monitor while doing so, the same lock addListener takes, so the list
 * cannot change during iteration. Subclasses supply createResult.
 */
package app.request;

import java.util.ArrayList;
import java.util.List;

public abstract class RequestManager<C extends RequestListener2> {

    public TaskExecutor executor;

    public List<C> listeners = new ArrayList<>();

    public synchronized void addListener(C client) {
        listeners.add(client);
    }

    /**
     * Creates a ThreadTaskExecutor on first use, so cancel before any execute only creates an idle
     * executor.
     */
    public TaskExecutor getExecutor() {
        if (executor == null) {
            executor = new ThreadTaskExecutor();
        }

        return executor;
    }

    public void cancel() {
        getExecutor().cancel();
    }

    public abstract RequestResult createResult();

    /**
     * Forwards every callback to all registered listeners.
     */
    public class Broadcaster implements RequestListener2 {

        @Override
        public void onData(byte[] data) {
            synchronized (RequestManager.this) {
                if (isActive()) {
                    for (C listener : listeners) {
                        listener.onData(data);
                    }
                }
            }
        }

        @Override
        public void onError2(RequestResult result) {
            synchronized (RequestManager.this) {
                if (isActive()) {
                    for (C listener : listeners) {
                        listener.onError2(result);
                    }
                }
            }
        }

        @Override
        public void onComplete() {
            synchronized (RequestManager.this) {
                if (isActive()) {
                    for (C listener : listeners) {
                        listener.onComplete();
                    }
                }
            }
        }

        @Override
        public void onCancel() {
            synchronized (RequestManager.this) {
                if (isActive()) {
                    for (C listener : listeners) {
                        listener.onCancel();
                    }
                }
            }
        }

        /**
         * Gate checked before every broadcast; it is true here, so a subclass of Broadcaster can
         * override it to mute callbacks.
         */
        public boolean isActive() {

            return true;
        }
    }
}

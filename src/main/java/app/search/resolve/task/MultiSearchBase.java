/*
 * Base for location searches; ListenerForwarder relays found locations to each registered listener
 * while holding this object's lock, the lock LocationResolver takes when adding its listener.
 */
package app.search.resolve.task;

import app.request.RequestManager;

import de.talnolor.data.Location;

import java.util.List;

public abstract class MultiSearchBase extends RequestManager<LocationsListener> {
    public abstract void execute();

    public class ListenerForwarder extends Broadcaster implements LocationsListener {

        @Override
        public void onLocationsFound(List<Location> locations) {
            synchronized (MultiSearchBase.this) {
                for (LocationsListener listener : listeners) {
                    listener.onLocationsFound(locations);
                }
            }
        }
    }
}

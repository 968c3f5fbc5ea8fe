/*
 * Bundles an observable initial count, an observable counter and a fixed limit, all set once in
 * the constructor.
 */
package app.stationtable2;

import androidx.lifecycle.MutableLiveData;

public class StationTableCounters {
    public final MutableLiveData<Integer> initialCount;
    public final MutableLiveData<Integer> counter;
    public final int limit;

    public StationTableCounters(int initialCount, int limit) {
        this.initialCount = new MutableLiveData<>(initialCount);
        // The counter always starts at zero, whatever initial count is passed.
        this.counter = new MutableLiveData<>(0);

        this.limit = limit;
    }

    public MutableLiveData<Integer> getCounter() {
        return counter;
    }
}

/*
 * Delivers each sent value at most once: send raises a pending flag and posts the value, and
 * observer wrappers forward the value only while the flag is set.
 */
package app.ui.bind.live;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> implements EventSource<T> {
    public final MutableLiveData<T> liveData = new MutableLiveData<>();
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        if (liveData.hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        liveData.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // compareAndSet lets one wrapper consume the event; later deliveries, such as the
                // last value being re-delivered to a new observer, find the flag cleared and are
                // dropped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    public void send(T t) {
        pending.set(true);
        // postValue coalesces, so several sends before dispatch deliver only the last value.
        liveData.postValue(t);
    }
}

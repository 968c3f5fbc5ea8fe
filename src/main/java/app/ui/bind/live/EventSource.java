package app.ui.bind.live;

/**
 * An {@link androidx.lifecycle.LiveData} equivalent for one time events.
 */
public interface EventSource<T> {
}

/*
 * Holds items and passes each non-null one to a callback, iterating a copy so callbacks may change
 * the list mid-loop.
 */
package app.util2;

import java.util.ArrayList;
import java.util.List;

public class CallbackList<T> {
    public List<T> items = new ArrayList<T>();

    public void forEach(ItemCallback<T> callback) {
        for( T item : new ArrayList<T>(items) ) {
            if( item != null )
                callback.accept(item);
        }
    }

    public interface ItemCallback<T> {
        void accept(T item);
    }

}

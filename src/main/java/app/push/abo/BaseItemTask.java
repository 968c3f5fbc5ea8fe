/*
 * Base for item subscription tasks. Subclasses load state and add or remove items, while runnables
 * such as AddItemTask lock on lock, keep the loaded state in state and report through callback.
 */
package app.push.abo;

import android.content.Context;

import app.config.ConfigException;
import app.config.RequestException;
import app.data.ResourceLookup;

import org.json.JSONException;

public abstract class BaseItemTask {

    /**
     * Shared monitor that serializes the add, remove and read runnables working on one owner.
     */
    public final Object lock = new Object();
    public final TaskCallback callback;
    public final Context context;
    public ResourceLookup state;

    public BaseItemTask(Context context, TaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract ResourceLookup loadState() throws ConfigException, RequestException, JSONException;

    /**
     * Returns the number of items added less the number removed. Callers add it to the loaded
     * total.
     */
    public abstract int addItem(String trackNumber, String desc) throws ConfigException, RequestException, JSONException;

    /**
     * RemoveItemTask subtracts this result from the loaded state's size to get the stored count.
     */
    public abstract int removeItem(String key) throws ConfigException, RequestException, JSONException;

    public interface TaskCallback {
    }

}

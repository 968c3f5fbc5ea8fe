/*
 * Abstract base that holds the Android context and the connection for its subclasses; the context
 * is fixed, while the connection can be replaced.
 */
package app.connection.details;

import android.content.Context;

import app.data.Connection;

public abstract class BaseConnectionAdapter extends ViewProvider {

    public interface ConnectionAdapterListener {
    }

    public final Context context;
    public Connection connection;

    public BaseConnectionAdapter(Context context, Connection connection) {
        this.context = context;
        this.connection = connection;
    }
}

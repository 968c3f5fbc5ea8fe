/*
 * Holds one Android Context in a final field for handing to other objects.
 */
package app.connection.summary;

import android.content.Context;

public class ContextHolder {
    public final Context appContext;

    public ContextHolder(Context context) {
        appContext = context;
    }
}

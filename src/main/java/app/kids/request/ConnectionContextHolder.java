/*
 * Holds one Android Context, fixed at construction, in its own wrapper type.
 */
package app.kids.request;

import android.content.Context;

public class ConnectionContextHolder {

    public final Context context;

    public ConnectionContextHolder(Context context) {
        this.context = context;
    }

}

/*
 * Holds one Android Context, fixed at construction; SearchComponents and the section adapters read
 * it.
 */
package app.kids.request;

import android.content.Context;

public class MapContextHolder {
    public final Context context;

    public MapContextHolder(Context context) {
        this.context = context;
    }
}

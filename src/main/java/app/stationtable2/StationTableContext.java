/*
 * Holds one Android Context in a final field so it can be passed around as a single object.
 */
package app.stationtable2;

import android.content.Context;

public class StationTableContext {

    public final Context context;

    public StationTableContext(Context context) {
        this.context = context;
    }
}

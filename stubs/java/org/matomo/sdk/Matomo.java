/* Stand-in for the Matomo (Piwik) Android tracker library (not served): the process-wide holder of
 * the application context that trackers are built against. */
package org.matomo.sdk;

import android.content.Context;

public class Matomo {

    private static Matomo instance;

    private final Context context;

    private Matomo(Context context) {
        this.context = context;
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) {
            instance = new Matomo(context.getApplicationContext());
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}

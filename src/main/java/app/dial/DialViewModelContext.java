/*
 * Carries the Context and the short-label flag that DialRequestViewModel reads when it formats the
 * request line; useShortLabels starts as false.
 */
package app.dial;

import android.content.Context;

import app.core.context.DialContextProvider;

/**
 * Implementation of DialContextProvider.
 */
public class DialViewModelContext implements DialContextProvider {

    public final Context context;

    public boolean useShortLabels = false;

    public DialViewModelContext(Context context) {
        this.context = context;
    }

}

/*
 * Base for onboarding pages. Each supplies its view, a state telling the navigator when advancing
 * is allowed, and continueWith, which must run the callback for the pager to advance.
 */
package app.kids.onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Forms the base of onboarding pages.
 */
public abstract class Page {
    public final Context context;

    public Page(Context context) {
        this.context = context;
    }

    public abstract View createView(ViewGroup parent);

    public abstract PageState getState();

    public abstract void continueWith(Runnable callback);
}

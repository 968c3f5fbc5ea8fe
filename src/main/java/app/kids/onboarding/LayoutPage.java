/*
 * Page showing a fixed layout resource with nothing to check: its state always allows proceeding,
 * and continueWith runs the callback at once. The view is inflated on the first createView and
 * reused afterwards.
 */
package app.kids.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page which shows a static layout.
 */
public class LayoutPage extends Page {

    public final PageState state = new AlwaysEnabledState();
    public final int layoutRes;
    public View view;

    public LayoutPage(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    @Override
    public PageState getState() {
        return state;
    }

    @Override
    public View createView(ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
        return view;
    }

    @Override
    public void continueWith(Runnable callback) {
        callback.run();
    }

}

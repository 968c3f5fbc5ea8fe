package app.binding;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

/**
 * A null background restores haf_background_toolbar, which onDestroy uses to undo markResumed.
 * Needs talnolorContext and does nothing without a support action bar.
 */
public class ToolbarBackgroundRunnable implements Runnable {
    public final PageFragment page;
    public final Drawable background;

    public ToolbarBackgroundRunnable(PageFragment fragment, Drawable drawable) {
        this.page = fragment;
        this.background = drawable;
    }

    @Override
    public void run() {
        ActionBar bar = this.page.talnolorContext.getActivity().getSupportActionBar();
        if (bar != null) {
            Drawable drawable = this.background;
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(this.page.getContext(), R.drawable.haf_background_toolbar);
            }

            bar.setBackgroundDrawable(drawable);
        }

    }
}

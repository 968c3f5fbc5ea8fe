/*
 * Adapts a Runnable to a click listener: each click runs it once, and the clicked view is ignored.
 */
package app.ui.screens;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable runnable;

    @Override
    public final void onClick(View view) {
        this.runnable.run();
    }

    public RunnableClickListener(Runnable runnable) {
        this.runnable = runnable;
    }
}

/*
 * Rebuilds the ExpandView so it asks its content provider for views again. showConnectionViews
 * posts it after replacing the items list.
 */
package app.ui.expand;

public class RefreshExpandViewRunnable
implements Runnable {
    public final ConnectionExpandController controller;

    public RefreshExpandViewRunnable(ConnectionExpandController connectionExpandController) {
        this.controller = connectionExpandController;
    }

    @Override
    public void run() {
        this.controller.expandView.rebuild();
    }
}

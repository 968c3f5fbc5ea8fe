/*
 * Defers a task until a page is resumed: if the page is resumed, the task is posted to its view,
 * and otherwise it is parked in resumeRunnables for onResume.
 */
package app.binding;

public class ResumeRunnable implements Runnable {
    public final PageFragment page;
    public final Runnable runnable;

    public ResumeRunnable(PageFragment fragment, Runnable runnable1) {
        this.page = fragment;
        this.runnable = runnable1;
    }

    @Override
    public void run() {
        if (this.page.isResumed) {
            if (this.page.getView() != null) {
                this.page.getView().post(this.runnable);
            }
        } else {
            this.page.resumeRunnables.add(this.runnable);
        }

    }
}

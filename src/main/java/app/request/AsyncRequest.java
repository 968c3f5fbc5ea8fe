/*
 * Template for a background request, run by an executor on a worker thread: it calls onPreExecute,
 * then loadData, then onResult or onError, and then onFinished. Each callback is posted to the UI
 * thread, and run blocks until that callback returns. Subclasses implement loadData and override
 * only the empty hooks they need.
 */
package app.request;

import app.util2.UiThreadUtils;

public abstract class AsyncRequest<T> extends CancellableTask {


    public abstract T loadData() throws RequestException;

    public void onResult(T result) {

    }

    public void onError(Exception exception) {

    }

    public void onPreExecute() {

    }

    public void onFinished() {

    }

    public void onCancelled() {

    }


    @Override
    public final void run() {
        UiThreadUtils.runOnUiThreadAndWait(new StartNotifier(this));

        if (!cancelled) {
            try {
                final T result = this.loadData();
                if (!cancelled) {
                    UiThreadUtils.runOnUiThreadAndWait(new ResultNotifier(this, result));
                }
            } catch (final Exception exception) {
                if (!cancelled) {
                    UiThreadUtils.runOnUiThreadAndWait(new ErrorNotifier(this, exception));
                }
            }
            // This is reached only if the request was not cancelled at start. A cancel during
            // loadData suppresses onResult and onError and reports onCancelled instead.
            if (cancelled) {
                UiThreadUtils.runOnUiThreadAndWait(new CancelNotifier(this));
            }
        }

        UiThreadUtils.runOnUiThreadAndWait(new FinishNotifier(this));
    }
}

/*
 * Reports P2W outcomes to the user as short toasts: errors show their text, and results are stored
 * and shown as availability relative to now; data, cancel and completion are ignored.
 */
package app.search.p2w;

import android.content.Context;
import android.widget.Toast;

import app.data.DateTime;
import app.favorite.StoreHolder;
import app.request.RequestResult;
import app.util.AppUtils;
import app.util2.BackgroundExecutor;

public class ToastP2wCallback implements P2wService.P2wCallback {
    public final Context context;

    public ToastP2wCallback(final Context context) {
        this.context = context;
    }

    @Override
    public void onData(byte[] data) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError2(RequestResult error) {
        Toast.makeText(context, AppUtils.getErrorText(context, error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }

    /**
     * The store update runs on the background executor, while the toast appears at once on the
     * calling thread.
     */
    public void showResult(P2wTarget target) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                StoreHolder.getStore().setResult(target);
            }
        };
        BackgroundExecutor.executor.execute(runnable);
        Toast.makeText(context, AppUtils.formatP2wAvailability(context, new DateTime(), target.time, false), Toast.LENGTH_SHORT).show();
    }
}

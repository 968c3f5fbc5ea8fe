/*
 * Reads recent passes from the pass database on an I/O thread, keeps those whose status is USING
 * at the current time, and reports them to the callback on the main thread. The callback fires
 * only when the user is logged in and at least one such pass exists.
 */
package co.tallato.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetRecentActivePasses {
    private final Context context;
    private final GetRecentActivePassesCallback callback;

    public interface GetRecentActivePassesCallback {
        void setRecentActivePasses(List<Pass> passes);
    }

    public GetRecentActivePasses(Context context, GetRecentActivePassesCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void execute() {
        if (TallatoSDK.isLoggedIn()) {
            getRecentActivePasses();
        }
    }

    private void getRecentActivePasses() {
// This catch only covers exceptions thrown while the chain is assembled and subscribed; errors
// raised inside the stream go to the subscriber's onError instead.
try {
        Observable.fromCallable(new Callable<List<Pass>>() {
            @Override
            public List<Pass> call() throws Exception {
                return getRecentPasses();
            }
        })
                .filter(new Func1<List<Pass>, Boolean>() {
                    @Override
                    public Boolean call(List<Pass> list) {
                        // A null or empty result is filtered out, which leaves toSingle with no
                        // item. It then signals a NoSuchElementException to onError, and the
                        // callback is never called.
                        return list != null && !list.isEmpty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle()
                .subscribe(new SingleSubscriber<List<Pass>>() {
                    @Override
                    public void onSuccess(List<Pass> passes) {
                        callback.setRecentActivePasses(passes);
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }
                });
} catch (Exception e) {
    e.printStackTrace();
}
    }

    /**
     * Keep only the recent passes that are currently in use.
     *
     * @return List of recent passes with status USING, or null if there are no recent passes
     */
    private List<Pass> getRecentPasses() {
        ArrayList<Pass> passes = PassCacheDatabaseManager.getInstance(context).getRecentPasses().getPasses();
        if (passes == null || passes.size() == 0) {
            return null;
        }

        List<Pass> mostRecentPass = new ArrayList<>();
        for (Pass pass : passes) {
            // Status is evaluated against a fresh calendar for each pass, so it reflects the
            // moment of the check. If no pass is USING, an empty list is returned rather than
            // null.
            if (pass.getStatus(new GregorianCalendar()).equals("USING")) {
                mostRecentPass.add(pass);
            }
        }

        return mostRecentPass;
    }
}

/*
 * Shows a kids-specific location rationale while keeping the inherited rule for when to show it.
 */
package app.permission;

import android.content.Context;

import app.util2.AppUtils;

public class KidsLocationPermissionPresenter extends LocationRationalePresenter {

    public Context context3;

    public KidsLocationPermissionPresenter(Context context) {
        super(context);
        this.context3 = context;
    }

    @Override
    public void showRationale(PermissionCheckResultMap map, PermissionRequester requester) {
        // The runnable builds the dialog from context3 once AppUtils.runOnMainThread runs it.
        AppUtils.runOnMainThread(new KidsLocationRationaleRunnable(this, requester));
    }

}

/*
 * Runs board searches as WellaLinTask jobs and reports isOnlineSearch as false. Availability
 * depends on network connectivity only: createResult reports DEVICE_OFFLINE when not connected,
 * and isEnabled then schedules that error to a non-forward dispatching listener and returns false.
 */
package app.search.online;

import android.content.Context;

import app.hci.HciUtils;
import app.request.CancellableTask;
import app.request.RequestResult;
import app.util2.DeviceUtils;

public class WellaLinService extends SearchHandlerBase {
    public Context appContext;

    public WellaLinService(Context appContext, WellaLinRequest request) {
        super(appContext, request);
        this.appContext = appContext;
    }

    @Override
    public CancellableTask createRequest(boolean forward) {
        return new WellaLinTask(this, appContext, forward);
    }

    @Override
    public boolean isOnlineSearch() {
        return false;
    }

    @Override
    public RequestResult createResult() {
        // No request is made; the result only carries the connection state.
        return new RequestResult(DeviceUtils.isNetworkConnected(appContext) ? RequestResult.ErrorCode.NONE : RequestResult.ErrorCode.DEVICE_OFFLINE, null, null);
    }

    @Override
    public boolean isEnabled() {
        RequestResult connectionCheck = createResult();
        if (connectionCheck.isError()) {
            HciUtils.scheduleSubscriptionCall(new DispatchingListener(false), connectionCheck);
            return false;
        }

        return true;
    }
}

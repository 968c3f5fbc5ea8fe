/*
 * Records whether a reachable node answered a capability lookup, then refreshes the quick-action
 * view of the connection detail screen so it can reflect that state. The result is stored in the
 * shared static flag `WearConnectionState.connected`; both `onResult` and `onError` update that
 * flag before redrawing the view.
 */
package app.wear;

import app.connection.view.ConnectionDetailScreen;
import app.connection.view.ConnectionFilterListener;

import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;

import de.talnolor.ui.view.QuickactionView;

import java.util.Set;

/**
 * Callback object called when capability check was finished
 */
public final class CapabilityCallback implements WearableClient.ResultCallback {

    /**
     * May be null, in which case only the static flag is updated; when set, it must be a
     * ConnectionFilterListener because both callbacks cast it to reach its host screen.
     */
    public final WearConnectionState.StateListener stateListener;

    public CapabilityCallback(WearConnectionState.StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onResult(Object result) {
        CapabilityInfo info = (CapabilityInfo) result;
        Set<Node> nodes = info.getNodes();
        // Connected means at least one node was returned: a null or empty node set counts as
        // disconnected.
        WearConnectionState.connected = nodes != null && !nodes.isEmpty();
        if (this.stateListener != null) {
            // The view is rebound from the screen's own state after the flag changes, and is
            // skipped while the screen has no quick-action view.
            ConnectionDetailScreen screen = ((ConnectionFilterListener) this.stateListener).host;
            QuickactionView quickactionView = screen.quickactionView;
            if (quickactionView != null) {
                quickactionView.bindState(screen.state);
            }
        }
    }

    @Override
    public void onError(int error) {
        // Any lookup failure is treated as no watch being reachable.
        WearConnectionState.connected = false;
        if (this.stateListener != null) {
            ConnectionDetailScreen screen = ((ConnectionFilterListener) this.stateListener).host;
            QuickactionView quickactionView = screen.quickactionView;
            if (quickactionView != null) {
                quickactionView.bindState(screen.state);
            }
        }
    }
}

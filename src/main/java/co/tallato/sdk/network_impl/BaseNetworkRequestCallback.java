package co.tallato.sdk.network_impl;

import co.tallato.sdk.BMError;

import java.util.ArrayList;

/**
 * Told how a {@link BaseNetworkRequest} ended. A caller overrides the outcomes it handles; the
 * rest are ignored.
 */
public abstract class BaseNetworkRequestCallback {

    public void onNetworkRequestSuccessfullyCompleted() {
    }

    public void onNetworkRequestSuccessWithResponse(Object response) {
    }

    public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> response) {
    }

    public void onNetworkRequestSuccessWithError(BMError error) {
    }

    public void onNetworkRequestSuccessWithUnexpectedError() {
    }

    public void onNetworkRequestSuccessWithDeviceTimeError() {
    }
}

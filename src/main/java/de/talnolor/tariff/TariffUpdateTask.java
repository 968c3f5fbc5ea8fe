package de.talnolor.tariff;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.hci.HciUtils;
import app.data.Connection;
import app.http.HttpRequest;

/**
 * Rebuilds the full connection in the background and copies its tariff into the connection passed
 * in. It watches the owner's lifecycle so it can drop its references when the owner is destroyed.
 */
public class TariffUpdateTask extends AsyncTask implements DefaultLifecycleObserver {

    public LifecycleOwner owner;

    public Context context;
    public TariffUpdateCallback callback;

    public interface TariffUpdateCallback {
        /**
         * Callback for request result.
         *
         * @param hasTariffUpdates true if tariff data could be updated within connection, false otherwise.
         */
        void onResult(boolean hasTariffUpdates);
    }

    public TariffUpdateTask(LifecycleOwner owner, Context context, TariffUpdateCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;

        // A null owner means no lifecycle watching, so the caller must call release itself.
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    public final void detach() {
        // remove strong references to caller
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
        }
        owner = null;

        context = null;
        callback = null;
    }

    /**
     * Removes strong references to caller,
     * but does not cancel currently running background activity if request is already running.
     */
    public void release() {
        detach();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // cancel so the task does not keep the context of a finished owner
        cancel(true);
        detach();
    }

    @Override
    public Object doInBackground(Object[] objects) {
        Boolean hasTariffUpdates = false;
        // The params must be Connection objects or this cast fails. Only the first element is
        // used.
        Connection[] conRefArray = (Connection[]) objects;

        if (!isCancelled() && conRefArray != null &&
                0 < conRefArray.length && conRefArray[0] != null &&
                conRefArray[0].getReconstructionKey() != null) {

            Connection fullCon = HciUtils.reconstructConnectionFromKey(context, conRefArray[0], null, null, new HttpRequest(context), null);

            // Cancellation is checked again after the network call, so a cancelled task never
            // writes a tariff.
            if (fullCon != null && !isCancelled()) {
                conRefArray[0].setTariff(fullCon.getTariff());
                hasTariffUpdates = true;
            }
        }

        return hasTariffUpdates;
    }

    @Override
    public void onPostExecute(Object o) {
        Boolean hasTariffUpdates = (Boolean) o;

        // The callback is copied first because detach clears the field.
        TariffUpdateCallback localCallback = callback;

        // remove strong references to caller context before onResult is called
        detach();

        if (localCallback != null) {
            localCallback.onResult(hasTariffUpdates);
        }
    }

    @Override
    public void onCancelled(Object o) {
        // The result is ignored and onResult is never called for a cancelled task; only references
        // are dropped.
        Boolean hasTariffUpdates = (Boolean) o;
        release();
    }
}

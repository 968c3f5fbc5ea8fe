/*
 * Base class for stores that call the Overture backend, holding the OvertureRestApi and
 * CoroutineOvertureApi clients beside the Application kept by RestApiStore.
 */
package co.tallato.data.net.store;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

/**
 * Class that should be extended by all Overture Rest Api stores
 */
public abstract class OvertureRestApiStore extends RestApiStore {

    protected final OvertureRestApi overtureRestApi;
    protected final CoroutineOvertureApi coroutineOvertureApi;

    protected OvertureRestApiStore(Application application,
                                   OvertureRestApi overtureRestApi,
                                   CoroutineOvertureApi coroutineOvertureApi) {
        super(application);

        this.overtureRestApi = overtureRestApi;
        this.coroutineOvertureApi = coroutineOvertureApi;
    }

    /**
     * A store built through this constructor has a null coroutineOvertureApi, so its subclass may
     * use only overtureRestApi.
     */
    protected OvertureRestApiStore(Application application,
                                   OvertureRestApi overtureRestApi) {
        super(application);

        this.overtureRestApi = overtureRestApi;
        this.coroutineOvertureApi = null;
    }
}

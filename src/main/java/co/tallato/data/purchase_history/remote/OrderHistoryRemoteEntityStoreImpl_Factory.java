/*
 * Creates OrderHistoryRemoteEntityStoreImpl objects for injection from three providers: the
 * Application, the OvertureRestApi client and the CoroutineOvertureApi client. As a result, each
 * store receives both API clients together.
 */
package co.tallato.data.purchase_history.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryRemoteEntityStoreImpl_Factory implements Factory<OrderHistoryRemoteEntityStoreImpl> {
    private final Provider<Application> applicationProvider;

    private final Provider<OvertureRestApi> overtureRestApiProvider;

    private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

    public OrderHistoryRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
                                                     Provider<OvertureRestApi> overtureRestApiProvider,
                                                     Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
        this.applicationProvider = applicationProvider;
        this.overtureRestApiProvider = overtureRestApiProvider;
        this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
    }

    @Override
    public OrderHistoryRemoteEntityStoreImpl get() {
        // Every call pulls a current value from each provider and builds a fresh store, passing
        // application, REST API and coroutine API in the constructor's parameter order. Swapping
        // the two API providers would not compile, because their types differ.
        return new OrderHistoryRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
    }

    /**
     * Only stores the providers and queries none of them until get is called.
     */
    public static OrderHistoryRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider,
                                                                   Provider<OvertureRestApi> overtureRestApiProvider,
                                                                   Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
        return new OrderHistoryRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
    }

}

/*
 * Dagger factory for NewFiltersRemoteEntityStoreImpl that holds providers for the Application and
 * both Overture API clients. Each get() call resolves all three providers and returns a new store.
 * The static create() only wraps the providers.
 */
package co.tallato.data.newStoreFilters.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFiltersRemoteEntityStoreImpl_Factory implements Factory<NewFiltersRemoteEntityStoreImpl> {
    private final Provider<Application> applicationProvider;
    private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;
    private final Provider<OvertureRestApi> overtureRestApiProvider;

    /**
     * Takes the API clients in the order OvertureRestApi, then CoroutineOvertureApi, matching the
     * store constructor, even though the fields are declared the other way round.
     */
    public NewFiltersRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
        this.applicationProvider = applicationProvider;
        this.overtureRestApiProvider = overtureRestApiProvider;
        this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
    }

    @Override // javax.inject.Provider
    public NewFiltersRemoteEntityStoreImpl get() {
        // Every call resolves the providers again and builds a new store, so any sharing of the
        // Application or clients comes from the providers.
        return new NewFiltersRemoteEntityStoreImpl(this.applicationProvider.get(), this.overtureRestApiProvider.get(), this.coroutineOvertureApiProvider.get());
    }

    public static NewFiltersRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
        return new NewFiltersRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
    }
}

/*
 * Creates a BMNetwork by passing an Application and an API, each from its own provider, to
 * NetworkModule.providesBmNetwork and refusing a null result. The static proxy makes the same call
 * with both values passed in directly.
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesBmNetworkFactory implements Factory<BMNetwork> {
    private final NetworkModule module;

    private final Provider<Application> contextProvider;

    private final Provider<API> apiProvider;

    public NetworkModule_ProvidesBmNetworkFactory(
            NetworkModule module, Provider<Application> contextProvider, Provider<API> apiProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public BMNetwork get() {
        // Java evaluates arguments left to right, so contextProvider is asked before apiProvider,
        // and both before the module. An exception from either provider skips the module call, and
        // a null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providesBmNetwork(contextProvider.get(), apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvidesBmNetworkFactory create(
            NetworkModule module, Provider<Application> contextProvider, Provider<API> apiProvider) {
        return new NetworkModule_ProvidesBmNetworkFactory(module, contextProvider, apiProvider);
    }

    /**
     * Proxies {@link NetworkModule#providesBmNetwork(Application, API)}.
     */
    public static BMNetwork proxyProvidesBmNetwork(NetworkModule instance, Application context, API api) {
        return Preconditions.checkNotNull(
                instance.providesBmNetwork(context, api),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies a NetworkManager by passing the Application from a provider to
 * NetworkModule.provideNetworkManger and rejecting a null result. The get method uses the stored
 * module and provider, while the static proxy takes the module and the Application directly.
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkMangerFactory implements Factory<NetworkManager> {
    private final NetworkModule module;

    /**
     * Gives the Application argument, fetched again on every get.
     */
    private final Provider<Application> applicationProvider;

    public NetworkModule_ProvideNetworkMangerFactory(
            NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public NetworkManager get() {
        // The Application is fetched before the module runs. If the module returns null,
        // NullPointerException with the message below is thrown, and no NetworkManager is kept
        // between calls.
        return Preconditions.checkNotNull(
                module.provideNetworkManger(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvideNetworkMangerFactory create(
            NetworkModule module, Provider<Application> applicationProvider) {
        return new NetworkModule_ProvideNetworkMangerFactory(module, applicationProvider);
    }

    /**
     * Proxies {@link NetworkModule#provideNetworkManger(Application)}.
     */
    public static NetworkManager proxyProvideNetworkManger(NetworkModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.provideNetworkManger(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

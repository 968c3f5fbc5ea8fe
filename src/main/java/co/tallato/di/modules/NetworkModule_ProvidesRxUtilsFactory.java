/*
 * Hands out the RxUtils from NetworkModule.providesRxUtils, throwing instead of returning null. It
 * needs no provider, only the module.
 */
package co.tallato.di.modules;

import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesRxUtilsFactory implements Factory<RxUtils> {
    private final NetworkModule module;

    public NetworkModule_ProvidesRxUtilsFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public RxUtils get() {
        // The module method runs on every call with nothing cached here, so whether callers share
        // one RxUtils is up to the module.
        return Preconditions.checkNotNull(
                module.providesRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvidesRxUtilsFactory create(NetworkModule module) {
        return new NetworkModule_ProvidesRxUtilsFactory(module);
    }

    /**
     * Proxies {@link NetworkModule#providesRxUtils()}.
     */
    public static RxUtils proxyProvidesRxUtils(NetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.providesRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Produces a SubscriptionsLocalEntityStore from a SubscriptionsLocalEntityStoreImpl by routing it
 * through LocalEntityStoreModule.providesSubscriptionsLocalEntityStore. The factory holds the
 * module and an implementation provider, set once by the constructor or by create, and get
 * combines them on demand. A static proxy makes the same module call with caller-supplied
 * arguments. Both paths throw rather than return null.
 */
package co.tallato.di.modules;

import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory implements Factory<SubscriptionsLocalEntityStore> {
    private final LocalEntityStoreModule module;

    /**
     * Read on each get and never cached here, so the lifetime of the implementation is decided by
     * this provider.
     */
    private final Provider<SubscriptionsLocalEntityStoreImpl> subscriptionsLocalEntityStoreProvider;

    public LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory(LocalEntityStoreModule module,
                                                                               Provider<SubscriptionsLocalEntityStoreImpl> subscriptionsLocalEntityStoreProvider) {
        this.module = module;
        this.subscriptionsLocalEntityStoreProvider = subscriptionsLocalEntityStoreProvider;
    }

    @Override
    public SubscriptionsLocalEntityStore get() {
        // If the module method returns null, Preconditions.checkNotNull throws
        // NullPointerException with the message below instead of passing null on to whoever asked
        // for the store.
        return Preconditions.checkNotNull(
                module.providesSubscriptionsLocalEntityStore(subscriptionsLocalEntityStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory create(LocalEntityStoreModule module,
                                                                                             Provider<SubscriptionsLocalEntityStoreImpl> subscriptionsLocalEntityStoreProvider) {
        return new LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory(module,
                subscriptionsLocalEntityStoreProvider);
    }

    /**
     * Proxies {@link LocalEntityStoreModule#providesSubscriptionsLocalEntityStore(SubscriptionsLocalEntityStoreImpl)}.
     */
    public static SubscriptionsLocalEntityStore proxyProvidesSubscriptionsLocalEntityStore(LocalEntityStoreModule instance,
                                                                                           SubscriptionsLocalEntityStoreImpl subscriptionsLocalEntityStore) {
        // Calls the module method directly on instance, so instance must not be null.
        return Preconditions.checkNotNull(
                instance.providesSubscriptionsLocalEntityStore(subscriptionsLocalEntityStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

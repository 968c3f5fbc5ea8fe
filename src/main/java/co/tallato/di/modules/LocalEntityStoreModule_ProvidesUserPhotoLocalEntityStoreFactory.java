/*
 * Obtains a UserPhotoLocalEntityStore by giving a UserPhotoLocalEntityStoreImpl to
 * LocalEntityStoreModule.providesUserPhotoLocalEntityStore and refusing a null result. The module
 * and an implementation provider are captured at construction or by create, then combined each
 * time get runs. A static proxy runs the identical module call for a caller that already holds
 * both the module and the implementation.
 */
package co.tallato.di.modules;

import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory    implements Factory<UserPhotoLocalEntityStore> {
    private final LocalEntityStoreModule module;

    /**
     * Asked once per get. Nothing from it is kept between calls, so its own scope decides whether
     * implementations are shared.
     */
    private final Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreProvider;

    public LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory(LocalEntityStoreModule module,
                                                                           Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreProvider) {
        this.module = module;
        this.userPhotoLocalEntityStoreProvider = userPhotoLocalEntityStoreProvider;
    }

    @Override
    public UserPhotoLocalEntityStore get() {
        // An exception from the provider propagates before the module is called. A null from the
        // module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providesUserPhotoLocalEntityStore(userPhotoLocalEntityStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory create(LocalEntityStoreModule module,
                                                                                         Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreProvider) {
        return new LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory(module, userPhotoLocalEntityStoreProvider);
    }

    /**
     * Proxies {@link LocalEntityStoreModule#providesUserPhotoLocalEntityStore(UserPhotoLocalEntityStoreImpl)}.
     */
    public static UserPhotoLocalEntityStore proxyProvidesUserPhotoLocalEntityStore(LocalEntityStoreModule instance,
                                                                                   UserPhotoLocalEntityStoreImpl userPhotoLocalEntityStore) {
        // Applies the same null rule as get without any provider.
        return Preconditions.checkNotNull(
                instance.providesUserPhotoLocalEntityStore(userPhotoLocalEntityStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

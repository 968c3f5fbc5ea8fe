/*
 * Provides FareCappingLocalEntityStore by taking a FareCappingLocalEntityStoreImpl from its
 * provider and passing it to the held LocalEntityStoreModule's provideFareCappingLocalEntityStore.
 * Every get() repeats both steps. This class keeps no instance between calls, so any sharing comes
 * from the provider or the module.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#provideFareCappingLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory implements Factory<FareCappingLocalEntityStore> {
  private final LocalEntityStoreModule module;
  /**
   * Holds the provider of the concrete implementation; it is not called at construction, only
   * inside get().
   */
  private final Provider<FareCappingLocalEntityStoreImpl> localEntityStoreProvider;

  public LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<FareCappingLocalEntityStoreImpl> localEntityStoreProvider) {
    this.module = module;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public FareCappingLocalEntityStore get() {
    return proxyProvideFareCappingLocalEntityStore(module, localEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<FareCappingLocalEntityStoreImpl> localEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory(module, localEntityStoreProvider);
  }

  public static FareCappingLocalEntityStore proxyProvideFareCappingLocalEntityStore(LocalEntityStoreModule instance, FareCappingLocalEntityStoreImpl localEntityStore) {
    // Rejects a null return with a NullPointerException carrying the message below, instead of
    // returning null to the caller.
    return Preconditions.checkNotNull(instance.provideFareCappingLocalEntityStore(localEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

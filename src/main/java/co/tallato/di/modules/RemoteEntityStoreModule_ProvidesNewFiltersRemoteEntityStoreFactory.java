/*
 * Supplies NewFiltersRemoteEntityStore by routing a NewFiltersRemoteEntityStoreImpl from its
 * provider through the module's providesNewFiltersRemoteEntityStore. Construction via create or
 * the constructor must come first. Each later get() call runs the provider, then the module
 * method, then a non-null check, and keeps no result between calls.
 */
package co.tallato.di.modules;

import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesNewFiltersRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory implements Factory<NewFiltersRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Queried afresh on every get(). Reuse of the implementation depends entirely on how this
   * provider is bound.
   */
  private final Provider<NewFiltersRemoteEntityStoreImpl> filtersRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<NewFiltersRemoteEntityStoreImpl> filtersRemoteEntityStoreProvider) {
    this.module = module;
    this.filtersRemoteEntityStoreProvider = filtersRemoteEntityStoreProvider;
  }

  /**
   * The provider is resolved before the module method runs, so a failure inside the provider
   * surfaces here before the module is touched.
   */
  @Override
  public NewFiltersRemoteEntityStore get() {
    return proxyProvidesNewFiltersRemoteEntityStore(module, filtersRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NewFiltersRemoteEntityStoreImpl> filtersRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory(module, filtersRemoteEntityStoreProvider);
  }

  public static NewFiltersRemoteEntityStore proxyProvidesNewFiltersRemoteEntityStore(RemoteEntityStoreModule instance, NewFiltersRemoteEntityStoreImpl filtersRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesNewFiltersRemoteEntityStore(filtersRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

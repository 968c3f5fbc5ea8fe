/*
 * Supplies a NewFiltersLocalEntityStore by pulling a NewFiltersLocalEntityStoreImpl from its
 * provider and routing it through the held LocalEntityStoreModule's
 * providersNewFiltersLocalEntityStore. The module's return value, once checked for null, is the
 * result of both get() and the static proxy. Constructing the factory only stores the two
 * references.
 */
package co.tallato.di.modules;

import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#providersNewFiltersLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory implements Factory<NewFiltersLocalEntityStore> {
  private final LocalEntityStoreModule module;
  /**
   * Asked for a value on each get(); no implementation instance is kept here.
   */
  private final Provider<NewFiltersLocalEntityStoreImpl> filtersLocalEntitiyStoreProvider;

  public LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<NewFiltersLocalEntityStoreImpl> filtersLocalEntitiyStoreProvider) {
    this.module = module;
    this.filtersLocalEntitiyStoreProvider = filtersLocalEntitiyStoreProvider;
  }

  @Override
  public NewFiltersLocalEntityStore get() {
    return proxyProvidersNewFiltersLocalEntityStore(module, filtersLocalEntitiyStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<NewFiltersLocalEntityStoreImpl> filtersLocalEntitiyStoreProvider) {
    return new LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory(module, filtersLocalEntitiyStoreProvider);
  }

  public static NewFiltersLocalEntityStore proxyProvidersNewFiltersLocalEntityStore(LocalEntityStoreModule instance, NewFiltersLocalEntityStoreImpl filtersLocalEntitiyStore) {
    // A null from the module is turned into a NullPointerException with this message, so code that
    // depends on the interface never gets null.
    return Preconditions.checkNotNull(instance.providersNewFiltersLocalEntityStore(filtersLocalEntitiyStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

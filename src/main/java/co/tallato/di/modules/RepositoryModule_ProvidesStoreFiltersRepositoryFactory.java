/*
 * Supplies the StoreFiltersRepository binding from a NewFiltersRepositoryImpl, imported from the
 * newStoreFilters data package, which is taken from its Provider and passed to
 * RepositoryModule.providesStoreFiltersRepository. get() routes through the static proxy, so both
 * paths share one null check. Each call repeats the lookup and the module call, with nothing
 * cached.
 */
package co.tallato.di.modules;

import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl;
import co.tallato.domain.repository.StoreFiltersRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesStoreFiltersRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesStoreFiltersRepositoryFactory implements Factory<StoreFiltersRepository> {
  private final RepositoryModule module;
  /**
   * Provider of NewFiltersRepositoryImpl, read on every get() call. The scope of its binding
   * decides whether repeat calls share an object.
   */
  private final Provider<NewFiltersRepositoryImpl> filtersRepositoryProvider;

  public RepositoryModule_ProvidesStoreFiltersRepositoryFactory(RepositoryModule module, Provider<NewFiltersRepositoryImpl> filtersRepositoryProvider) {
    this.module = module;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public StoreFiltersRepository get() {
    return proxyProvidesStoreFiltersRepository(module, filtersRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesStoreFiltersRepositoryFactory create(RepositoryModule module, Provider<NewFiltersRepositoryImpl> filtersRepositoryProvider) {
    return new RepositoryModule_ProvidesStoreFiltersRepositoryFactory(module, filtersRepositoryProvider);
  }

  public static StoreFiltersRepository proxyProvidesStoreFiltersRepository(RepositoryModule instance, NewFiltersRepositoryImpl filtersRepository) {
    // Throws NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(instance.providesStoreFiltersRepository(filtersRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

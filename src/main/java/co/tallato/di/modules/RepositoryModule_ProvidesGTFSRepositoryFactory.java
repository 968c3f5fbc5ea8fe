/*
 * Supplies a GTFSRepository by passing the GTFSRepositoryImpl from its Provider to
 * RepositoryModule.providesGTFSRepository. get() goes through the static proxy, which holds the
 * only null check. No instance is cached, so each call repeats the provider lookup and the module
 * call.
 */
package co.tallato.di.modules;

import co.tallato.data.schedules.GTFSRepositoryImpl;
import co.tallato.domain.repository.GTFSRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesGTFSRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesGTFSRepositoryFactory implements Factory<GTFSRepository> {
  private final RepositoryModule module;
  private final Provider<GTFSRepositoryImpl> gtfsRepositoryProvider;

  public RepositoryModule_ProvidesGTFSRepositoryFactory(RepositoryModule module, Provider<GTFSRepositoryImpl> gtfsRepositoryProvider) {
    this.module = module;
    this.gtfsRepositoryProvider = gtfsRepositoryProvider;
  }

  @Override
  public GTFSRepository get() {
    // Reads the provider afresh each time. Whether results repeat depends on the scope of the
    // GTFSRepositoryImpl binding.
    return proxyProvidesGTFSRepository(module, gtfsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesGTFSRepositoryFactory create(RepositoryModule module, Provider<GTFSRepositoryImpl> gtfsRepositoryProvider) {
    return new RepositoryModule_ProvidesGTFSRepositoryFactory(module, gtfsRepositoryProvider);
  }

  public static GTFSRepository proxyProvidesGTFSRepository(RepositoryModule instance, GTFSRepositoryImpl gtfsRepository) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providesGTFSRepository(gtfsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

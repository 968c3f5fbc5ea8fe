/*
 * Supplies ManageRepository by handing the ManageRepositoryImpl from its provider to the module's
 * manageRepository and returning the result once it is checked non-null. After construction, each
 * get() repeats that chain and caches nothing.
 */
package co.tallato.di.modules;

import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.domain.repository.ManageRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#manageRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ManageRepositoryFactory implements Factory<ManageRepository> {
  private final RepositoryModule module;
  /**
   * Queried on each get(); reuse of the implementation depends on this provider's binding.
   */
  private final Provider<ManageRepositoryImpl> manageRepositoryProvider;

  public RepositoryModule_ManageRepositoryFactory(RepositoryModule module, Provider<ManageRepositoryImpl> manageRepositoryProvider) {
    this.module = module;
    this.manageRepositoryProvider = manageRepositoryProvider;
  }

  /**
   * Provider first, module second: a failure while building the implementation is thrown before
   * the module runs.
   */
  @Override
  public ManageRepository get() {
    return proxyManageRepository(module, manageRepositoryProvider.get());
  }

  public static RepositoryModule_ManageRepositoryFactory create(RepositoryModule module, Provider<ManageRepositoryImpl> manageRepositoryProvider) {
    return new RepositoryModule_ManageRepositoryFactory(module, manageRepositoryProvider);
  }

  /**
   * A null from manageRepository throws NullPointerException with the message below.
   */
  public static ManageRepository proxyManageRepository(RepositoryModule instance, ManageRepositoryImpl manageRepository) {
    return Preconditions.checkNotNull(instance.manageRepository(manageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

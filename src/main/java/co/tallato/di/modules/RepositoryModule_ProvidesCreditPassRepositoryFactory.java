/*
 * Yields CreditPassRepository from a CreditPassRepositoryImpl taken from the provider and passed
 * to the module's providesCreditPassRepository. After create or the constructor, each get()
 * repeats that chain and rejects a null outcome.
 */
package co.tallato.di.modules;

import co.tallato.data.credit_pass.CreditPassRepositoryImpl;
import co.tallato.domain.repository.CreditPassRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesCreditPassRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesCreditPassRepositoryFactory implements Factory<CreditPassRepository> {
  /**
   * Not null-checked here; a null module only fails once get() calls its method.
   */
  private final RepositoryModule module;
  private final Provider<CreditPassRepositoryImpl> creditPassRepositoryProvider;

  public RepositoryModule_ProvidesCreditPassRepositoryFactory(RepositoryModule module, Provider<CreditPassRepositoryImpl> creditPassRepositoryProvider) {
    this.module = module;
    this.creditPassRepositoryProvider = creditPassRepositoryProvider;
  }

  @Override
  public CreditPassRepository get() {
    return proxyProvidesCreditPassRepository(module, creditPassRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesCreditPassRepositoryFactory create(RepositoryModule module, Provider<CreditPassRepositoryImpl> creditPassRepositoryProvider) {
    return new RepositoryModule_ProvidesCreditPassRepositoryFactory(module, creditPassRepositoryProvider);
  }

  /**
   * Other code can call this directly with its own implementation, skipping the provider but
   * keeping the non-null rule. A null becomes a NullPointerException.
   */
  public static CreditPassRepository proxyProvidesCreditPassRepository(RepositoryModule instance, CreditPassRepositoryImpl creditPassRepository) {
    return Preconditions.checkNotNull(instance.providesCreditPassRepository(creditPassRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

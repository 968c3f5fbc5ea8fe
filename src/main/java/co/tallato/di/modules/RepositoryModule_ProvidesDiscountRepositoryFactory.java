/*
 * Produces a DiscountRepository by fetching a DiscountRepositoryImpl from a Provider and passing
 * it to RepositoryModule.providesDiscountRepository. get() goes through the static proxy, so
 * instance calls and direct static calls share the same null check. No result is cached here, and
 * each get() repeats both steps.
 */
package co.tallato.di.modules;

import co.tallato.data.discount.DiscountRepositoryImpl;
import co.tallato.domain.repository.DiscountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesDiscountRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesDiscountRepositoryFactory implements Factory<DiscountRepository> {
  private final RepositoryModule module;
  private final Provider<DiscountRepositoryImpl> discountRepositoryProvider;

  public RepositoryModule_ProvidesDiscountRepositoryFactory(RepositoryModule module, Provider<DiscountRepositoryImpl> discountRepositoryProvider) {
    this.module = module;
    this.discountRepositoryProvider = discountRepositoryProvider;
  }

  @Override
  public DiscountRepository get() {
    // The provider is asked again on every call. Whether the same DiscountRepositoryImpl comes
    // back depends on the scope of its binding.
    return proxyProvidesDiscountRepository(module, discountRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesDiscountRepositoryFactory create(RepositoryModule module, Provider<DiscountRepositoryImpl> discountRepositoryProvider) {
    return new RepositoryModule_ProvidesDiscountRepositoryFactory(module, discountRepositoryProvider);
  }

  public static DiscountRepository proxyProvidesDiscountRepository(RepositoryModule instance, DiscountRepositoryImpl discountRepository) {
    // A null return from the module method becomes a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(instance.providesDiscountRepository(discountRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

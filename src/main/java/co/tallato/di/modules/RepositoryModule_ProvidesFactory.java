/*
 * Supplies a SubscriptionsRepository by taking a SubscriptionsRepositoryImpl from its Provider and
 * handing it to RepositoryModule.provides. The instance get() and the static proxyProvides share
 * one path, so the null check applies to both. Each get() asks the provider and calls the module
 * method again, and the factory keeps no copy.
 */
package co.tallato.di.modules;

import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl;
import co.tallato.domain.repository.SubscriptionsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#provides: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesFactory implements Factory<SubscriptionsRepository> {
  private final RepositoryModule module;
  private final Provider<SubscriptionsRepositoryImpl> subscriptionsRepositoryProvider;

  public RepositoryModule_ProvidesFactory(RepositoryModule module, Provider<SubscriptionsRepositoryImpl> subscriptionsRepositoryProvider) {
    this.module = module;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // The provider comes first because the module method needs the implementation as its only
    // argument.
    return proxyProvides(module, subscriptionsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesFactory create(RepositoryModule module, Provider<SubscriptionsRepositoryImpl> subscriptionsRepositoryProvider) {
    return new RepositoryModule_ProvidesFactory(module, subscriptionsRepositoryProvider);
  }

  public static SubscriptionsRepository proxyProvides(RepositoryModule instance, SubscriptionsRepositoryImpl subscriptionsRepository) {
    // Throws NullPointerException with this message when provides returns null.
    return Preconditions.checkNotNull(instance.provides(subscriptionsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

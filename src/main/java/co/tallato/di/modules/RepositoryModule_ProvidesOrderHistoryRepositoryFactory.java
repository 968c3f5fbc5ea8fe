/*
 * Supplies an OrderHistoryRepository by handing the OrderHistoryRepositoryImpl, imported from the
 * purchase_history data package, to RepositoryModule.providesOrderHistoryRepository. get() routes
 * through the static proxy, so the module call and the null check sit in one place. Each get()
 * fetches from the provider and calls the module again, and nothing is cached.
 */
package co.tallato.di.modules;

import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl;
import co.tallato.domain.repository.OrderHistoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesOrderHistoryRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesOrderHistoryRepositoryFactory implements Factory<OrderHistoryRepository> {
  private final RepositoryModule module;
  private final Provider<OrderHistoryRepositoryImpl> orderHistoryRepositoryProvider;

  public RepositoryModule_ProvidesOrderHistoryRepositoryFactory(RepositoryModule module, Provider<OrderHistoryRepositoryImpl> orderHistoryRepositoryProvider) {
    this.module = module;
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
  }

  @Override
  public OrderHistoryRepository get() {
    // The provider is read before the module call because its value is that call's argument.
    return proxyProvidesOrderHistoryRepository(module, orderHistoryRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesOrderHistoryRepositoryFactory create(RepositoryModule module, Provider<OrderHistoryRepositoryImpl> orderHistoryRepositoryProvider) {
    return new RepositoryModule_ProvidesOrderHistoryRepositoryFactory(module, orderHistoryRepositoryProvider);
  }

  public static OrderHistoryRepository proxyProvidesOrderHistoryRepository(RepositoryModule instance, OrderHistoryRepositoryImpl orderHistoryRepository) {
    // A null from the module method becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesOrderHistoryRepository(orderHistoryRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

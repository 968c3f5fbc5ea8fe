/*
 * Produces PaymentsRepository from a PaymentsRepositoryImpl. get() pulls the implementation from
 * the provider, passes it to the module's paymentsRepository, and returns the result once it is
 * checked non-null. Nothing is kept between calls.
 */
package co.tallato.di.modules;

import co.tallato.data.payments.PaymentsRepositoryImpl;
import co.tallato.domain.repository.PaymentsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#paymentsRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_PaymentsRepositoryFactory implements Factory<PaymentsRepository> {
  /**
   * The same module instance is used for every get(). A null here surfaces only when get() runs.
   */
  private final RepositoryModule module;
  private final Provider<PaymentsRepositoryImpl> paymentsRepositoryProvider;

  public RepositoryModule_PaymentsRepositoryFactory(RepositoryModule module, Provider<PaymentsRepositoryImpl> paymentsRepositoryProvider) {
    this.module = module;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public PaymentsRepository get() {
    return proxyPaymentsRepository(module, paymentsRepositoryProvider.get());
  }

  public static RepositoryModule_PaymentsRepositoryFactory create(RepositoryModule module, Provider<PaymentsRepositoryImpl> paymentsRepositoryProvider) {
    return new RepositoryModule_PaymentsRepositoryFactory(module, paymentsRepositoryProvider);
  }

  /**
   * Usable without a factory. A null result from the module becomes a NullPointerException.
   */
  public static PaymentsRepository proxyPaymentsRepository(RepositoryModule instance, PaymentsRepositoryImpl paymentsRepository) {
    return Preconditions.checkNotNull(instance.paymentsRepository(paymentsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

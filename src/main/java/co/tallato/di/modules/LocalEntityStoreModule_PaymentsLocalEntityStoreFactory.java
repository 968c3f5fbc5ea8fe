/*
 * Exposes a PaymentsLocalEntityStore by fetching a PaymentsLocalEntityStoreImpl from its provider
 * and handing it to the held LocalEntityStoreModule. The module's return value, checked for null,
 * is the result. The factory holds no state beyond the module and the provider, and constructing
 * it calls neither.
 */
package co.tallato.di.modules;

import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#paymentsLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_PaymentsLocalEntityStoreFactory implements Factory<PaymentsLocalEntityStore> {
  private final LocalEntityStoreModule module;
  private final Provider<PaymentsLocalEntityStoreImpl> paymentsLocalEntityStoreProvider;

  public LocalEntityStoreModule_PaymentsLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<PaymentsLocalEntityStoreImpl> paymentsLocalEntityStoreProvider) {
    this.module = module;
    this.paymentsLocalEntityStoreProvider = paymentsLocalEntityStoreProvider;
  }

  @Override
  public PaymentsLocalEntityStore get() {
    // The implementation is requested first, so if that provider throws, paymentsLocalEntityStore
    // is never called.
    return proxyPaymentsLocalEntityStore(module, paymentsLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_PaymentsLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<PaymentsLocalEntityStoreImpl> paymentsLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_PaymentsLocalEntityStoreFactory(module, paymentsLocalEntityStoreProvider);
  }

  public static PaymentsLocalEntityStore proxyPaymentsLocalEntityStore(LocalEntityStoreModule instance, PaymentsLocalEntityStoreImpl paymentsLocalEntityStore) {
    // Static so that code holding a module and an implementation can get the same null-checked
    // result without a factory; a null return throws NullPointerException.
    return Preconditions.checkNotNull(instance.paymentsLocalEntityStore(paymentsLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

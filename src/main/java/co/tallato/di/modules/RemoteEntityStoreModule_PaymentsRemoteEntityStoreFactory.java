/*
 * Supplies a PaymentsRemoteEntityStore by passing the PaymentsRemoteEntityStoreImpl from its
 * provider through the module method, then rejecting a null result. get gathers the Impl and
 * defers to the static proxy, so both paths share the same null check.
 */
package co.tallato.di.modules;

import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#paymentsRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory implements Factory<PaymentsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Asked afresh on every get; whether one Impl is reused depends on how this provider was built.
   */
  private final Provider<PaymentsRemoteEntityStoreImpl> paymentsRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<PaymentsRemoteEntityStoreImpl> paymentsRemoteEntityStoreProvider) {
    this.module = module;
    this.paymentsRemoteEntityStoreProvider = paymentsRemoteEntityStoreProvider;
  }

  @Override
  public PaymentsRemoteEntityStore get() {
    return proxyPaymentsRemoteEntityStore(module, paymentsRemoteEntityStoreProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; both keep the module and provider as given.
   */
  public static RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<PaymentsRemoteEntityStoreImpl> paymentsRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory(module, paymentsRemoteEntityStoreProvider);
  }

  /**
   * A null from the module method throws NullPointerException with the message below.
   */
  public static PaymentsRemoteEntityStore proxyPaymentsRemoteEntityStore(RemoteEntityStoreModule instance, PaymentsRemoteEntityStoreImpl paymentsRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.paymentsRemoteEntityStore(paymentsRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

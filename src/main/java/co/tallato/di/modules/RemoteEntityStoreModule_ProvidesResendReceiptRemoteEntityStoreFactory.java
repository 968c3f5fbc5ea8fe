/*
 * Supplies ResendReceiptRemoteEntityStore by passing a ResendReceiptRemoteRemoteEntityStoreImpl,
 * obtained from the provider, through the module's providesResendReceiptRemoteEntityStore. The two
 * fields are set once. Every get() then resolves the provider, calls the module, and applies a
 * non-null check before returning.
 */
package co.tallato.di.modules;

import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesResendReceiptRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory implements Factory<ResendReceiptRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Typed to ResendReceiptRemoteRemoteEntityStoreImpl, so the module method's parameter must
   * accept that type for get() to compile.
   */
  private final Provider<ResendReceiptRemoteRemoteEntityStoreImpl> resendReceiptRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<ResendReceiptRemoteRemoteEntityStoreImpl> resendReceiptRemoteEntityStoreProvider) {
    this.module = module;
    this.resendReceiptRemoteEntityStoreProvider = resendReceiptRemoteEntityStoreProvider;
  }

  /**
   * Each call asks the provider again, so the factory itself never caches the store it returns.
   */
  @Override
  public ResendReceiptRemoteEntityStore get() {
    return proxyProvidesResendReceiptRemoteEntityStore(module, resendReceiptRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<ResendReceiptRemoteRemoteEntityStoreImpl> resendReceiptRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory(module, resendReceiptRemoteEntityStoreProvider);
  }

  /**
   * Works without a factory instance. A null from the module becomes a NullPointerException with
   * the message below.
   */
  public static ResendReceiptRemoteEntityStore proxyProvidesResendReceiptRemoteEntityStore(RemoteEntityStoreModule instance, ResendReceiptRemoteRemoteEntityStoreImpl resendReceiptRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesResendReceiptRemoteEntityStore(resendReceiptRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

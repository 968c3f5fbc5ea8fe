/*
 * Wraps LocalEntityStoreModule.providesTransferPassLocalEntityStore so a
 * TransferPassLocalEntityStore can be had on request, fed by a provider of
 * TransferPassLocalEntityStoreImpl. The get method fetches the implementation, hands it to the
 * module and rejects null. The static proxy does the same with arguments supplied directly instead
 * of the stored provider and module.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory
    implements Factory<TransferPassLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Called once per get.
   */
  private final Provider<TransferPassLocalEntityStoreImpl> transferPassLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory(LocalEntityStoreModule module,
      Provider<TransferPassLocalEntityStoreImpl> transferPassLocalEntityStoreProvider) {
    this.module = module;
    this.transferPassLocalEntityStoreProvider = transferPassLocalEntityStoreProvider;
  }

  @Override
  public TransferPassLocalEntityStore get() {
    // Every call repeats the provider and module calls with nothing remembered. A null module
    // result raises NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesTransferPassLocalEntityStore(transferPassLocalEntityStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory create(LocalEntityStoreModule module,
      Provider<TransferPassLocalEntityStoreImpl> transferPassLocalEntityStoreProvider) {
    // Has the same effect as calling the constructor; it only stores the two arguments.
    return new LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory(module, transferPassLocalEntityStoreProvider);
  }

  /** Proxies {@link LocalEntityStoreModule#providesTransferPassLocalEntityStore(TransferPassLocalEntityStoreImpl)}. */
  public static TransferPassLocalEntityStore proxyProvidesTransferPassLocalEntityStore(LocalEntityStoreModule instance,
      TransferPassLocalEntityStoreImpl transferPassLocalEntityStore) {
    return Preconditions.checkNotNull(
        instance.providesTransferPassLocalEntityStore(transferPassLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

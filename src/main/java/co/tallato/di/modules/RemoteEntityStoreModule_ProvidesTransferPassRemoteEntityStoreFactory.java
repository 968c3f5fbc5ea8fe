/*
 * Provides TransferPassRemoteEntityStore by taking a TransferPassRemoteEntityStoreImpl from its
 * provider and passing it to the module's providesTransferPassRemoteEntityStore. Construct it
 * through create or the constructor, then call get(). Each call repeats the provider, the module
 * method and the null check, and keeps no result.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesTransferPassRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory implements Factory<TransferPassRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Looked up inside get(), so each request for the store triggers one provider call.
   */
  private final Provider<TransferPassRemoteEntityStoreImpl> transferPassRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<TransferPassRemoteEntityStoreImpl> transferPassRemoteEntityStoreProvider) {
    this.module = module;
    this.transferPassRemoteEntityStoreProvider = transferPassRemoteEntityStoreProvider;
  }

  /**
   * Traced: get() takes an implementation from the provider, the module returns a store for it,
   * and that store is returned only if it is non-null.
   */
  @Override
  public TransferPassRemoteEntityStore get() {
    return proxyProvidesTransferPassRemoteEntityStore(module, transferPassRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<TransferPassRemoteEntityStoreImpl> transferPassRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory(module, transferPassRemoteEntityStoreProvider);
  }

  /**
   * Also usable without a factory, keeping the same non-null rule.
   */
  public static TransferPassRemoteEntityStore proxyProvidesTransferPassRemoteEntityStore(RemoteEntityStoreModule instance, TransferPassRemoteEntityStoreImpl transferPassRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesTransferPassRemoteEntityStore(transferPassRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds VoucherRedeemRepositoryImpl objects for Dagger by pairing a NetworkManager with the
 * voucher-redeem remote and local entity stores. Building the factory resolves nothing; create and
 * the constructor just keep the three providers. Each get resolves them and constructs a separate
 * repository, so any sharing of the dependencies comes from the providers themselves.
 */
package co.tallato.data.voucher_redeem;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VoucherRedeemRepositoryImpl_Factory implements Factory<VoucherRedeemRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<VoucherRedeemRemoteEntityStore> remoteEntityStoreProvider;
  private final Provider<VoucherRedeemLocalEntityStore> localEntityStoreProvider;

  public VoucherRedeemRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<VoucherRedeemRemoteEntityStore> remoteEntityStoreProvider, Provider<VoucherRedeemLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public VoucherRedeemRepositoryImpl get() {
    // The three values are fetched left to right and passed in the repository constructor's order:
    // network manager, remote store, local store.
    return new VoucherRedeemRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static VoucherRedeemRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<VoucherRedeemRemoteEntityStore> remoteEntityStoreProvider, Provider<VoucherRedeemLocalEntityStore> localEntityStoreProvider) {
    return new VoucherRedeemRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}

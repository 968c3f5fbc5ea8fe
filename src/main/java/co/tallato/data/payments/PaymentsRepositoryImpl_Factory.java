/*
 * Builds PaymentsRepositoryImpl for injection from providers of the network manager, the remote
 * payments store and the local payments store.
 */
package co.tallato.data.payments;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  /**
   * Gives the repository its isNetworkAvailable check.
   */
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<PaymentsRemoteEntityStore> remoteStoreProvider;
  /**
   * The local payments store type is an empty marker interface with no calls.
   */
  private final Provider<PaymentsLocalEntityStore> localStoreProvider;

  public PaymentsRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<PaymentsRemoteEntityStore> remoteStoreProvider, Provider<PaymentsLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public PaymentsRepositoryImpl get() {
    // Makes a new repository per call, built from fresh provider reads in constructor order:
    // network, remote, local.
    return new PaymentsRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  /**
   * Only keeps the providers; nothing is read here.
   */
  public static PaymentsRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<PaymentsRemoteEntityStore> remoteStoreProvider, Provider<PaymentsLocalEntityStore> localStoreProvider) {
    return new PaymentsRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}

/*
 * Builds SecurityQuestionRepositoryImpl for injection from providers of the network manager, the
 * remote security question store and the local one.
 */
package co.tallato.data.securityquestions;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecurityQuestionRepositoryImpl_Factory implements Factory<SecurityQuestionRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<SecurityQuestionRemoteEntityStore> remoteStoreProvider;
  /**
   * Its type is an empty marker interface, so the repository gets no local calls through it.
   */
  private final Provider<SecurityQuestionLocalEntityStore> localStoreProvider;

  public SecurityQuestionRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<SecurityQuestionRemoteEntityStore> remoteStoreProvider, Provider<SecurityQuestionLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public SecurityQuestionRepositoryImpl get() {
    // Every call reads each provider again and builds a new repository. Arguments go in
    // constructor order: network manager, remote store, local store.
    return new SecurityQuestionRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  /**
   * Only holds the providers; nothing is read until get.
   */
  public static SecurityQuestionRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<SecurityQuestionRemoteEntityStore> remoteStoreProvider, Provider<SecurityQuestionLocalEntityStore> localStoreProvider) {
    return new SecurityQuestionRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}

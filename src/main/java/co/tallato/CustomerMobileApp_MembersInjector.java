/*
 * Dagger members injector that fills the networkManager and confHelper fields of a
 * CustomerMobileApp. injectMembers fetches one instance from each provider at call time and
 * assigns them in a fixed order, network manager first. Each static inject method assigns a single
 * field and can also be called on its own.
 */
package co.tallato;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerMobileApp_MembersInjector implements MembersInjector<CustomerMobileApp> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public CustomerMobileApp_MembersInjector(Provider<NetworkManager> networkManagerProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * create only wraps the constructor, and both providers stay unresolved until injection.
   */
  public static MembersInjector<CustomerMobileApp> create(
      Provider<NetworkManager> networkManagerProvider, Provider<ConfHelper> confHelperProvider) {
    return new CustomerMobileApp_MembersInjector(networkManagerProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(CustomerMobileApp instance) {
    // Each provider's get runs on every injectMembers call, so whether instances are shared
    // depends on the provider, not on this class.
    injectNetworkManager(instance, networkManagerProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectNetworkManager(CustomerMobileApp instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectConfHelper(CustomerMobileApp instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

/*
 * Assigns the presenter's package-visible bmNetwork field from a provider; injectMembers asks the
 * provider for a value on each call and hands it to the static setter.
 */
package co.tallato.payment_methods;

import co.tallato.sdk.network_impl.BMNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsPresenter_MembersInjector implements MembersInjector<PaymentMethodsPresenter> {
  private final Provider<BMNetwork> bmNetworkProvider;

  public PaymentMethodsPresenter_MembersInjector(Provider<BMNetwork> bmNetworkProvider) {
    this.bmNetworkProvider = bmNetworkProvider;
  }

  public static MembersInjector<PaymentMethodsPresenter> create(
      Provider<BMNetwork> bmNetworkProvider) {
    return new PaymentMethodsPresenter_MembersInjector(bmNetworkProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsPresenter instance) {
    injectBmNetwork(instance, bmNetworkProvider.get());
  }

  /**
   * Static form lets a caller assign the field with an instance it already holds, without going
   * through the provider.
   */
  public static void injectBmNetwork(
      PaymentMethodsPresenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }
}

/*
 * Injects an RxUtils and a ConfHelper into a PaymentMethodsFragment. The RxUtils and one
 * ConfHelper go into the BaseMvpFragment part through its injector's helpers. A second ConfHelper
 * goes into the confHelper field that PaymentMethodsFragment sets through this class's own helper.
 */
package co.tallato.payment_methods;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsFragment_MembersInjector implements MembersInjector<PaymentMethodsFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public PaymentMethodsFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<PaymentMethodsFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new PaymentMethodsFragment_MembersInjector(rxUtilsProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // This assignment targets the fragment's own confHelper field. It calls get() again instead of
    // reusing the value from the line above, so the two fields hold the same object only if the
    // provider returns the same one each time.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(PaymentMethodsFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

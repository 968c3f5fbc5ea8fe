/*
 * Sets the ConfHelper field of a PaymentMethodOrderComparator from the stored provider when
 * injectMembers runs. The comparator is filled after it is constructed, so this field stays unset
 * until injection has run on that instance.
 */
package co.tallato.payment_methods;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodOrderComparator_MembersInjector implements MembersInjector<PaymentMethodOrderComparator> {
  private final Provider<ConfHelper> confHelperProvider;

  public PaymentMethodOrderComparator_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<PaymentMethodOrderComparator> create(
      Provider<ConfHelper> confHelperProvider) {
    return new PaymentMethodOrderComparator_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(PaymentMethodOrderComparator instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(PaymentMethodOrderComparator instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

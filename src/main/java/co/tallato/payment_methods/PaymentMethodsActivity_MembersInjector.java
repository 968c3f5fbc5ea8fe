/*
 * Fills the two injectable fields of a PaymentMethodsActivity, both of them inherited. The
 * analytics adapter is set through BaseActivity_MembersInjector and the ConfHelper through
 * MasterActivity_MembersInjector. injectMembers fetches each value from its provider and passes it
 * to the helper of the class that owns the field. This class has no static helpers of its own
 * because it sets no field declared on PaymentMethodsActivity.
 */
package co.tallato.payment_methods;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsActivity_MembersInjector implements MembersInjector<PaymentMethodsActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public PaymentMethodsActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<PaymentMethodsActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new PaymentMethodsActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsActivity instance) {
    // The BaseActivity field is set before the MasterActivity field.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
  }
}

package co.tallato.addPaymentMethods;

import co.tallato.analytics.AnalyticsPlatformAdapter;

/**
 * Sets AddPaymentMethodsFragment's own injected fields; the component sets those of BaseMvvmFragment through
 * BaseMvvmFragment_MembersInjector.
 */
public final class AddPaymentMethodsFragment_MembersInjector {

  private AddPaymentMethodsFragment_MembersInjector() {
  }

  public static void injectAnalyticsPlatformAdapter(AddPaymentMethodsFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

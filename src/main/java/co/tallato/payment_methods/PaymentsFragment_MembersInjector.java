/*
 * Fills PaymentsFragment's injected fields from four providers. RxUtils and ConfHelper are set
 * through the base fragment's injector, while the presenter and analytics adapter are assigned
 * directly to the fragment's own fields. Each injectMembers call asks every provider for a value,
 * so whether the fragment gets a shared or a new instance depends on how each provider is bound.
 */
package co.tallato.payment_methods;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsFragment_MembersInjector implements MembersInjector<PaymentsFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Payments.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public PaymentsFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Payments.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<PaymentsFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Payments.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new PaymentsFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(PaymentsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Writes the field directly, so PaymentsFragment.presenter must stay non-private and in this
   * package for this to compile.
   */
  public static void injectPresenter(PaymentsFragment instance, Payments.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct field write as injectPresenter, for the analytics adapter.
   */
  public static void injectAnalyticsPlatformAdapter(PaymentsFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

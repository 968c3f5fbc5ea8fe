/*
 * Fills the four injectable fields of a VoucherCodeFragment. RxUtils and ConfHelper belong to
 * BaseMvpFragment and are set through BaseMvpFragment_MembersInjector. The presenter and analytics
 * adapter are written straight into the fragment's package-visible fields. Each provider is asked
 * for a value on every injectMembers call, so the fragment gets whatever VoucherCode.Presenter and
 * adapter instances the bindings behind those providers supply.
 */
package co.tallato.authentication.voucher_code;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherCodeFragment_MembersInjector implements MembersInjector<VoucherCodeFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<VoucherCode.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public VoucherCodeFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<VoucherCode.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<VoucherCodeFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<VoucherCode.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new VoucherCodeFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(VoucherCodeFragment instance) {
    // Order is base fields first, then presenter, then analytics; if a provider throws, the later
    // fields stay null.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Public and static so a single field can be set without an injector instance; no null check is
   * made on the value.
   */
  public static void injectPresenter(VoucherCodeFragment instance,
      VoucherCode.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct, unchecked field write as injectPresenter, for the analytics adapter.
   */
  public static void injectAnalyticsPlatformAdapter(VoucherCodeFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

/*
 * Fills the injectable fields of a VoucherRedeemFragment from four providers. create and the
 * constructor only store the providers; nothing is fetched until injectMembers runs, and it calls
 * get() on each provider once per call. The config and Rx helpers go into fields declared by
 * BaseMvvmFragment through that class's static injectors. The preferences and analytics adapter
 * are written straight into the fragment's own fields by the two static helpers here.
 */
package co.tallato.voucher_redeem;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherRedeemFragment_MembersInjector implements MembersInjector<VoucherRedeemFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<SharedPreferences> preferenceProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public VoucherRedeemFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<SharedPreferences> preferenceProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.preferenceProvider = preferenceProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<VoucherRedeemFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<SharedPreferences> preferenceProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new VoucherRedeemFragment_MembersInjector(confHelperProvider, rxUtilsProvider,
        preferenceProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * Base-class fields are filled before the fragment's own. If a provider throws, the fields after
   * it stay unset.
   */
  @Override
  public void injectMembers(VoucherRedeemFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static, so code holding an already built fragment can set the field without an injector
   * instance.
   */
  public static void injectPreference(VoucherRedeemFragment instance,
      SharedPreferences preference) {
    instance.preference = preference;
  }

  public static void injectAnalyticsPlatformAdapter(VoucherRedeemFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

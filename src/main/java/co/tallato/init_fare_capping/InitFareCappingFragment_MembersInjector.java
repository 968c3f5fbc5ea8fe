/*
 * Injects an InitFareCappingFragment whose fields are declared in three places. ConfHelper and
 * RxUtils go through the base MVVM fragment setters. SharedPreferences goes through the info-menu
 * base fragment setter. An AnalyticsPlatformAdapter goes into a field on the fragment itself. Each
 * injectMembers call reads one value from each of the four providers held since construction.
 */
package co.tallato.init_fare_capping;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.InfoMenuBaseFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitFareCappingFragment_MembersInjector implements MembersInjector<InitFareCappingFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  /**
   * Argument order is ConfHelper, RxUtils, SharedPreferences, analytics adapter; create() passes
   * them through in that order.
   */
  public InitFareCappingFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<InitFareCappingFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new InitFareCappingFragment_MembersInjector(confHelperProvider, rxUtilsProvider, sharedPreferencesProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(InitFareCappingFragment instance) {
    // Setters run from the most general class to the most specific, ending with the fragment's own
    // analytics field.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(InitFareCappingFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // This setter is public and static, so other code can set the adapter without touching the
    // other three fields; a null adapter is stored as is.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

/*
 * Fills the injectable fields of an already constructed AutoloadFragment from three providers.
 * Each injectMembers call asks every provider for one value. It hands the configuration helper and
 * Rx helper to the base fragment's static injectors, then writes the analytics adapter itself, so
 * base-class fields are set before the subclass field.
 */
package co.tallato.autoload;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoloadFragment_MembersInjector implements MembersInjector<AutoloadFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public AutoloadFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<AutoloadFragment> create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new AutoloadFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * Nothing here checks for null: whatever each provider returns is stored as is, and a second
   * call overwrites all three fields with whatever the providers give at that moment.
   */
  @Override
  public void injectMembers(AutoloadFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Being public and static, it can set this one field without building an injector; the direct
   * assignment means the field cannot be private to AutoloadFragment.
   */
  public static void injectAnalyticsPlatformAdapter(AutoloadFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

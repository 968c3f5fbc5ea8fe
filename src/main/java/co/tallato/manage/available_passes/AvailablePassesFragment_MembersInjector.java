/*
 * Fills the injectable fields of an AvailablePassesFragment. The config helper and Rx utilities
 * declared on the base MVVM fragment are set through that base class's injector. The analytics
 * adapter is set by this class's own static method.
 */
package co.tallato.manage.available_passes;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailablePassesFragment_MembersInjector implements MembersInjector<AvailablePassesFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public AvailablePassesFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<AvailablePassesFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new AvailablePassesFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(AvailablePassesFragment instance) {
    // Base-class fields are set before the subclass field, with one value drawn from each provider
    // per call.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so analyticsPlatformAdapter on the fragment must stay visible to
   * this package; being static, it needs no injector instance and can be called on its own.
   */
  public static void injectAnalyticsPlatformAdapter(AvailablePassesFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

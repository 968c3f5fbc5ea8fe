/*
 * Fills the injectable fields of a NotificationDetailFragmentNew from three Providers held since
 * construction. injectMembers asks each Provider for a value at call time. It hands the ConfHelper
 * and RxUtils values to the base fragment's injector and sets the analytics adapter itself, so the
 * base-class fields are written before the subclass field.
 */
package co.tallato.appnotification;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailFragmentNew_MembersInjector
    implements MembersInjector<NotificationDetailFragmentNew> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NotificationDetailFragmentNew_MembersInjector(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<NotificationDetailFragmentNew> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new NotificationDetailFragmentNew_MembersInjector(
        confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * Every call fetches values from the Providers anew, so whether fragments share these objects
   * depends on how the Providers are scoped.
   */
  @Override
  public void injectMembers(NotificationDetailFragmentNew instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static, so a caller holding an adapter can set the package-visible field without building the
   * injector; the argument is assigned as is, null included.
   */
  public static void injectAnalyticsPlatformAdapter(
      NotificationDetailFragmentNew instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

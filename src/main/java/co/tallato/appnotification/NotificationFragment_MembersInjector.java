/*
 * Injects a NotificationFragment's dependencies from three stored Providers. Nothing is resolved
 * until injectMembers runs. At that point the ConfHelper and RxUtils values go through the base
 * fragment's static injectors, and the analytics adapter is then assigned to the fragment's own
 * field, so base fields are set first.
 */
package co.tallato.appnotification;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector
    implements MembersInjector<NotificationFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NotificationFragment_MembersInjector(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new NotificationFragment_MembersInjector(
        confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * A second call on the same fragment overwrites all three fields with whatever the Providers
   * return then.
   */
  @Override
  public void injectMembers(NotificationFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Writes the analytics field directly with no checks, so it can be reused by callers that
   * already hold an adapter.
   */
  public static void injectAnalyticsPlatformAdapter(
      NotificationFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

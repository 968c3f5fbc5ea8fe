/*
 * Fills the injectable fields of a NotificationSettingsFragment from three Dagger providers. The
 * ConfHelper and the RxUtils belong to the BaseMvvmFragment part of the object, and the
 * AnalyticsPlatformAdapter belongs to the fragment itself. create and the constructor only store
 * the providers, and nothing is fetched from them at that point. Each injectMembers call asks
 * every provider once and writes the results into the instance it is given.
 */
package co.tallato.notification_settings;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NotificationSettingsFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new NotificationSettingsFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // Fields declared on the base fragment are set first, through that class's own injector
    // helpers, and the fragment's own field is set last.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static so that code holding only an instance and a value can set this field without a members
   * injector; it overwrites any earlier value.
   */
  public static void injectAnalyticsPlatformAdapter(NotificationSettingsFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

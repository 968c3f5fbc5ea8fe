/*
 * Builds NotificationViewModel instances from five Providers supplied at construction. Each get
 * call resolves every Provider once and passes the results to the constructor in a fixed order:
 * configuration helper, Application, notification-fetching use case, mark-as-read use case,
 * analytics adapter. Nothing is cached here, so each get yields a new view model.
 */
package co.tallato.appnotification;

import android.app.Application;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.domain.interactor.notification.GetNotificationsUseCase;
import co.tallato.domain.interactor.notification.MarkNotificationAsReadUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<MarkNotificationAsReadUseCase> markNotificationAsReadProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NotificationViewModel_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<Application> applicationProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<MarkNotificationAsReadUseCase> markNotificationAsReadProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.applicationProvider = applicationProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.markNotificationAsReadProvider = markNotificationAsReadProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * The argument order has to match the NotificationViewModel constructor's parameters; all five
   * types differ, so a mismatch would not compile. Any Provider failure during get propagates
   * before the view model is built.
   */
  @Override
  public NotificationViewModel get() {
    return new NotificationViewModel(
        confHelperProvider.get(),
        applicationProvider.get(),
        getNotificationsUseCaseProvider.get(),
        markNotificationAsReadProvider.get(),
        analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static equivalent of the constructor: the Providers are stored, not resolved, so no dependency
   * is fetched until get is called.
   */
  public static NotificationViewModel_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<Application> applicationProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<MarkNotificationAsReadUseCase> markNotificationAsReadProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new NotificationViewModel_Factory(
        confHelperProvider,
        applicationProvider,
        getNotificationsUseCaseProvider,
        markNotificationAsReadProvider,
        analyticsPlatformAdapterProvider);
  }
}

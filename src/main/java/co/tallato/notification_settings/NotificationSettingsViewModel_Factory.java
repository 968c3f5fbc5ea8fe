/*
 * Builds NotificationSettingsViewModel instances for Dagger. get creates the view model with its
 * no-argument constructor and then fills its fields in two stages. The Application and the two
 * coroutine scopes, which belong to the BaseViewModel part, go through
 * BaseViewModel_MembersInjector. The two notification-settings use cases go through
 * NotificationSettingsViewModel_MembersInjector. Because the object is built empty and filled
 * afterwards, none of these fields are set while its constructor runs.
 */
package co.tallato.notification_settings;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettingsUseCase;
import co.tallato.domain.interactor.notification_settings.UpdateNotificationPermissionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  /**
   * Both scopes have the same type, CoroutineScope, so only the order of the constructor arguments
   * tells the I/O provider from the UI provider; swapping them would swap the two scopes without
   * any type error.
   */
  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<GetNotificationSettingsUseCase> getNotificationSettingsUseCaseProvider;

  private final Provider<UpdateNotificationPermissionsUseCase> updateNotificationPermissionsUseCaseProvider;

  public NotificationSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<GetNotificationSettingsUseCase> getNotificationSettingsUseCaseProvider,
      Provider<UpdateNotificationPermissionsUseCase> updateNotificationPermissionsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.getNotificationSettingsUseCaseProvider = getNotificationSettingsUseCaseProvider;
    this.updateNotificationPermissionsUseCaseProvider = updateNotificationPermissionsUseCaseProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Each call returns a new instance and asks every provider once; whether the fetched values
    // are shared with other objects depends on how those providers are scoped.
    NotificationSettingsViewModel instance = newNotificationSettingsViewModel();
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    NotificationSettingsViewModel_MembersInjector.injectGetNotificationSettingsUseCase(instance, getNotificationSettingsUseCaseProvider.get());
    NotificationSettingsViewModel_MembersInjector.injectUpdateNotificationPermissionsUseCase(instance, updateNotificationPermissionsUseCaseProvider.get());
    return instance;
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider,
      Provider<GetNotificationSettingsUseCase> getNotificationSettingsUseCaseProvider,
      Provider<UpdateNotificationPermissionsUseCase> updateNotificationPermissionsUseCaseProvider) {
    return new NotificationSettingsViewModel_Factory(applicationProvider, ioScopeProvider, uiScopeProvider, getNotificationSettingsUseCaseProvider, updateNotificationPermissionsUseCaseProvider);
  }

  /**
   * Kept separate from get so that the bare construction step can be called on its own, leaving
   * every injected field unset.
   */
  public static NotificationSettingsViewModel newNotificationSettingsViewModel() {
    return new NotificationSettingsViewModel();
  }
}

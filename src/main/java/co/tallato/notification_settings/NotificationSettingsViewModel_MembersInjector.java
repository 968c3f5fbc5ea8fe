/*
 * Injects the same five dependencies into an already built NotificationSettingsViewModel that
 * NotificationSettingsViewModel_Factory sets when it builds one itself. injectMembers fills the
 * Application and the I/O and UI coroutine scopes through BaseViewModel_MembersInjector. It then
 * fills the two use cases through this class's static helpers. The factory calls those same
 * helpers, so both paths leave the same fields set.
 */
package co.tallato.notification_settings;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettingsUseCase;
import co.tallato.domain.interactor.notification_settings.UpdateNotificationPermissionsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationSettingsViewModel_MembersInjector implements MembersInjector<NotificationSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * ioScopeProvider and uiScopeProvider share one type, so only the argument order in the
   * constructor and in create keeps them from being swapped.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<GetNotificationSettingsUseCase> getNotificationSettingsUseCaseProvider;

  private final Provider<UpdateNotificationPermissionsUseCase> updateNotificationPermissionsUseCaseProvider;

  public NotificationSettingsViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<GetNotificationSettingsUseCase> getNotificationSettingsUseCaseProvider,
      Provider<UpdateNotificationPermissionsUseCase> updateNotificationPermissionsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.getNotificationSettingsUseCaseProvider = getNotificationSettingsUseCaseProvider;
    this.updateNotificationPermissionsUseCaseProvider = updateNotificationPermissionsUseCaseProvider;
  }

  public static MembersInjector<NotificationSettingsViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider,
      Provider<GetNotificationSettingsUseCase> getNotificationSettingsUseCaseProvider,
      Provider<UpdateNotificationPermissionsUseCase> updateNotificationPermissionsUseCaseProvider) {
    return new NotificationSettingsViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider, getNotificationSettingsUseCaseProvider, updateNotificationPermissionsUseCaseProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsViewModel instance) {
    // Base-class fields are written first. Each provider is asked once per call, so injecting the
    // same object twice replaces every field with newly fetched values.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    injectGetNotificationSettingsUseCase(instance, getNotificationSettingsUseCaseProvider.get());
    injectUpdateNotificationPermissionsUseCase(instance, updateNotificationPermissionsUseCaseProvider.get());
  }

  /**
   * Static so that the factory can set this field on an instance it created without holding a
   * members injector; it assigns whatever it is given, null included, and overwrites any earlier
   * value.
   */
  public static void injectGetNotificationSettingsUseCase(NotificationSettingsViewModel instance,
      GetNotificationSettingsUseCase getNotificationSettingsUseCase) {
    instance.getNotificationSettingsUseCase = getNotificationSettingsUseCase;
  }

  /**
   * Used by both injectMembers and the factory, with the same plain assignment as the helper
   * above.
   */
  public static void injectUpdateNotificationPermissionsUseCase(NotificationSettingsViewModel instance,
      UpdateNotificationPermissionsUseCase updateNotificationPermissionsUseCase) {
    instance.updateNotificationPermissionsUseCase = updateNotificationPermissionsUseCase;
  }
}

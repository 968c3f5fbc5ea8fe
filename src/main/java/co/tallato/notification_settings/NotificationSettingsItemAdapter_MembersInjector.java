/*
 * Sets the ConfHelper field of a NotificationSettingsItemAdapter. The provider is stored at
 * construction, and each injectMembers call fetches a value from it and passes it to
 * injectConfHelper. Callers can also use injectConfHelper directly with their own value.
 */
package co.tallato.notification_settings;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsItemAdapter_MembersInjector implements MembersInjector<NotificationSettingsItemAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public NotificationSettingsItemAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<NotificationSettingsItemAdapter> create(
      Provider<ConfHelper> confHelperProvider) {
    return new NotificationSettingsItemAdapter_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsItemAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(NotificationSettingsItemAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

/*
 * Builds NotificationSettingsLocalEntityStoreImpl, which takes no arguments, for dependency
 * injection.
 */
package co.tallato.data.notification_settings.local;

import dagger.internal.Factory;

public final class NotificationSettingsLocalEntityStoreImpl_Factory implements Factory<NotificationSettingsLocalEntityStoreImpl> {
  private static final NotificationSettingsLocalEntityStoreImpl_Factory INSTANCE = new NotificationSettingsLocalEntityStoreImpl_Factory();

  @Override
  public NotificationSettingsLocalEntityStoreImpl get() {
    return new NotificationSettingsLocalEntityStoreImpl();
  }

  /**
   * One static instance serves every caller, while each get still makes a new store.
   */
  public static NotificationSettingsLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

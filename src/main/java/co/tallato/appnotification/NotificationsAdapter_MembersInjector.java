/*
 * Sets the single ConfHelper field of a NotificationsAdapter from a Provider, which is resolved
 * each time injectMembers runs.
 */
package co.tallato.appnotification;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsAdapter_MembersInjector
    implements MembersInjector<NotificationsAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public NotificationsAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<NotificationsAdapter> create(
      Provider<ConfHelper> confHelperProvider) {
    return new NotificationsAdapter_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(NotificationsAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Can be called on its own to assign a ConfHelper already at hand; it writes the field directly
   * with no checks.
   */
  public static void injectConfHelper(NotificationsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

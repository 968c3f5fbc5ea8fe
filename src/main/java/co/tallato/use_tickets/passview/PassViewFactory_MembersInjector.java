/*
 * Dagger members injector for PassViewFactory, reached from its init block. injectMembers takes a
 * ConfHelper from the provider and sets the factory's lateinit confHelper, which has to happen
 * before bindRows reads it.
 */
package co.tallato.use_tickets.passview;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.tallato.helpers.ConfHelper;

/** Sets the injected fields of a PassViewFactory that already exists. */
public final class PassViewFactory_MembersInjector implements MembersInjector<PassViewFactory> {
  private final Provider<ConfHelper> confHelperProvider;

  public PassViewFactory_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<PassViewFactory> create(Provider<ConfHelper> confHelperProvider) {
    return new PassViewFactory_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(PassViewFactory instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Sets the field from a value the caller passes in, with no provider involved.
   */
  public static void injectConfHelper(PassViewFactory instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

/*
 * Sets the confHelper field on an OriginDestinationSpinnerAdapter that already exists, taking the
 * value from a ConfHelper provider at injection time.
 */
package co.tallato.schedules;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OriginDestinationSpinnerAdapter_MembersInjector implements MembersInjector<OriginDestinationSpinnerAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public OriginDestinationSpinnerAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<OriginDestinationSpinnerAdapter> create(
      Provider<ConfHelper> confHelperProvider) {
    return new OriginDestinationSpinnerAdapter_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(OriginDestinationSpinnerAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Writes the field directly, so confHelper must not be private and must stay visible within
   * co.tallato.schedules; callers can also use this static setter without a provider.
   */
  public static void injectConfHelper(OriginDestinationSpinnerAdapter instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

/*
 * Sets the ConfHelper field of an existing DatePickerFragment, asking the provider again on each
 * injectMembers call.
 */
package co.tallato.formly.adapterdelegates;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerFragment_MembersInjector implements MembersInjector<DatePickerFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  public DatePickerFragment_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<DatePickerFragment> create(
      Provider<ConfHelper> confHelperProvider) {
    return new DatePickerFragment_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(DatePickerFragment instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Writes the field directly, so confHelper must stay non-private, and the fragment cannot rely
   * on it before injection runs.
   */
  public static void injectConfHelper(DatePickerFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

/*
 * Sets two fields on an existing FormlyAdapter, a ConfHelper and a FormlyDelegatesValidator, each
 * taken from its provider when injectMembers runs. The static inject methods write the fields
 * directly, so either field can also be set on its own without building this injector.
 */
package co.tallato.formly.adapter;

import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormlyAdapter_MembersInjector implements MembersInjector<FormlyAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  public FormlyAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider) {
    this.confHelperProvider = confHelperProvider;
    this.formlyDelegatesValidatorProvider = formlyDelegatesValidatorProvider;
  }

  public static MembersInjector<FormlyAdapter> create(Provider<ConfHelper> confHelperProvider,
      Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider) {
    return new FormlyAdapter_MembersInjector(confHelperProvider, formlyDelegatesValidatorProvider);
  }

  @Override
  public void injectMembers(FormlyAdapter instance) {
    // Fields are set in this fixed order, ConfHelper first; neither assignment reads the other, so
    // the order matters only if a provider's get has side effects.
    injectConfHelper(instance, confHelperProvider.get());
    injectFormlyDelegatesValidator(instance, formlyDelegatesValidatorProvider.get());
  }

  public static void injectConfHelper(FormlyAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectFormlyDelegatesValidator(FormlyAdapter instance,
      FormlyDelegatesValidator formlyDelegatesValidator) {
    instance.formlyDelegatesValidator = formlyDelegatesValidator;
  }
}

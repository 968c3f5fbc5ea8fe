/*
 * Lets Dagger fill the confHelper field of an existing EmailIntentBuilder from a ConfHelper
 * provider.
 */
package co.tallato.helpers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailIntentBuilder_MembersInjector implements MembersInjector<EmailIntentBuilder> {
  private final Provider<ConfHelper> confHelperProvider;

  public EmailIntentBuilder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<EmailIntentBuilder> create(
      Provider<ConfHelper> confHelperProvider) {
    return new EmailIntentBuilder_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(EmailIntentBuilder instance) {
    // One provider lookup per injection.
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Assigns the field directly, so confHelper must be visible to this package.
   */
  public static void injectConfHelper(EmailIntentBuilder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

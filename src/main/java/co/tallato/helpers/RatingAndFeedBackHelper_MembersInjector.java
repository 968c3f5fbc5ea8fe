/*
 * Lets Dagger fill the confHelper field of an existing RatingAndFeedBackHelper, taking the value
 * from a ConfHelper provider.
 */
package co.tallato.helpers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingAndFeedBackHelper_MembersInjector implements MembersInjector<RatingAndFeedBackHelper> {
  private final Provider<ConfHelper> confHelperProvider;

  public RatingAndFeedBackHelper_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<RatingAndFeedBackHelper> create(
      Provider<ConfHelper> confHelperProvider) {
    return new RatingAndFeedBackHelper_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(RatingAndFeedBackHelper instance) {
    // Each injection asks the provider once. Whether it returns a shared instance is up to the
    // provider.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(RatingAndFeedBackHelper instance, ConfHelper confHelper) {
    // Writes the field directly, so the field cannot be private.
    instance.confHelper = confHelper;
  }
}

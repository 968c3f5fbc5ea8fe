/*
 * Sets the confHelper field of a FareMediumViewHolder from a ConfHelper provider. injectMembers
 * looks the value up once per call and delegates to the static injectConfHelper, which writes the
 * field directly and so needs it visible to this package.
 */
package co.tallato.use_tickets.viewholder;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareMediumViewHolder_MembersInjector implements MembersInjector<FareMediumViewHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public FareMediumViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<FareMediumViewHolder> create(
      Provider<ConfHelper> confHelperProvider) {
    return new FareMediumViewHolder_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(FareMediumViewHolder instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(FareMediumViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

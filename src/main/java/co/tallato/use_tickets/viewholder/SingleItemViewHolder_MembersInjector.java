/*
 * Sets the confHelper field of a SingleItemViewHolder from a ConfHelper provider. injectMembers
 * looks the value up once per call and passes it to the static injectConfHelper, which assigns the
 * field directly and so needs it visible to this package.
 */
package co.tallato.use_tickets.viewholder;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleItemViewHolder_MembersInjector implements MembersInjector<SingleItemViewHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public SingleItemViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<SingleItemViewHolder> create(
      Provider<ConfHelper> confHelperProvider) {
    return new SingleItemViewHolder_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(SingleItemViewHolder instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(SingleItemViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

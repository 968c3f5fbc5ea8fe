/*
 * Dagger members injector for RowViewHolder, reached from its init block. injectMembers takes a
 * ConfHelper from the provider and sets the lateinit field that the init block reads right
 * afterwards to color the card.
 */
package co.tallato.use_tickets.passview;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.tallato.helpers.ConfHelper;

/** Sets the injected fields of a RowViewHolder that already exists. */
public final class RowViewHolder_MembersInjector implements MembersInjector<RowViewHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public RowViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<RowViewHolder> create(Provider<ConfHelper> confHelperProvider) {
    return new RowViewHolder_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(RowViewHolder instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Sets the field from a value the caller passes in, bypassing the provider.
   */
  public static void injectConfHelper(RowViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

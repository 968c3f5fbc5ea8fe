/*
 * Dagger members injector for ViewHolder: it keeps a ConfHelper provider, and each injectMembers
 * call gets an instance from it and writes that into the holder's public confHelper field.
 */
package co.tallato.widgets.stackview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolder_MembersInjector implements MembersInjector<ViewHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public ViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<ViewHolder> create(Provider<ConfHelper> confHelperProvider) {
    return new ViewHolder_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(ViewHolder instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Static, so the field can be set from a ConfHelper the caller already holds, without the
   * provider.
   */
  public static void injectConfHelper(ViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

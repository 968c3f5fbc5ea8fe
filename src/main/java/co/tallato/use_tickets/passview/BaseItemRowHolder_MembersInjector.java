/*
 * Writes a ConfHelper from a provider into BaseItemRowHolder's package-private confHelper field.
 * injectMembers asks the provider once per call and hands the value to the static
 * injectConfHelper, which performs the assignment and can also be called directly with an existing
 * instance.
 */
package co.tallato.use_tickets.passview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseItemRowHolder_MembersInjector implements MembersInjector<BaseItemRowHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public BaseItemRowHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<BaseItemRowHolder> create(Provider<ConfHelper> confHelperProvider) {
    return new BaseItemRowHolder_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(BaseItemRowHolder instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(BaseItemRowHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}

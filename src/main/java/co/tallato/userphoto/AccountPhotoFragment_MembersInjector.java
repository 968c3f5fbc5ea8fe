/*
 * Supplies an AccountPhotoFragment with a ConfHelper and an RxUtils. It has no setters of its own:
 * injectMembers fetches one value from each provider and passes it to the static setters of
 * BaseMvvmFragment_MembersInjector. The fields it fills are therefore the ones that injector
 * writes for any fragment it is given.
 */
package co.tallato.userphoto;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPhotoFragment_MembersInjector implements MembersInjector<AccountPhotoFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public AccountPhotoFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<AccountPhotoFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new AccountPhotoFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(AccountPhotoFragment instance) {
    // ConfHelper is set before RxUtils, and each provider is asked once per injectMembers call.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

/*
 * Gives an AccountPhotoStandardsFragment its ConfHelper and RxUtils. injectMembers pulls one value
 * from each provider and forwards it to BaseMvvmFragment_MembersInjector's static setters, so the
 * fragment's fields are written by that shared injector rather than here.
 */
package co.tallato.userphoto;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPhotoStandardsFragment_MembersInjector implements MembersInjector<AccountPhotoStandardsFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public AccountPhotoStandardsFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<AccountPhotoStandardsFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new AccountPhotoStandardsFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(AccountPhotoStandardsFragment instance) {
    // Both values are looked up fresh on every call, so injecting the fragment again replaces both
    // fields.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

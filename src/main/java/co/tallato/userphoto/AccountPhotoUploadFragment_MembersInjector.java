/*
 * Gives an AccountPhotoUploadFragment its ConfHelper and RxUtils. injectMembers takes one value
 * from each provider and passes it to the static setters of BaseMvvmFragment_MembersInjector,
 * which write the fields for this fragment as they do for the other photo fragments.
 */
package co.tallato.userphoto;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPhotoUploadFragment_MembersInjector implements MembersInjector<AccountPhotoUploadFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public AccountPhotoUploadFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<AccountPhotoUploadFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new AccountPhotoUploadFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(AccountPhotoUploadFragment instance) {
    // The two fields are set one after the other, ConfHelper first, with one provider lookup each.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

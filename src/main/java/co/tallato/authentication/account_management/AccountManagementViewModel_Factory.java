/*
 * Creates AccountManagementViewModel objects from Providers of a configuration helper and the
 * update-user and get-user interactors. get resolves all three afresh and builds a new view model
 * on each call. create is a static shorthand for the constructor.
 */
package co.tallato.authentication.account_management;

import co.tallato.domain.interactor.authentication.GetUser;
import co.tallato.domain.interactor.authentication.UpdateUser;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagementViewModel_Factory
    implements Factory<AccountManagementViewModel> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<UpdateUser> updateUserProvider;

  private final Provider<GetUser> getUserProvider;

  public AccountManagementViewModel_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<GetUser> getUserProvider) {
    this.confHelperProvider = confHelperProvider;
    this.updateUserProvider = updateUserProvider;
    this.getUserProvider = getUserProvider;
  }

  /**
   * Arguments follow the constructor's order: ConfHelper, UpdateUser, GetUser.
   */
  @Override
  public AccountManagementViewModel get() {
    return new AccountManagementViewModel(
        confHelperProvider.get(), updateUserProvider.get(), getUserProvider.get());
  }

  public static AccountManagementViewModel_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<GetUser> getUserProvider) {
    return new AccountManagementViewModel_Factory(
        confHelperProvider, updateUserProvider, getUserProvider);
  }
}

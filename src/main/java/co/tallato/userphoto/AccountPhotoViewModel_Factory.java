/*
 * Creates AccountPhotoViewModel instances in two phases. get first builds the view model through
 * newAccountPhotoViewModel with a GetUserPhoto and a SetUserPhoto. It then sets the application
 * and the two coroutine scopes through BaseViewModel_MembersInjector's static setters. The order
 * is forced because fields can only be written once the object exists, so anything the constructor
 * runs sees the application and scopes not yet set. newAccountPhotoViewModel alone returns an
 * instance without those three fields.
 */
package co.tallato.userphoto;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AccountPhotoViewModel_Factory implements Factory<AccountPhotoViewModel> {
  private final Provider<GetUserPhoto> getUserPhotoProvider;

  private final Provider<SetUserPhoto> setUserPhotoProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public AccountPhotoViewModel_Factory(Provider<GetUserPhoto> getUserPhotoProvider,
      Provider<SetUserPhoto> setUserPhotoProvider, Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.getUserPhotoProvider = getUserPhotoProvider;
    this.setUserPhotoProvider = setUserPhotoProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public AccountPhotoViewModel get() {
    AccountPhotoViewModel instance = newAccountPhotoViewModel(getUserPhotoProvider.get(), setUserPhotoProvider.get());
    // The io and ui scope providers share the type CoroutineScope and are told apart only by their
    // position in the constructor, so swapping those arguments to create would silently swap the
    // scopes.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static AccountPhotoViewModel_Factory create(
      Provider<GetUserPhoto> getUserPhotoProvider, Provider<SetUserPhoto> setUserPhotoProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new AccountPhotoViewModel_Factory(getUserPhotoProvider, setUserPhotoProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  public static AccountPhotoViewModel newAccountPhotoViewModel(GetUserPhoto getUserPhoto,
      SetUserPhoto setUserPhoto) {
    return new AccountPhotoViewModel(getUserPhoto, setUserPhoto);
  }
}

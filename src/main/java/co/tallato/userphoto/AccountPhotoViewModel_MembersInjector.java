/*
 * Sets the application and the IO and UI coroutine scopes on an existing AccountPhotoViewModel. It
 * has no setters of its own: injectMembers fetches one value from each provider and passes it to
 * BaseViewModel_MembersInjector's static setters. These are the same three calls that
 * AccountPhotoViewModel_Factory.get makes after construction.
 */
package co.tallato.userphoto;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AccountPhotoViewModel_MembersInjector implements MembersInjector<AccountPhotoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  /**
   * ioScopeProvider and uiScopeProvider have the same type, so the compiler cannot catch them
   * being passed in the wrong order. Position alone decides which scope becomes the IO one.
   */
  public AccountPhotoViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<AccountPhotoViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new AccountPhotoViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(AccountPhotoViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}

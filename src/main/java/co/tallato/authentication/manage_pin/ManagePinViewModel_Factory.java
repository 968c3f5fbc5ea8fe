/*
 * Builds ManagePinViewModel instances under Dagger's Factory contract. get() first constructs the
 * view model with the ChangePinUseCase, then sets the Application and the two CoroutineScope
 * members through BaseViewModel_MembersInjector, so each object it returns has all four
 * dependencies set. create wraps the same four providers, while newManagePinViewModel skips the
 * member step.
 */
package co.tallato.authentication.manage_pin;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.authentication.ChangePinUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagePinViewModel_Factory implements Factory<ManagePinViewModel> {
  private final Provider<ChangePinUseCase> changePinUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public ManagePinViewModel_Factory(Provider<ChangePinUseCase> changePinUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.changePinUseCaseProvider = changePinUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public ManagePinViewModel get() {
    // Construction has to come first because the member setters need an instance, so the
    // application and scopes are still unset while the constructor runs.
    ManagePinViewModel instance = new ManagePinViewModel(changePinUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static ManagePinViewModel_Factory create(
      Provider<ChangePinUseCase> changePinUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new ManagePinViewModel_Factory(changePinUseCaseProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  // Returns a view model with only the use case supplied; the caller must inject the application
  // and both scopes itself, for example through ManagePinViewModel_MembersInjector.
  public static ManagePinViewModel newManagePinViewModel(ChangePinUseCase changePinUseCase) {
    return new ManagePinViewModel(changePinUseCase);
  }
}

/*
 * Builds an InitFareCappingViewModel by passing the fare-capping use case to its constructor, then
 * setting the application and the IO and UI coroutine scopes through the base view model setters.
 * Unlike the select-retailer factory, this factory passes the use case as a constructor argument
 * rather than setting a field. The use case is therefore present from construction, while the
 * three base fields are filled afterwards.
 */
package co.tallato.init_fare_capping;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.init_fare_capping.GetInitFareCappingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InitFareCappingViewModel_Factory implements Factory<InitFareCappingViewModel> {
  /**
   * Its value is the only one passed to the constructor; the other three providers feed field
   * setters.
   */
  private final Provider<GetInitFareCappingUseCase> getFareCappingUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public InitFareCappingViewModel_Factory(
      Provider<GetInitFareCappingUseCase> getFareCappingUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.getFareCappingUseCaseProvider = getFareCappingUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public InitFareCappingViewModel get() {
    // The use case provider is read before the other three, so if building the use case throws,
    // get() stops before the application is fetched.
    InitFareCappingViewModel instance = newInitFareCappingViewModel(getFareCappingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static InitFareCappingViewModel_Factory create(
      Provider<GetInitFareCappingUseCase> getFareCappingUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new InitFareCappingViewModel_Factory(getFareCappingUseCaseProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  public static InitFareCappingViewModel newInitFareCappingViewModel(
      GetInitFareCappingUseCase getFareCappingUseCase) {
    return new InitFareCappingViewModel(getFareCappingUseCase);
  }
}

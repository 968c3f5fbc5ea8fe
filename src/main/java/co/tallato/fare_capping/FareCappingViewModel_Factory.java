/*
 * Creates FareCappingViewModel instances for Dagger with a no-argument constructor and then sets
 * four members. The application and the two coroutine scopes go through BaseViewModel's injector,
 * and the fare capping use case through FareCappingViewModel_MembersInjector. The view model is
 * complete only once get returns, not after the constructor alone.
 */
package co.tallato.fare_capping;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.fare_capping.GetFareCappingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FareCappingViewModel_Factory implements Factory<FareCappingViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Both scope providers have the same type, so only their order in the constructor and in create
   * keeps io and ui apart; swapping the arguments would compile and swap the scopes.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<GetFareCappingUseCase> fareCappingUseCaseProvider;

  public FareCappingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<GetFareCappingUseCase> fareCappingUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.fareCappingUseCaseProvider = fareCappingUseCaseProvider;
  }

  @Override
  public FareCappingViewModel get() {
    // Members are set after construction, base-class ones first and the use case last, so none of
    // them are set while the constructor runs.
    FareCappingViewModel instance = newFareCappingViewModel();
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    FareCappingViewModel_MembersInjector.injectFareCappingUseCase(instance, fareCappingUseCaseProvider.get());
    return instance;
  }

  public static FareCappingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<GetFareCappingUseCase> fareCappingUseCaseProvider) {
    return new FareCappingViewModel_Factory(applicationProvider, ioScopeProvider, uiScopeProvider, fareCappingUseCaseProvider);
  }

  /**
   * Returns a bare view model with none of its members set; callers must inject it before use.
   */
  public static FareCappingViewModel newFareCappingViewModel() {
    return new FareCappingViewModel();
  }
}

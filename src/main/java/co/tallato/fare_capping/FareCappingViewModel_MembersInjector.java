/*
 * Sets the members of an already built FareCappingViewModel: the application and the io and ui
 * coroutine scopes through BaseViewModel's injector, then the fare capping use case through its
 * own field. injectMembers pulls each value from its provider at call time, while the static
 * injectFareCappingUseCase lets FareCappingViewModel_Factory set that one field without an
 * injector instance.
 */
package co.tallato.fare_capping;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.fare_capping.GetFareCappingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FareCappingViewModel_MembersInjector implements MembersInjector<FareCappingViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * As in the factory, the two CoroutineScope providers are told apart only by parameter order, so
   * swapping them would compile and swap the scopes.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<GetFareCappingUseCase> fareCappingUseCaseProvider;

  public FareCappingViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<GetFareCappingUseCase> fareCappingUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.fareCappingUseCaseProvider = fareCappingUseCaseProvider;
  }

  public static MembersInjector<FareCappingViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider,
      Provider<GetFareCappingUseCase> fareCappingUseCaseProvider) {
    return new FareCappingViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider, fareCappingUseCaseProvider);
  }

  @Override
  public void injectMembers(FareCappingViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    injectFareCappingUseCase(instance, fareCappingUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so fareCappingUseCase must stay non-private for this to compile;
   * passing null simply stores null.
   */
  public static void injectFareCappingUseCase(FareCappingViewModel instance,
      GetFareCappingUseCase fareCappingUseCase) {
    instance.fareCappingUseCase = fareCappingUseCase;
  }
}

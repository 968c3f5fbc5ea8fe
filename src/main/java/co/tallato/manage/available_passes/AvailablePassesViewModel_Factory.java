/*
 * Builds an AvailablePassesViewModel for Dagger in two stages. The constructor receives only the
 * config helper; the application, the two coroutine scopes and the fare medium contents use case
 * are then assigned as fields. The base view-model fields go through the base class's injector and
 * the use case through this view model's own injector helper, so get returns a fully populated
 * instance.
 */
package co.tallato.manage.available_passes;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AvailablePassesViewModel_Factory implements Factory<AvailablePassesViewModel> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Both scope providers have the same type, so nothing but argument order tells them apart;
   * swapping them in the constructor or create call would silently give the view model its UI
   * scope as the IO scope and the reverse.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<GetFareMediumContents> fareMediumContentUseCaseProvider;

  public AvailablePassesViewModel_Factory(Provider<ConfHelper> confHelperProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider,
      Provider<GetFareMediumContents> fareMediumContentUseCaseProvider) {
    this.confHelperProvider = confHelperProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.fareMediumContentUseCaseProvider = fareMediumContentUseCaseProvider;
  }

  @Override
  public AvailablePassesViewModel get() {
    // Field injection happens after construction, so the view model's constructor cannot use these
    // fields yet.
    AvailablePassesViewModel instance = newAvailablePassesViewModel(confHelperProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    AvailablePassesViewModel_MembersInjector.injectFareMediumContentUseCase(instance, fareMediumContentUseCaseProvider.get());
    return instance;
  }

  public static AvailablePassesViewModel_Factory create(Provider<ConfHelper> confHelperProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider,
      Provider<GetFareMediumContents> fareMediumContentUseCaseProvider) {
    return new AvailablePassesViewModel_Factory(confHelperProvider, applicationProvider, ioScopeProvider, uiScopeProvider, fareMediumContentUseCaseProvider);
  }

  public static AvailablePassesViewModel newAvailablePassesViewModel(ConfHelper confHelper) {
    return new AvailablePassesViewModel(confHelper);
  }
}

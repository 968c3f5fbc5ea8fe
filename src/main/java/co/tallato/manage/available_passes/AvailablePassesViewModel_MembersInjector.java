/*
 * Injects fields into an existing AvailablePassesViewModel. The application and the IO and UI
 * coroutine scopes are set through the base view-model injector, then the fare medium contents use
 * case through this class's own static method. The factory calls that static method directly, so
 * the same field assignment serves both construction paths.
 */
package co.tallato.manage.available_passes;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AvailablePassesViewModel_MembersInjector implements MembersInjector<AvailablePassesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<GetFareMediumContents> fareMediumContentUseCaseProvider;

  public AvailablePassesViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<GetFareMediumContents> fareMediumContentUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.fareMediumContentUseCaseProvider = fareMediumContentUseCaseProvider;
  }

  public static MembersInjector<AvailablePassesViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider,
      Provider<GetFareMediumContents> fareMediumContentUseCaseProvider) {
    return new AvailablePassesViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider, fareMediumContentUseCaseProvider);
  }

  /**
   * Draws one value from each provider on every call and sets the base-class fields before the
   * subclass field, the same order the factory uses.
   */
  @Override
  public void injectMembers(AvailablePassesViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    injectFareMediumContentUseCase(instance, fareMediumContentUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so it must remain visible to this package; a null argument is
   * stored as given.
   */
  public static void injectFareMediumContentUseCase(AvailablePassesViewModel instance,
      GetFareMediumContents fareMediumContentUseCase) {
    instance.fareMediumContentUseCase = fareMediumContentUseCase;
  }
}

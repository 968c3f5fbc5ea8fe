/*
 * Builds UnAttachedPassListViewModel instances in two stages. The unattached-passes use case goes
 * to the constructor, and then the application and the IO and UI coroutine scopes are written into
 * base-class fields through the base view model's injector helpers. get() creates a fresh instance
 * and queries all four providers on every call.
 */
package co.tallato.manage.unattach_passes;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.unattach_pass.GetUnattachedPassesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UnAttachedPassListViewModel_Factory implements Factory<UnAttachedPassListViewModel> {
  private final Provider<GetUnattachedPassesUseCase> getUnattachedPassesUseCaseProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Shares its type with uiScopeProvider, so the parameter order of the constructor and create
   * alone keeps the two scopes from being swapped.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public UnAttachedPassListViewModel_Factory(
      Provider<GetUnattachedPassesUseCase> getUnattachedPassesUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.getUnattachedPassesUseCaseProvider = getUnattachedPassesUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public UnAttachedPassListViewModel get() {
    UnAttachedPassListViewModel instance = new UnAttachedPassListViewModel(getUnattachedPassesUseCaseProvider.get());
    // Base-class fields are assigned after construction, so this factory has not supplied them
    // while the constructor body runs.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static UnAttachedPassListViewModel_Factory create(
      Provider<GetUnattachedPassesUseCase> getUnattachedPassesUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new UnAttachedPassListViewModel_Factory(getUnattachedPassesUseCaseProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Skips base-class injection entirely; pair it with UnAttachedPassListViewModel_MembersInjector
   * to fill the application and scopes.
   */
  public static UnAttachedPassListViewModel newUnAttachedPassListViewModel(
      GetUnattachedPassesUseCase getUnattachedPassesUseCase) {
    return new UnAttachedPassListViewModel(getUnattachedPassesUseCase);
  }
}

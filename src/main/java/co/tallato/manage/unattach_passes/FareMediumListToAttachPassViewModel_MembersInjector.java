/*
 * Fills only the base view model's fields (the application and the IO and UI coroutine scopes) on
 * a FareMediumListToAttachPassViewModel built elsewhere, such as by the factory's
 * newFareMediumListToAttachPassViewModel, which skips them. The use cases passed to the
 * constructor are not touched here.
 */
package co.tallato.manage.unattach_passes;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FareMediumListToAttachPassViewModel_MembersInjector implements MembersInjector<FareMediumListToAttachPassViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Same type as uiScopeProvider; argument order in the constructor and create is all that
   * distinguishes the IO scope from the UI scope.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public FareMediumListToAttachPassViewModel_MembersInjector(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<FareMediumListToAttachPassViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new FareMediumListToAttachPassViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(
      FareMediumListToAttachPassViewModel instance) {
    // Each provider is asked once per call, in the same order the factory uses.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}

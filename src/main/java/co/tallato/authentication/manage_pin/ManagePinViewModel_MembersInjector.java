/*
 * Injects the base view-model members into a ManagePinViewModel that already exists, without
 * constructing it. The three providers are kept from construction and read on every injectMembers
 * call, using the same three setters in the same order as the factory's get(), so an instance from
 * newManagePinViewModel ends up set up like one from the factory.
 */
package co.tallato.authentication.manage_pin;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ManagePinViewModel_MembersInjector implements MembersInjector<ManagePinViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public ManagePinViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<ManagePinViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new ManagePinViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Leaves the ChangePinUseCase alone, since only the constructor receives it.
   */
  @Override
  public void injectMembers(ManagePinViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}

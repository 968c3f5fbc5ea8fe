/*
 * Injects an already constructed MenuViewModel. The application and the IO and UI coroutine scopes
 * go through the base view model's injector, and the config helper is set here. The factory in
 * this package calls injectConfigHelper after creating its own instance, so both construction
 * paths share that setter.
 */
package co.tallato.menu;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MenuViewModel_MembersInjector implements MembersInjector<MenuViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<ConfHelper> configHelperProvider;

  /**
   * The two scope providers have the same type and differ only by position. Swapping
   * ioScopeProvider and uiScopeProvider here or in create still compiles, but gives each scope
   * field the other scope.
   */
  public MenuViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<ConfHelper> configHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.configHelperProvider = configHelperProvider;
  }

  public static MembersInjector<MenuViewModel> create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<ConfHelper> configHelperProvider) {
    return new MenuViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider, configHelperProvider);
  }

  @Override
  public void injectMembers(MenuViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    injectConfigHelper(instance, configHelperProvider.get());
  }

  /**
   * Writes the field directly. Renaming configHelper, or making it private, in MenuViewModel
   * breaks this method and the factory that calls it.
   */
  public static void injectConfigHelper(MenuViewModel instance, ConfHelper configHelper) {
    instance.configHelper = configHelper;
  }
}

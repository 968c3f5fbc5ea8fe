/*
 * Produces MenuViewModel through field injection rather than constructor arguments. It calls the
 * no-argument constructor and then assigns the application, both coroutine scopes and the config
 * helper. Because those fields are written only after construction, the view model's constructor
 * and initializers run while the fields are still unset.
 */
package co.tallato.menu;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<ConfHelper> configHelperProvider;

  public MenuViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<ConfHelper> configHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.configHelperProvider = configHelperProvider;
  }

  /**
   * Performs the same assignments as MenuViewModel_MembersInjector.injectMembers, in the same
   * order, with base-class fields before the config helper. Keep the two in step when adding a
   * field.
   */
  @Override
  public MenuViewModel get() {
    MenuViewModel instance = newMenuViewModel();
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    MenuViewModel_MembersInjector.injectConfigHelper(instance, configHelperProvider.get());
    return instance;
  }

  public static MenuViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<ConfHelper> configHelperProvider) {
    return new MenuViewModel_Factory(applicationProvider, ioScopeProvider, uiScopeProvider, configHelperProvider);
  }

  /**
   * Returns an instance with none of the injectable fields set. Callers must inject it before use.
   */
  public static MenuViewModel newMenuViewModel() {
    return new MenuViewModel();
  }
}

/*
 * Sets the dependencies of a SelectRetailerViewModel that already exists rather than creating one.
 * injectMembers pulls one value from each of six providers. It assigns the three base fields
 * through BaseViewModel_MembersInjector and then the three fields declared on
 * SelectRetailerViewModel. SelectRetailerViewModel_Factory also calls the three static setters
 * here, so the factory and this injector write the same fields.
 */
package co.tallato.incomm;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCase;
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SelectRetailerViewModel_MembersInjector implements MembersInjector<SelectRetailerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<GetRetailersWithLocationUseCase> getRetailersWithLocationUseCaseProvider;

  private final Provider<GetRetailersWithAddressUseCase> getRetailersWithAddressUseCaseProvider;

  private final Provider<ConfHelper> configHelperProvider;

  /**
   * Argument order is application, IO scope, UI scope, location use case, address use case, config
   * helper; create() takes the same order and passes it through unchanged.
   */
  public SelectRetailerViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<GetRetailersWithLocationUseCase> getRetailersWithLocationUseCaseProvider,
      Provider<GetRetailersWithAddressUseCase> getRetailersWithAddressUseCaseProvider,
      Provider<ConfHelper> configHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.getRetailersWithLocationUseCaseProvider = getRetailersWithLocationUseCaseProvider;
    this.getRetailersWithAddressUseCaseProvider = getRetailersWithAddressUseCaseProvider;
    this.configHelperProvider = configHelperProvider;
  }

  public static MembersInjector<SelectRetailerViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider,
      Provider<GetRetailersWithLocationUseCase> getRetailersWithLocationUseCaseProvider,
      Provider<GetRetailersWithAddressUseCase> getRetailersWithAddressUseCaseProvider,
      Provider<ConfHelper> configHelperProvider) {
    return new SelectRetailerViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider, getRetailersWithLocationUseCaseProvider, getRetailersWithAddressUseCaseProvider, configHelperProvider);
  }

  @Override
  public void injectMembers(SelectRetailerViewModel instance) {
    // Base-class fields are set before subclass fields. Each provider's get() is called once per
    // injectMembers call, so a provider that builds new objects gives a fresh value every time.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    injectGetRetailersWithLocationUseCase(instance, getRetailersWithLocationUseCaseProvider.get());
    injectGetRetailersWithAddressUseCase(instance, getRetailersWithAddressUseCaseProvider.get());
    injectConfigHelper(instance, configHelperProvider.get());
  }

  public static void injectGetRetailersWithLocationUseCase(SelectRetailerViewModel instance,
      GetRetailersWithLocationUseCase getRetailersWithLocationUseCase) {
    // Assigns the field directly, so it cannot be private and must be visible within package
    // co.tallato.incomm; a null argument is stored as is.
    instance.getRetailersWithLocationUseCase = getRetailersWithLocationUseCase;
  }

  public static void injectGetRetailersWithAddressUseCase(SelectRetailerViewModel instance,
      GetRetailersWithAddressUseCase getRetailersWithAddressUseCase) {
    instance.getRetailersWithAddressUseCase = getRetailersWithAddressUseCase;
  }

  public static void injectConfigHelper(SelectRetailerViewModel instance,
      ConfHelper configHelper) {
    // Unlike the fragment injectors, which route ConfHelper through the base fragment setter, this
    // one puts ConfHelper into a field on SelectRetailerViewModel itself.
    instance.configHelper = configHelper;
  }
}

/*
 * Builds a SelectRetailerViewModel for Dagger's Factory interface: get() calls the no-argument
 * constructor, then sets six fields, three on the base view model (application, IO scope, UI
 * scope) and three of its own (two retailer lookup use cases and a ConfHelper). Each value comes
 * from one of the six providers held since construction. The setters are the same static ones
 * SelectRetailerViewModel_MembersInjector uses, so both paths fill an instance the same way.
 */
package co.tallato.incomm;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCase;
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SelectRetailerViewModel_Factory implements Factory<SelectRetailerViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * ioScopeProvider and uiScopeProvider have the same type, Provider<CoroutineScope>, so only
   * their position in the constructor tells them apart; swapping the two arguments would still
   * compile and would swap the scopes.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<GetRetailersWithLocationUseCase> getRetailersWithLocationUseCaseProvider;

  private final Provider<GetRetailersWithAddressUseCase> getRetailersWithAddressUseCaseProvider;

  private final Provider<ConfHelper> configHelperProvider;

  public SelectRetailerViewModel_Factory(Provider<Application> applicationProvider,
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

  @Override
  public SelectRetailerViewModel get() {
    // The instance is created with no constructor arguments, so all six fields stay unset until
    // the inject calls below run, and code run by the constructor cannot use them.
    SelectRetailerViewModel instance = newSelectRetailerViewModel();
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    SelectRetailerViewModel_MembersInjector.injectGetRetailersWithLocationUseCase(instance, getRetailersWithLocationUseCaseProvider.get());
    SelectRetailerViewModel_MembersInjector.injectGetRetailersWithAddressUseCase(instance, getRetailersWithAddressUseCaseProvider.get());
    SelectRetailerViewModel_MembersInjector.injectConfigHelper(instance, configHelperProvider.get());
    return instance;
  }

  public static SelectRetailerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<GetRetailersWithLocationUseCase> getRetailersWithLocationUseCaseProvider,
      Provider<GetRetailersWithAddressUseCase> getRetailersWithAddressUseCaseProvider,
      Provider<ConfHelper> configHelperProvider) {
    return new SelectRetailerViewModel_Factory(applicationProvider, ioScopeProvider, uiScopeProvider, getRetailersWithLocationUseCaseProvider, getRetailersWithAddressUseCaseProvider, configHelperProvider);
  }

  /**
   * Returns an instance with none of the six fields set; get() is the path that fills them.
   */
  public static SelectRetailerViewModel newSelectRetailerViewModel() {
    return new SelectRetailerViewModel();
  }
}

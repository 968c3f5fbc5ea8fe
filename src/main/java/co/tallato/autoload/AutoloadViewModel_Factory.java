/*
 * Builds AutoloadViewModel instances from seventeen providers in two stages. get() first draws
 * fourteen dependencies and passes them by position to the constructor through
 * newAutoloadViewModel. It then sets the application and the two coroutine scopes through the base
 * view model's static injectors. create and the public constructor only store the providers, so
 * nothing is resolved until get() runs, and each get() asks every provider again.
 */
package co.tallato.autoload;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.autoload.AutoLoadConfigurationUseCase;
import co.tallato.domain.interactor.autoload.DeleteAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.DeleteFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadForFareMediumUseCase;
import co.tallato.domain.interactor.autoload.SaveAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.SaveFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.UpdateFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Every provider field is final and set once in the constructor; the factory holds no other state,
 * so one factory can serve many get() calls.
 */
public final class AutoloadViewModel_Factory implements Factory<AutoloadViewModel> {
  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetAutoloadForFareMediumUseCase> getAutoloadUseCaseProvider;

  private final Provider<SaveFareMediumAutoloadUseCase> saveFareMediumAutoloadUseCaseProvider;

  private final Provider<UpdateFareMediumAutoloadUseCase> updateFareMediumAutoloadUseCaseProvider;

  private final Provider<DeleteFareMediumAutoloadUseCase> deleteFareMediumAutoloadUseCaseProvider;

  private final Provider<GetAutoLoadForWalletUseCase> getAutoLoadForWalletUseCaseProvider;

  private final Provider<SaveAutoLoadForWalletUseCase> saveAutoLoadForWalletUseCaseProvider;

  private final Provider<UpdateAutoLoadForWalletUseCase> updateAutoLoadForWalletUseCaseProvider;

  private final Provider<DeleteAutoLoadForWalletUseCase> deleteAutoLoadForWalletUseCaseProvider;

  private final Provider<AutoLoadConfigurationUseCase> getAutoLoadConfigurationUseCaseProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  /**
   * SharedPreferences and Application are platform objects that the factory never touches itself,
   * only forwarding them to the view model.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider;

  /**
   * These last three providers are not constructor dependencies; they feed the base view model's
   * members after construction.
   */
  private final Provider<Application> applicationProvider;

  /**
   * ioScope and uiScope share the type CoroutineScope, so the compiler cannot catch them being
   * swapped in any argument list here; they are told apart only by position, io before ui.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved while the
   * factory itself is being built.
   */
  public AutoloadViewModel_Factory(
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetAutoloadForFareMediumUseCase> getAutoloadUseCaseProvider,
      Provider<SaveFareMediumAutoloadUseCase> saveFareMediumAutoloadUseCaseProvider,
      Provider<UpdateFareMediumAutoloadUseCase> updateFareMediumAutoloadUseCaseProvider,
      Provider<DeleteFareMediumAutoloadUseCase> deleteFareMediumAutoloadUseCaseProvider,
      Provider<GetAutoLoadForWalletUseCase> getAutoLoadForWalletUseCaseProvider,
      Provider<SaveAutoLoadForWalletUseCase> saveAutoLoadForWalletUseCaseProvider,
      Provider<UpdateAutoLoadForWalletUseCase> updateAutoLoadForWalletUseCaseProvider,
      Provider<DeleteAutoLoadForWalletUseCase> deleteAutoLoadForWalletUseCaseProvider,
      Provider<AutoLoadConfigurationUseCase> getAutoLoadConfigurationUseCaseProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<ConfHelper> confHelperProvider,
      Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getAutoloadUseCaseProvider = getAutoloadUseCaseProvider;
    this.saveFareMediumAutoloadUseCaseProvider = saveFareMediumAutoloadUseCaseProvider;
    this.updateFareMediumAutoloadUseCaseProvider = updateFareMediumAutoloadUseCaseProvider;
    this.deleteFareMediumAutoloadUseCaseProvider = deleteFareMediumAutoloadUseCaseProvider;
    this.getAutoLoadForWalletUseCaseProvider = getAutoLoadForWalletUseCaseProvider;
    this.saveAutoLoadForWalletUseCaseProvider = saveAutoLoadForWalletUseCaseProvider;
    this.updateAutoLoadForWalletUseCaseProvider = updateAutoLoadForWalletUseCaseProvider;
    this.deleteAutoLoadForWalletUseCaseProvider = deleteAutoLoadForWalletUseCaseProvider;
    this.getAutoLoadConfigurationUseCaseProvider = getAutoLoadConfigurationUseCaseProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.confHelperProvider = confHelperProvider;
    this.getAcceptedPaymentMethodsUseCaseProvider = getAcceptedPaymentMethodsUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  /**
   * Every call builds a separate AutoloadViewModel; no caching or scoping is done here, that is
   * left to whoever calls get().
   */
  @Override
  public AutoloadViewModel get() {
    // Provider values are requested left to right in constructor order, one call each, so a
    // provider that returns a fresh object per call gives this view model its own instance. The
    // fourteen constructor arguments all have distinct types, so a misordering here fails to
    // compile.
    AutoloadViewModel instance = newAutoloadViewModel(getPaymentMethodsUseCaseProvider.get(), getAutoloadUseCaseProvider.get(), saveFareMediumAutoloadUseCaseProvider.get(), updateFareMediumAutoloadUseCaseProvider.get(), deleteFareMediumAutoloadUseCaseProvider.get(), getAutoLoadForWalletUseCaseProvider.get(), saveAutoLoadForWalletUseCaseProvider.get(), updateAutoLoadForWalletUseCaseProvider.get(), deleteAutoLoadForWalletUseCaseProvider.get(), getAutoLoadConfigurationUseCaseProvider.get(), bmNetworkProvider.get(), sharedPreferencesProvider.get(), confHelperProvider.get(), getAcceptedPaymentMethodsUseCaseProvider.get());
    // These three assignments come only after the constructor has returned, so code running inside
    // the AutoloadViewModel constructor cannot see the application or either scope from these
    // providers.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    // The view model is returned with all seventeen dependencies in place; running
    // AutoloadViewModel_MembersInjector on it afterwards would only reassign the same three base
    // members with new provider values.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor: it takes the same seventeen providers in the
   * same order and, like the constructor, resolves none of them.
   */
  public static AutoloadViewModel_Factory create(
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetAutoloadForFareMediumUseCase> getAutoloadUseCaseProvider,
      Provider<SaveFareMediumAutoloadUseCase> saveFareMediumAutoloadUseCaseProvider,
      Provider<UpdateFareMediumAutoloadUseCase> updateFareMediumAutoloadUseCaseProvider,
      Provider<DeleteFareMediumAutoloadUseCase> deleteFareMediumAutoloadUseCaseProvider,
      Provider<GetAutoLoadForWalletUseCase> getAutoLoadForWalletUseCaseProvider,
      Provider<SaveAutoLoadForWalletUseCase> saveAutoLoadForWalletUseCaseProvider,
      Provider<UpdateAutoLoadForWalletUseCase> updateAutoLoadForWalletUseCaseProvider,
      Provider<DeleteAutoLoadForWalletUseCase> deleteAutoLoadForWalletUseCaseProvider,
      Provider<AutoLoadConfigurationUseCase> getAutoLoadConfigurationUseCaseProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<ConfHelper> confHelperProvider,
      Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new AutoloadViewModel_Factory(getPaymentMethodsUseCaseProvider, getAutoloadUseCaseProvider, saveFareMediumAutoloadUseCaseProvider, updateFareMediumAutoloadUseCaseProvider, deleteFareMediumAutoloadUseCaseProvider, getAutoLoadForWalletUseCaseProvider, saveAutoLoadForWalletUseCaseProvider, updateAutoLoadForWalletUseCaseProvider, deleteAutoLoadForWalletUseCaseProvider, getAutoLoadConfigurationUseCaseProvider, bmNetworkProvider, sharedPreferencesProvider, confHelperProvider, getAcceptedPaymentMethodsUseCaseProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds; the result has not had
   * application, ioScope or uiScope injected, which get() does right after calling this.
   */
  public static AutoloadViewModel newAutoloadViewModel(
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      GetAutoloadForFareMediumUseCase getAutoloadUseCase,
      SaveFareMediumAutoloadUseCase saveFareMediumAutoloadUseCase,
      UpdateFareMediumAutoloadUseCase updateFareMediumAutoloadUseCase,
      DeleteFareMediumAutoloadUseCase deleteFareMediumAutoloadUseCase,
      GetAutoLoadForWalletUseCase getAutoLoadForWalletUseCase,
      SaveAutoLoadForWalletUseCase saveAutoLoadForWalletUseCase,
      UpdateAutoLoadForWalletUseCase updateAutoLoadForWalletUseCase,
      DeleteAutoLoadForWalletUseCase deleteAutoLoadForWalletUseCase,
      AutoLoadConfigurationUseCase getAutoLoadConfigurationUseCase, BMNetwork bmNetwork,
      SharedPreferences sharedPreferences, ConfHelper confHelper,
      GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase) {
    // Arguments pass straight through in declaration order with no checks or defaults, so any null
    // given here reaches the constructor as is.
    return new AutoloadViewModel(getPaymentMethodsUseCase, getAutoloadUseCase, saveFareMediumAutoloadUseCase, updateFareMediumAutoloadUseCase, deleteFareMediumAutoloadUseCase, getAutoLoadForWalletUseCase, saveAutoLoadForWalletUseCase, updateAutoLoadForWalletUseCase, deleteAutoLoadForWalletUseCase, getAutoLoadConfigurationUseCase, bmNetwork, sharedPreferences, confHelper, getAcceptedPaymentMethodsUseCase);
  }
}

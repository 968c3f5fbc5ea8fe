/*
 * Creates a new RemovePhysicalFareMediumViewModel on every get() from six providers, all read at
 * call time. The constructor receives the remove use case and ConfHelper. The application and both
 * coroutine scopes then go in through BaseViewModel_MembersInjector. Last, the update-state use
 * case goes in through BlockUnblockCardViewModel_MembersInjector.
 */
package co.tallato.manage.remove_physical_card;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase;
import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemovePhysicalFareMediumViewModel_Factory implements Factory<RemovePhysicalFareMediumViewModel> {
  private final Provider<RemoveFareMediumUseCase> removeFareMediumUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  /**
   * Comes last in both parameter lists, although its value is set through a different injector
   * from the scopes.
   */
  private final Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider;

  /**
   * The io and ui scopes share a type, so a swap here or in create would compile and pass each
   * scope in the other's place.
   */
  public RemovePhysicalFareMediumViewModel_Factory(
      Provider<RemoveFareMediumUseCase> removeFareMediumUseCaseProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider) {
    this.removeFareMediumUseCaseProvider = removeFareMediumUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.updateStateUseCaseProvider = updateStateUseCaseProvider;
  }

  /**
   * Constructor arguments are resolved first and the four member values follow. So the constructor
   * cannot rely on the application, the scopes or the update-state use case set below.
   */
  @Override
  public RemovePhysicalFareMediumViewModel get() {
    RemovePhysicalFareMediumViewModel instance = newRemovePhysicalFareMediumViewModel(removeFareMediumUseCaseProvider.get(), confHelperProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(instance, updateStateUseCaseProvider.get());
    return instance;
  }

  public static RemovePhysicalFareMediumViewModel_Factory create(
      Provider<RemoveFareMediumUseCase> removeFareMediumUseCaseProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider) {
    return new RemovePhysicalFareMediumViewModel_Factory(removeFareMediumUseCaseProvider, confHelperProvider, applicationProvider, ioScopeProvider, uiScopeProvider, updateStateUseCaseProvider);
  }

  /**
   * Builds the object from its two constructor dependencies only. This method does not set the
   * remaining four members.
   */
  public static RemovePhysicalFareMediumViewModel newRemovePhysicalFareMediumViewModel(
      RemoveFareMediumUseCase removeFareMediumUseCase, ConfHelper confHelper) {
    return new RemovePhysicalFareMediumViewModel(removeFareMediumUseCase, confHelper);
  }
}

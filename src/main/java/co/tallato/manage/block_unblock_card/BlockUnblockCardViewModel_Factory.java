/*
 * Builds a fully wired BlockUnblockCardViewModel each time get() is called. get() creates the
 * object with the no-argument constructor. It then sets the Application and the two coroutine
 * scopes through the base view model's setters, and the fare-medium state use case through the
 * setter in BlockUnblockCardViewModel_MembersInjector. The four providers are fixed at
 * construction and queried again on every get(). This factory sets the fields itself rather than
 * calling injectMembers, so a field added to the view model must be wired here as well as in that
 * members injector.
 */
package co.tallato.manage.block_unblock_card;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BlockUnblockCardViewModel_Factory implements Factory<BlockUnblockCardViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * ioScopeProvider and uiScopeProvider have the same type, Provider<CoroutineScope>, so only
   * argument position tells them apart. Swapping them in the constructor or in create would still
   * compile and would put each scope in the other's field.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider;

  public BlockUnblockCardViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.updateStateUseCaseProvider = updateStateUseCaseProvider;
  }

  @Override
  public BlockUnblockCardViewModel get() {
    BlockUnblockCardViewModel instance = new BlockUnblockCardViewModel();
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(instance, updateStateUseCaseProvider.get());
    return instance;
  }

  public static BlockUnblockCardViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider) {
    return new BlockUnblockCardViewModel_Factory(applicationProvider, ioScopeProvider, uiScopeProvider, updateStateUseCaseProvider);
  }

  /**
   * Returns a bare instance with none of the four dependencies set.
   */
  public static BlockUnblockCardViewModel newBlockUnblockCardViewModel() {
    return new BlockUnblockCardViewModel();
  }
}

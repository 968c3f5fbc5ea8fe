/*
 * Sets the four dependency fields on a BlockUnblockCardViewModel that already exists. The
 * Application and the io and ui coroutine scopes go through the base view model's setters, and the
 * fare-medium state use case goes through this class's own static setter. Each injectMembers call
 * draws one value from each provider held since construction. The factory in this package repeats
 * these steps on the instances it creates and reuses injectUpdateStateUseCase for the last field.
 */
package co.tallato.manage.block_unblock_card;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BlockUnblockCardViewModel_MembersInjector implements MembersInjector<BlockUnblockCardViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider;

  /**
   * As in the factory, the io and ui scope providers share a type and are told apart only by their
   * position.
   */
  public BlockUnblockCardViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.updateStateUseCaseProvider = updateStateUseCaseProvider;
  }

  public static MembersInjector<BlockUnblockCardViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider,
      Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider) {
    return new BlockUnblockCardViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider, updateStateUseCaseProvider);
  }

  @Override
  public void injectMembers(BlockUnblockCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    injectUpdateStateUseCase(instance, updateStateUseCaseProvider.get());
  }

  /**
   * A plain field write with no null check. Because it is static and public, the factory can call
   * it without an injector instance.
   */
  public static void injectUpdateStateUseCase(BlockUnblockCardViewModel instance,
      UpdateFareMediumStateUseCase updateStateUseCase) {
    instance.updateStateUseCase = updateStateUseCase;
  }
}

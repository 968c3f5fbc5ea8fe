/*
 * Fills in the four members of an existing RemovePhysicalFareMediumViewModel that its constructor
 * does not take. Each injectMembers call reads the application, IO scope, UI scope and
 * update-state use case providers once. It passes the first three to BaseViewModel_MembersInjector
 * and the last to BlockUnblockCardViewModel_MembersInjector, matching the steps the factory's
 * get() runs after construction.
 */
package co.tallato.manage.remove_physical_card;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemovePhysicalFareMediumViewModel_MembersInjector implements MembersInjector<RemovePhysicalFareMediumViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider;

  /**
   * Only stores the providers. A provider that fails shows up later, when injectMembers calls its
   * get().
   */
  public RemovePhysicalFareMediumViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.updateStateUseCaseProvider = updateStateUseCaseProvider;
  }

  public static MembersInjector<RemovePhysicalFareMediumViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider,
      Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider) {
    return new RemovePhysicalFareMediumViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider, updateStateUseCaseProvider);
  }

  /**
   * The remove use case and ConfHelper are absent because they are constructor arguments. Calling
   * this twice on the same instance reads every provider again.
   */
  @Override
  public void injectMembers(RemovePhysicalFareMediumViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(instance, updateStateUseCaseProvider.get());
  }
}

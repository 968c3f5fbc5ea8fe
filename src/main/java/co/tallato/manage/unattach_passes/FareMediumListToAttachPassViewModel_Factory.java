/*
 * Builds FareMediumListToAttachPassViewModel instances for Dagger in two stages. The two use cases
 * go through the constructor, and then the application and the IO and UI coroutine scopes are
 * written into base-class fields through the base view model's injector helpers. Providers are
 * stored at construction and are only asked for values when get() runs, so every get() call
 * assembles a new view model.
 */
package co.tallato.manage.unattach_passes;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.unattach_pass.AttachPassesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FareMediumListToAttachPassViewModel_Factory implements Factory<FareMediumListToAttachPassViewModel> {
  private final Provider<GetFareMedia> getFareMediaProvider;

  private final Provider<AttachPassesUseCase> attachPassesUseCaseProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This and uiScopeProvider share one type, so only argument position in the constructor and
   * create keeps them apart; swapping them compiles but exchanges the IO and UI scopes.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public FareMediumListToAttachPassViewModel_Factory(Provider<GetFareMedia> getFareMediaProvider,
      Provider<AttachPassesUseCase> attachPassesUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.getFareMediaProvider = getFareMediaProvider;
    this.attachPassesUseCaseProvider = attachPassesUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public FareMediumListToAttachPassViewModel get() {
    // The base-class fields are set only after the constructor returns, so the constructor cannot
    // rely on this factory having supplied the application or scopes yet.
    FareMediumListToAttachPassViewModel instance = new FareMediumListToAttachPassViewModel(getFareMediaProvider.get(), attachPassesUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static FareMediumListToAttachPassViewModel_Factory create(
      Provider<GetFareMedia> getFareMediaProvider,
      Provider<AttachPassesUseCase> attachPassesUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new FareMediumListToAttachPassViewModel_Factory(getFareMediaProvider, attachPassesUseCaseProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Constructs without any base-class injection; a caller using it must set the application and
   * scopes separately, as FareMediumListToAttachPassViewModel_MembersInjector does.
   */
  public static FareMediumListToAttachPassViewModel newFareMediumListToAttachPassViewModel(
      GetFareMedia getFareMedia, AttachPassesUseCase attachPassesUseCase) {
    return new FareMediumListToAttachPassViewModel(getFareMedia, attachPassesUseCase);
  }
}

/*
 * Builds a new CreateVirtualCardViewModel on each get() call. The two use cases, one for fare
 * media categories and one for creating a virtual card, are passed in through the constructor. The
 * Application and the io and ui coroutine scopes are then written into base view model fields.
 * Because the use cases arrive through the constructor, the members injector in this package has
 * no setters for them and handles only the three base fields. Each get() calls each of the five
 * providers once.
 */
package co.tallato.manage.createOrLinkVirtualCard.createVirtualCard;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.FareMediaCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CreateVirtualCardViewModel_Factory implements Factory<CreateVirtualCardViewModel> {
  private final Provider<FareMediaCategoriesUseCase> fareMediaCategoriesUseCaseProvider;

  private final Provider<CreateVirtualCardUseCase> createVirtualCardUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public CreateVirtualCardViewModel_Factory(
      Provider<FareMediaCategoriesUseCase> fareMediaCategoriesUseCaseProvider,
      Provider<CreateVirtualCardUseCase> createVirtualCardUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.fareMediaCategoriesUseCaseProvider = fareMediaCategoriesUseCaseProvider;
    this.createVirtualCardUseCaseProvider = createVirtualCardUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public CreateVirtualCardViewModel get() {
    // Constructor arguments are resolved first, then the base fields are set. The instance leaves
    // get() only after all five dependencies are in place.
    CreateVirtualCardViewModel instance = newCreateVirtualCardViewModel(fareMediaCategoriesUseCaseProvider.get(), createVirtualCardUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static CreateVirtualCardViewModel_Factory create(
      Provider<FareMediaCategoriesUseCase> fareMediaCategoriesUseCaseProvider,
      Provider<CreateVirtualCardUseCase> createVirtualCardUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new CreateVirtualCardViewModel_Factory(fareMediaCategoriesUseCaseProvider, createVirtualCardUseCaseProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Builds the view model from two use cases that are already resolved and sets none of the base
   * fields. An object made here lacks the Application and the scopes until something injects them.
   */
  public static CreateVirtualCardViewModel newCreateVirtualCardViewModel(
      FareMediaCategoriesUseCase fareMediaCategoriesUseCase,
      CreateVirtualCardUseCase createVirtualCardUseCase) {
    return new CreateVirtualCardViewModel(fareMediaCategoriesUseCase, createVirtualCardUseCase);
  }
}

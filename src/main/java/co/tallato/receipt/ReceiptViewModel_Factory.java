/*
 * Creates ReceiptViewModel instances for Dagger. Each get() calls the no-argument constructor and
 * then fills fields in a fixed order: application, IO scope and UI scope through BaseViewModel's
 * injector, then the barcode use case through ReceiptViewModel's own injector helper. Construction
 * and injection are separate steps here, so the fields are unset while the constructor runs.
 */
package co.tallato.receipt;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.payments.IncommBarcodeDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Both scope providers have the same type, CoroutineScope. Swapping the ioScope and uiScope
   * arguments in the constructor or in create() would still compile but would give each field the
   * other scope.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<IncommBarcodeDetailUseCase> incommBarcodeDetailUseCaseProvider;

  public ReceiptViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<IncommBarcodeDetailUseCase> incommBarcodeDetailUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.incommBarcodeDetailUseCaseProvider = incommBarcodeDetailUseCaseProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // Every get() builds a new instance. Nothing is cached between calls.
    ReceiptViewModel instance = newReceiptViewModel();
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    // Reuses the static helper from ReceiptViewModel_MembersInjector, so field assignment lives in
    // one place for both this factory and that injector.
    ReceiptViewModel_MembersInjector.injectIncommBarcodeDetailUseCase(instance, incommBarcodeDetailUseCaseProvider.get());
    return instance;
  }

  public static ReceiptViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<IncommBarcodeDetailUseCase> incommBarcodeDetailUseCaseProvider) {
    return new ReceiptViewModel_Factory(applicationProvider, ioScopeProvider, uiScopeProvider, incommBarcodeDetailUseCaseProvider);
  }

  /**
   * Kept apart from get() so the bare construction step can be called on its own, without any
   * injection.
   */
  public static ReceiptViewModel newReceiptViewModel() {
    return new ReceiptViewModel();
  }
}

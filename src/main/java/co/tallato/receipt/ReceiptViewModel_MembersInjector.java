/*
 * Fills the fields of an existing ReceiptViewModel: application, IO scope and UI scope, which
 * belong to the BaseViewModel superclass, and then the barcode use case of this class. These are
 * the same four providers and the same order that ReceiptViewModel_Factory uses. This injector
 * serves an instance created elsewhere, while the factory builds one itself.
 */
package co.tallato.receipt;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.payments.IncommBarcodeDetailUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ReceiptViewModel_MembersInjector implements MembersInjector<ReceiptViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The IO and UI scope providers share the CoroutineScope type, so their positions in the
   * constructor and in create() must not be swapped. A swap would still compile.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<IncommBarcodeDetailUseCase> incommBarcodeDetailUseCaseProvider;

  public ReceiptViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<IncommBarcodeDetailUseCase> incommBarcodeDetailUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.incommBarcodeDetailUseCaseProvider = incommBarcodeDetailUseCaseProvider;
  }

  public static MembersInjector<ReceiptViewModel> create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<IncommBarcodeDetailUseCase> incommBarcodeDetailUseCaseProvider) {
    return new ReceiptViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider, incommBarcodeDetailUseCaseProvider);
  }

  @Override
  public void injectMembers(ReceiptViewModel instance) {
    // Superclass fields are injected before the subclass field. Each value comes from a get() call
    // made at injection time.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    injectIncommBarcodeDetailUseCase(instance, incommBarcodeDetailUseCaseProvider.get());
  }

  /**
   * Static, so ReceiptViewModel_Factory can call it directly without creating an injector.
   */
  public static void injectIncommBarcodeDetailUseCase(ReceiptViewModel instance,
      IncommBarcodeDetailUseCase incommBarcodeDetailUseCase) {
    instance.incommBarcodeDetailUseCase = incommBarcodeDetailUseCase;
  }
}

/*
 * Builds VoucherRedeemViewModel instances on demand. get() passes the use case to the constructor,
 * then fills the three fields that BaseViewModel declares. create and the constructor only store
 * the providers. Each get() call draws fresh values from them and returns a new view model, so a
 * caller wanting one shared instance must keep it itself.
 */
package co.tallato.voucher_redeem;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.voucher_redeem.VoucherRedeemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class VoucherRedeemViewModel_Factory implements Factory<VoucherRedeemViewModel> {
  private final Provider<VoucherRedeemUseCase> voucherRedeemUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public VoucherRedeemViewModel_Factory(
      Provider<VoucherRedeemUseCase> voucherRedeemUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.voucherRedeemUseCaseProvider = voucherRedeemUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public VoucherRedeemViewModel get() {
    // The use case is the only constructor argument. The application and both coroutine scopes are
    // set afterwards, so they are still unset while the constructor runs.
    VoucherRedeemViewModel instance = newVoucherRedeemViewModel(voucherRedeemUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static VoucherRedeemViewModel_Factory create(
      Provider<VoucherRedeemUseCase> voucherRedeemUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new VoucherRedeemViewModel_Factory(voucherRedeemUseCaseProvider, applicationProvider,
        ioScopeProvider, uiScopeProvider);
  }

  /**
   * Lets callers construct the view model from a use case they already hold. This skips the
   * providers and the base-field injection done in get().
   */
  public static VoucherRedeemViewModel newVoucherRedeemViewModel(
      VoucherRedeemUseCase voucherRedeemUseCase) {
    return new VoucherRedeemViewModel(voucherRedeemUseCase);
  }
}

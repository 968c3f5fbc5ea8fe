/*
 * Sets the three BaseViewModel fields, the application and the I/O and UI coroutine scopes, on a
 * VoucherRedeemViewModel that already exists. It holds only providers and reads each one once per
 * injectMembers call. This matches what VoucherRedeemViewModel_Factory.get() does after
 * construction, so either path leaves the same fields filled.
 */
package co.tallato.voucher_redeem;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class VoucherRedeemViewModel_MembersInjector implements MembersInjector<VoucherRedeemViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public VoucherRedeemViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<VoucherRedeemViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new VoucherRedeemViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * The view model gets no fields of its own here, only its base-class ones, each drawn fresh from
   * its provider.
   */
  @Override
  public void injectMembers(VoucherRedeemViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}

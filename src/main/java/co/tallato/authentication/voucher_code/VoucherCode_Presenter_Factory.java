/*
 * Supplies VoucherCode.Presenter instances built from three providers (ConfHelper, RxUtils and the
 * SubmitVoucherCode use case), all of which are passed to the presenter's constructor.
 */
package co.tallato.authentication.voucher_code;

import co.tallato.domain.interactor.authentication.SubmitVoucherCode;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherCode_Presenter_Factory implements Factory<VoucherCode.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<SubmitVoucherCode> submitVoucherCodeProvider;

  public VoucherCode_Presenter_Factory(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<SubmitVoucherCode> submitVoucherCodeProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.submitVoucherCodeProvider = submitVoucherCodeProvider;
  }

  @Override
  public VoucherCode.Presenter get() {
    // Each get() builds a new presenter and asks every provider again, so nothing is cached here;
    // any sharing comes from how the component scopes this binding.
    return new VoucherCode.Presenter(confHelperProvider.get(), rxUtilsProvider.get(), submitVoucherCodeProvider.get());
  }

  /**
   * Only stores the providers; none of them is queried until get() runs.
   */
  public static VoucherCode_Presenter_Factory create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<SubmitVoucherCode> submitVoucherCodeProvider) {
    return new VoucherCode_Presenter_Factory(confHelperProvider, rxUtilsProvider, submitVoucherCodeProvider);
  }
}

/*
 * Sets a TransferBalanceFragment's injected dependencies by drawing one value from each stored
 * provider and handing it to the base fragment's static setters. The fragment declares no injected
 * fields of its own.
 */
package co.tallato.transfer_balance;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferBalanceFragment_MembersInjector
    implements MembersInjector<TransferBalanceFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public TransferBalanceFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<TransferBalanceFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new TransferBalanceFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(TransferBalanceFragment instance) {
    // injectMembers must run before the fragment touches the config helper or Rx utilities, and
    // calling it again replaces both with the providers' current values.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

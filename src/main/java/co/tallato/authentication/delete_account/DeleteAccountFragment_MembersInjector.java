/*
 * Fills the injectable fields of a DeleteAccountFragment. injectMembers first sets the ConfHelper
 * and RxUtils fields inherited from the base fragment, then the screen's own view model and
 * TransferFundAdapter. Each value is taken from its provider at injection time.
 */
package co.tallato.authentication.delete_account;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountFragment_MembersInjector implements MembersInjector<DeleteAccountFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<DeleteAccountViewModel> viewModelProvider;

  private final Provider<TransferFundAdapter> adapterProvider;

  public DeleteAccountFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<DeleteAccountViewModel> viewModelProvider,
      Provider<TransferFundAdapter> adapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DeleteAccountFragment> create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<DeleteAccountViewModel> viewModelProvider,
      Provider<TransferFundAdapter> adapterProvider) {
    return new DeleteAccountFragment_MembersInjector(confHelperProvider, rxUtilsProvider, viewModelProvider, adapterProvider);
  }

  /**
   * The base-class setters run before the subclass ones. An exception from any provider.get()
   * leaves the later fields unset.
   */
  @Override
  public void injectMembers(DeleteAccountFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModel(DeleteAccountFragment instance,
      DeleteAccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the adapter field directly. The TransferFundAdapter itself comes from whatever binding
   * backs adapterProvider, such as TransferFundAdapter_Factory.
   */
  public static void injectAdapter(DeleteAccountFragment instance, TransferFundAdapter adapter) {
    instance.adapter = adapter;
  }
}

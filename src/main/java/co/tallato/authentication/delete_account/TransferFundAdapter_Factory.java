/*
 * Builds a TransferFundAdapter by passing a ConfHelper resolved from the single provider into its
 * constructor, once per get call.
 */
package co.tallato.authentication.delete_account;

import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferFundAdapter_Factory implements Factory<TransferFundAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public TransferFundAdapter_Factory(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public TransferFundAdapter get() {
    return new TransferFundAdapter(confHelperProvider.get());
  }

  public static TransferFundAdapter_Factory create(Provider<ConfHelper> confHelperProvider) {
    return new TransferFundAdapter_Factory(confHelperProvider);
  }
}

/*
 * Builds VoucherRedeemUseCase instances for Dagger from a repository and an error handler taken
 * from the held providers. create only wraps the two providers, and neither provider is asked for
 * a value until get runs.
 */
package co.tallato.domain.interactor.voucher_redeem;

import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.repository.VoucherRedeemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRedeemUseCase_Factory implements Factory<VoucherRedeemUseCase> {
  private final Provider<VoucherRedeemRepository> repositoryProvider;

  private final Provider<BmErrorHandler> errorHandlerProvider;

  public VoucherRedeemUseCase_Factory(Provider<VoucherRedeemRepository> repositoryProvider,
      Provider<BmErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public VoucherRedeemUseCase get() {
    // Each call asks both providers again, so whether use cases share a repository or handler
    // depends on how those providers are scoped.
    return new VoucherRedeemUseCase(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static VoucherRedeemUseCase_Factory create(
      Provider<VoucherRedeemRepository> repositoryProvider,
      Provider<BmErrorHandler> errorHandlerProvider) {
    return new VoucherRedeemUseCase_Factory(repositoryProvider, errorHandlerProvider);
  }
}

/*
 * Supplies VoucherRedeemRepository to the graph by passing the VoucherRedeemRepositoryImpl from
 * its provider to RepositoryModule.providesVoucherRedeemRepository. Each get resolves the
 * implementation, calls the module method through the static proxy and null-checks the result. The
 * static create and proxy methods let other Dagger code build this factory or call the module
 * method without an instance of it.
 */
package co.tallato.di.modules;

import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl;
import co.tallato.domain.repository.VoucherRedeemRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesVoucherRedeemRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesVoucherRedeemRepositoryFactory implements Factory<VoucherRedeemRepository> {
  private final RepositoryModule module;
  private final Provider<VoucherRedeemRepositoryImpl> voucherRedeemRepositoryProvider;

  public RepositoryModule_ProvidesVoucherRedeemRepositoryFactory(RepositoryModule module, Provider<VoucherRedeemRepositoryImpl> voucherRedeemRepositoryProvider) {
    this.module = module;
    this.voucherRedeemRepositoryProvider = voucherRedeemRepositoryProvider;
  }

  @Override
  public VoucherRedeemRepository get() {
    // The provider is asked on every get rather than at construction, and nothing is cached here.
    return proxyProvidesVoucherRedeemRepository(module, voucherRedeemRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesVoucherRedeemRepositoryFactory create(RepositoryModule module, Provider<VoucherRedeemRepositoryImpl> voucherRedeemRepositoryProvider) {
    return new RepositoryModule_ProvidesVoucherRedeemRepositoryFactory(module, voucherRedeemRepositoryProvider);
  }

  public static VoucherRedeemRepository proxyProvidesVoucherRedeemRepository(RepositoryModule instance, VoucherRedeemRepositoryImpl voucherRedeemRepository) {
    // A null from the module throws a NullPointerException with this message here, instead of
    // reaching an injected field.
    return Preconditions.checkNotNull(instance.providesVoucherRedeemRepository(voucherRedeemRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

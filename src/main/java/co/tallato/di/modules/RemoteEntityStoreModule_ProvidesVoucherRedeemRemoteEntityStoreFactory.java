/*
 * Makes VoucherRedeemRemoteEntityStore available by sending a VoucherRedeemRemoteEntityStoreImpl
 * from its provider through the module's providesVoucherRedeemRemoteEntityStore. The factory is
 * built first, via create or the constructor. Every get() then runs the provider, the module
 * method and the null check again without keeping results.
 */
package co.tallato.di.modules;

import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesVoucherRedeemRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory implements Factory<VoucherRedeemRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Resolved per get() rather than at construction, so the implementation is not built until it is
   * first needed.
   */
  private final Provider<VoucherRedeemRemoteEntityStoreImpl> voucherRedeemRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<VoucherRedeemRemoteEntityStoreImpl> voucherRedeemRemoteEntityStoreProvider) {
    this.module = module;
    this.voucherRedeemRemoteEntityStoreProvider = voucherRedeemRemoteEntityStoreProvider;
  }

  @Override
  public VoucherRedeemRemoteEntityStore get() {
    return proxyProvidesVoucherRedeemRemoteEntityStore(module, voucherRedeemRemoteEntityStoreProvider.get());
  }

  /**
   * Equivalent to the constructor; neither argument is validated.
   */
  public static RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<VoucherRedeemRemoteEntityStoreImpl> voucherRedeemRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory(module, voucherRedeemRemoteEntityStoreProvider);
  }

  /**
   * Static access to the module method. A null return becomes a NullPointerException carrying the
   * message below.
   */
  public static VoucherRedeemRemoteEntityStore proxyProvidesVoucherRedeemRemoteEntityStore(RemoteEntityStoreModule instance, VoucherRedeemRemoteEntityStoreImpl voucherRedeemRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesVoucherRedeemRemoteEntityStore(voucherRedeemRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds VoucherRedeemLocalEntityStoreImpl objects for Dagger; the store takes no arguments, so
 * create always returns one shared, stateless factory.
 */
package co.tallato.data.voucher_redeem.local;

import dagger.internal.Factory;

public final class VoucherRedeemLocalEntityStoreImpl_Factory implements Factory<VoucherRedeemLocalEntityStoreImpl> {
  private static final VoucherRedeemLocalEntityStoreImpl_Factory INSTANCE = new VoucherRedeemLocalEntityStoreImpl_Factory();

  @Override
  public VoucherRedeemLocalEntityStoreImpl get() {
    // A fresh store each call.
    return new VoucherRedeemLocalEntityStoreImpl();
  }

  public static VoucherRedeemLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

/*
 * Maps a VoucherRedeemLocalEntityStoreImpl onto the VoucherRedeemLocalEntityStore type through
 * LocalEntityStoreModule.providesVoucherRedeemLocalEntityStore. The instance path stores a module
 * and an implementation provider and combines them in get. The static proxy takes a module
 * instance and an implementation as plain arguments. Both paths throw NullPointerException rather
 * than hand back null.
 */
package co.tallato.di.modules;

import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory implements Factory<VoucherRedeemLocalEntityStore> {
    private final LocalEntityStoreModule module;

    /**
     * Yields the module method's argument, and get asks it anew each time.
     */
    private final Provider<VoucherRedeemLocalEntityStoreImpl> voucherRedeemLocalEntityStoreProvider;

    public LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory(LocalEntityStoreModule module,
                                                                               Provider<VoucherRedeemLocalEntityStoreImpl> voucherRedeemLocalEntityStoreProvider) {
        this.module = module;
        this.voucherRedeemLocalEntityStoreProvider = voucherRedeemLocalEntityStoreProvider;
    }

    @Override
    public VoucherRedeemLocalEntityStore get() {
        // Nothing is cached: two calls mean two provider requests and two module calls, and the
        // results are equal only if those calls make them so. A null triggers NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(
                module.providesVoucherRedeemLocalEntityStore(voucherRedeemLocalEntityStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory create(LocalEntityStoreModule module,
                                                                                             Provider<VoucherRedeemLocalEntityStoreImpl> voucherRedeemLocalEntityStoreProvider) {
        // Only stores its arguments, exactly like the constructor.
        return new LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory(module, voucherRedeemLocalEntityStoreProvider);
    }

    /**
     * Proxies {@link LocalEntityStoreModule#providesVoucherRedeemLocalEntityStore(VoucherRedeemLocalEntityStoreImpl)}.
     */
    public static VoucherRedeemLocalEntityStore proxyProvidesVoucherRedeemLocalEntityStore(LocalEntityStoreModule instance,
                                                                                           VoucherRedeemLocalEntityStoreImpl voucherRedeemLocalEntityStore) {
        return Preconditions.checkNotNull(
                instance.providesVoucherRedeemLocalEntityStore(voucherRedeemLocalEntityStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Turns a ResendReceiptLocalEntityStoreImpl into the ResendReceiptLocalEntityStore interface by
 * passing it through LocalEntityStoreModule.providesResendReceiptLocalEntityStore. Two entry
 * points share that call. The instance get method pulls the implementation from the stored
 * provider, while the static proxy takes the module and the implementation as arguments. Both end
 * in the same null check.
 */
package co.tallato.di.modules;

import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory
        implements Factory<ResendReceiptLocalEntityStore> {
    private final LocalEntityStoreModule module;

    /**
     * Consulted once per get call. Whether it yields a new or a shared implementation depends on
     * how that provider was built, not on this class.
     */
    private final Provider<ResendReceiptLocalEntityStoreImpl> resendReceiptLocalEntityStoreProvider;

    public LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory(LocalEntityStoreModule module,
                                                                               Provider<ResendReceiptLocalEntityStoreImpl> resendReceiptLocalEntityStoreProvider) {
        this.module = module;
        this.resendReceiptLocalEntityStoreProvider = resendReceiptLocalEntityStoreProvider;
    }

    @Override
    public ResendReceiptLocalEntityStore get() {
        // The provider is called before the module method runs, so an exception from the provider
        // stops get before the module is touched. A null from the module throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providesResendReceiptLocalEntityStore(resendReceiptLocalEntityStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory create(LocalEntityStoreModule module,
                                                                                             Provider<ResendReceiptLocalEntityStoreImpl> resendReceiptLocalEntityStoreProvider) {
        return new LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory(module, resendReceiptLocalEntityStoreProvider);
    }

    /**
     * Proxies {@link LocalEntityStoreModule#providesResendReceiptLocalEntityStore(ResendReceiptLocalEntityStoreImpl)}.
     */
    public static ResendReceiptLocalEntityStore proxyProvidesResendReceiptLocalEntityStore(LocalEntityStoreModule instance,
                                                                                           ResendReceiptLocalEntityStoreImpl resendReceiptLocalEntityStore) {
        return Preconditions.checkNotNull(
                instance.providesResendReceiptLocalEntityStore(resendReceiptLocalEntityStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

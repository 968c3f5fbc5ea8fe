/*
 * Delivers a SecurityQuestionLocalEntityStore by handing a SecurityQuestionLocalEntityStoreImpl to
 * LocalEntityStoreModule.providesSecurityLocalEntityStore and refusing a null answer. The
 * constructor and the equivalent static create only store the module and the implementation
 * provider, so no work happens until get runs. The static proxy skips the provider and lets a
 * caller supply both the module instance and the implementation.
 */
package co.tallato.di.modules;

import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory implements Factory<SecurityQuestionLocalEntityStore> {
    private final LocalEntityStoreModule module;

    private final Provider<SecurityQuestionLocalEntityStoreImpl> securityQuestionLocalEntityStoreProvider;

    public LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory(LocalEntityStoreModule module,
                                                                          Provider<SecurityQuestionLocalEntityStoreImpl> securityQuestionLocalEntityStoreProvider) {
        this.module = module;
        this.securityQuestionLocalEntityStoreProvider = securityQuestionLocalEntityStoreProvider;
    }

    @Override
    public SecurityQuestionLocalEntityStore get() {
        // Each call asks the provider again and calls the module again, keeping no result, so
        // repeated calls return whatever those two produce. A null from the module ends in
        // NullPointerException with the text below.
        return Preconditions.checkNotNull(
                module.providesSecurityLocalEntityStore(securityQuestionLocalEntityStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory create(LocalEntityStoreModule module,
                                                                                        Provider<SecurityQuestionLocalEntityStoreImpl> securityQuestionLocalEntityStoreProvider) {
        return new LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory(module, securityQuestionLocalEntityStoreProvider);
    }

    /**
     * Proxies {@link LocalEntityStoreModule#providesSecurityLocalEntityStore(SecurityQuestionLocalEntityStoreImpl)}.
     */
    public static SecurityQuestionLocalEntityStore proxyProvidesSecurityLocalEntityStore(LocalEntityStoreModule instance,
                                                                                         SecurityQuestionLocalEntityStoreImpl securityQuestionLocalEntityStore) {
        // Applies the same null rule as get to an implementation the caller already holds.
        return Preconditions.checkNotNull(
                instance.providesSecurityLocalEntityStore(securityQuestionLocalEntityStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

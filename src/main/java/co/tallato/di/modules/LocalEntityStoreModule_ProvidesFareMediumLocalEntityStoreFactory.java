/*
 * Yields FareMediumLocalEntityStore from a FareMediumLocalEntityStoreImpl. get() fetches the
 * implementation from its provider, passes it to the held LocalEntityStoreModule, and returns the
 * module's result once it is known not to be null. The factory holds just these two references and
 * keeps no result between calls.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#providesFareMediumLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory implements Factory<FareMediumLocalEntityStore> {
  private final LocalEntityStoreModule module;
  private final Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreProvider) {
    this.module = module;
    this.fareMediumLocalEntityStoreProvider = fareMediumLocalEntityStoreProvider;
  }

  @Override
  public FareMediumLocalEntityStore get() {
    // The implementation is fetched before the module is called, so a provider failure is raised
    // before the module method is entered.
    return proxyProvidesFareMediumLocalEntityStore(module, fareMediumLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory(module, fareMediumLocalEntityStoreProvider);
  }

  public static FareMediumLocalEntityStore proxyProvidesFareMediumLocalEntityStore(LocalEntityStoreModule instance, FareMediumLocalEntityStoreImpl fareMediumLocalEntityStore) {
    // Throws NullPointerException carrying this message if providesFareMediumLocalEntityStore
    // returns null.
    return Preconditions.checkNotNull(instance.providesFareMediumLocalEntityStore(fareMediumLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Delivers GTFSLocalEntityStore by getting a GTFSLocalEntityStoreImpl from its provider and
 * passing it to the held LocalEntityStoreModule's providesGTFSLocalEntityStoreImpl, whose
 * null-checked return is the result. get() is typed to the interface, while the provider is typed
 * to the concrete class.
 */
package co.tallato.di.modules;

import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#providesGTFSLocalEntityStoreImpl: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory implements Factory<GTFSLocalEntityStore> {
  private final LocalEntityStoreModule module;
  /**
   * Queried on every get(); the factory itself stores no implementation instance.
   */
  private final Provider<GTFSLocalEntityStoreImpl> gtfsLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory(LocalEntityStoreModule module, Provider<GTFSLocalEntityStoreImpl> gtfsLocalEntityStoreProvider) {
    this.module = module;
    this.gtfsLocalEntityStoreProvider = gtfsLocalEntityStoreProvider;
  }

  @Override
  public GTFSLocalEntityStore get() {
    return proxyProvidesGTFSLocalEntityStoreImpl(module, gtfsLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory create(LocalEntityStoreModule module, Provider<GTFSLocalEntityStoreImpl> gtfsLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory(module, gtfsLocalEntityStoreProvider);
  }

  public static GTFSLocalEntityStore proxyProvidesGTFSLocalEntityStoreImpl(LocalEntityStoreModule instance, GTFSLocalEntityStoreImpl gtfsLocalEntityStore) {
    // A null return from the module method raises NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(instance.providesGTFSLocalEntityStoreImpl(gtfsLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies NativeAppSupportLocalEntityStore by requesting a NativeAppSupportLocalEntityStoreImpl
 * from its provider on each get() and passing it to the held LocalEntityStoreModule. The module's
 * return value is checked for null and returned as the interface type. Building the factory,
 * directly or through create, only records the module and the provider, so neither is touched
 * until a value is requested.
 */
package co.tallato.di.modules;

import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#providesNativeAppSupportLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory implements Factory<NativeAppSupportLocalEntityStore> {
  private final LocalEntityStoreModule module;
  /**
   * Typed to the concrete class; the only conversion to the interface happens in the module method
   * called below.
   */
  private final Provider<NativeAppSupportLocalEntityStoreImpl> nativeAppSupportLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<NativeAppSupportLocalEntityStoreImpl> nativeAppSupportLocalEntityStoreProvider) {
    this.module = module;
    this.nativeAppSupportLocalEntityStoreProvider = nativeAppSupportLocalEntityStoreProvider;
  }

  @Override
  public NativeAppSupportLocalEntityStore get() {
    return proxyProvidesNativeAppSupportLocalEntityStore(module, nativeAppSupportLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<NativeAppSupportLocalEntityStoreImpl> nativeAppSupportLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory(module, nativeAppSupportLocalEntityStoreProvider);
  }

  public static NativeAppSupportLocalEntityStore proxyProvidesNativeAppSupportLocalEntityStore(LocalEntityStoreModule instance, NativeAppSupportLocalEntityStoreImpl nativeAppSupportLocalEntityStore) {
    // If providesNativeAppSupportLocalEntityStore returns null, this throws NullPointerException
    // with the message below, so get() returns only non-null values.
    return Preconditions.checkNotNull(instance.providesNativeAppSupportLocalEntityStore(nativeAppSupportLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a NativeAppSupportRemoteEntityStore on demand. get() asks the held provider for a
 * NativeAppSupportRemoteEntityStoreImpl, hands it to the module's
 * providesNativeAppSupportLocalEntityStore, and returns the result only after a non-null check.
 * The factory is made through create or the constructor first. After that, each get() repeats the
 * whole path, and nothing in this class caches a result.
 */
package co.tallato.di.modules;

import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesNativeAppSupportLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory implements Factory<NativeAppSupportRemoteEntityStore> {
  /**
   * Module whose method makes the store. A null module passes the constructor, but get() then
   * fails with a NullPointerException when it calls the module method.
   */
  private final RemoteEntityStoreModule module;
  /**
   * Asked once per get() call. Whether that yields a new implementation object each time is
   * decided by the provider, not by this factory.
   */
  private final Provider<NativeAppSupportRemoteEntityStoreImpl> nativeAppSupportRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory(RemoteEntityStoreModule module, Provider<NativeAppSupportRemoteEntityStoreImpl> nativeAppSupportRemoteEntityStoreProvider) {
    this.module = module;
    this.nativeAppSupportRemoteEntityStoreProvider = nativeAppSupportRemoteEntityStoreProvider;
  }

  @Override
  public NativeAppSupportRemoteEntityStore get() {
    return proxyProvidesNativeAppSupportLocalEntityStore(module, nativeAppSupportRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NativeAppSupportRemoteEntityStoreImpl> nativeAppSupportRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory(module, nativeAppSupportRemoteEntityStoreProvider);
  }

  /**
   * Static path to the module method that works without a factory instance. A null result throws
   * NullPointerException carrying the message below.
   */
  public static NativeAppSupportRemoteEntityStore proxyProvidesNativeAppSupportLocalEntityStore(RemoteEntityStoreModule instance, NativeAppSupportRemoteEntityStoreImpl nativeAppSupportRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesNativeAppSupportLocalEntityStore(nativeAppSupportRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

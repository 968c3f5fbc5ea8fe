/*
 * Produces PassesRemoteEntityStore for injection. get() takes a PassesRemoteEntityStoreImpl from
 * the provider, gives it to the module's providesPassesRemoteEntityStore, and returns what comes
 * back once it is known to be non-null. No result is kept, so each get() call runs the full chain
 * again.
 */
package co.tallato.di.modules;

import co.tallato.data.passes.remote.PassesRemoteEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesPassesRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory implements Factory<PassesRemoteEntityStore> {
  /**
   * Holds the module instance given at construction; the same module serves every call.
   */
  private final RemoteEntityStoreModule module;
  private final Provider<PassesRemoteEntityStoreImpl> passesRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<PassesRemoteEntityStoreImpl> passesRemoteEntityStoreProvider) {
    this.module = module;
    this.passesRemoteEntityStoreProvider = passesRemoteEntityStoreProvider;
  }

  @Override
  public PassesRemoteEntityStore get() {
    return proxyProvidesPassesRemoteEntityStore(module, passesRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<PassesRemoteEntityStoreImpl> passesRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory(module, passesRemoteEntityStoreProvider);
  }

  /**
   * A null from the module method fails here with NullPointerException instead of reaching the
   * injection site.
   */
  public static PassesRemoteEntityStore proxyProvidesPassesRemoteEntityStore(RemoteEntityStoreModule instance, PassesRemoteEntityStoreImpl passesRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesPassesRemoteEntityStore(passesRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

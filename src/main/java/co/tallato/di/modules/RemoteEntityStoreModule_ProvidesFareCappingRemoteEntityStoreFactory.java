/*
 * Supplies a FareCappingRemoteEntityStore by handing the FareCappingRemoteEntityStoreImpl from its
 * provider to the module method and refusing a null result. get gathers the Impl and then defers
 * to the static proxy, so direct callers and the factory meet the same null check.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesFareCappingRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory implements Factory<FareCappingRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Despite its general name, this provider yields only FareCappingRemoteEntityStoreImpl, drawn
   * anew on each get.
   */
  private final Provider<FareCappingRemoteEntityStoreImpl> entityStoreProvider;

  public RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<FareCappingRemoteEntityStoreImpl> entityStoreProvider) {
    this.module = module;
    this.entityStoreProvider = entityStoreProvider;
  }

  @Override
  public FareCappingRemoteEntityStore get() {
    // Nothing is cached, so each call runs the module method again.
    return proxyProvidesFareCappingRemoteEntityStore(module, entityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<FareCappingRemoteEntityStoreImpl> entityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory(module, entityStoreProvider);
  }

  /**
   * A null result throws NullPointerException with the message below.
   */
  public static FareCappingRemoteEntityStore proxyProvidesFareCappingRemoteEntityStore(RemoteEntityStoreModule instance, FareCappingRemoteEntityStoreImpl entityStore) {
    return Preconditions.checkNotNull(instance.providesFareCappingRemoteEntityStore(entityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

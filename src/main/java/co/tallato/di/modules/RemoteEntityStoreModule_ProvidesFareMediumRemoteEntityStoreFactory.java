/*
 * Supplies a FareMediumRemoteEntityStore by passing the FareMediumRemoteEntityStoreImpl from its
 * provider through the module method and rejecting a null result. Building the factory, by create
 * or the constructor, only stores the module and provider; the Impl is first requested when get
 * runs.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesFareMediumRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory implements Factory<FareMediumRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Asked on every get; whether one Impl is shared depends on how this provider was built.
   */
  private final Provider<FareMediumRemoteEntityStoreImpl> fareMediumRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<FareMediumRemoteEntityStoreImpl> fareMediumRemoteEntityStoreProvider) {
    this.module = module;
    this.fareMediumRemoteEntityStoreProvider = fareMediumRemoteEntityStoreProvider;
  }

  @Override
  public FareMediumRemoteEntityStore get() {
    // The provider runs before any module code, so a failure in the provider surfaces first.
    return proxyProvidesFareMediumRemoteEntityStore(module, fareMediumRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<FareMediumRemoteEntityStoreImpl> fareMediumRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory(module, fareMediumRemoteEntityStoreProvider);
  }

  /**
   * Callable without a factory when an Impl is at hand; a null result throws NullPointerException
   * with the message below.
   */
  public static FareMediumRemoteEntityStore proxyProvidesFareMediumRemoteEntityStore(RemoteEntityStoreModule instance, FareMediumRemoteEntityStoreImpl fareMediumRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesFareMediumRemoteEntityStore(fareMediumRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

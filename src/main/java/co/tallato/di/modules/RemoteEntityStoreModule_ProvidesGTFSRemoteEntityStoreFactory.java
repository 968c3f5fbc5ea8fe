/*
 * Supplies a GTFSRemoteEntityStore by handing the GTFSRemoteEntityStoreImpl from its provider to
 * the module method and refusing a null result. get fetches the Impl and then defers to the static
 * proxy, which is the only place the module method is called.
 */
package co.tallato.di.modules;

import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesGTFSRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory implements Factory<GTFSRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Queried afresh on every get; nothing is stored here between calls.
   */
  private final Provider<GTFSRemoteEntityStoreImpl> gtfsRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<GTFSRemoteEntityStoreImpl> gtfsRemoteEntityStoreProvider) {
    this.module = module;
    this.gtfsRemoteEntityStoreProvider = gtfsRemoteEntityStoreProvider;
  }

  @Override
  public GTFSRemoteEntityStore get() {
    return proxyProvidesGTFSRemoteEntityStore(module, gtfsRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<GTFSRemoteEntityStoreImpl> gtfsRemoteEntityStoreProvider) {
    // Equivalent to the constructor: it stores the module and provider unchanged and builds no
    // store yet.
    return new RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory(module, gtfsRemoteEntityStoreProvider);
  }

  /**
   * A null from the module method throws NullPointerException with the message below.
   */
  public static GTFSRemoteEntityStore proxyProvidesGTFSRemoteEntityStore(RemoteEntityStoreModule instance, GTFSRemoteEntityStoreImpl gtfsRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesGTFSRemoteEntityStore(gtfsRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a ManageRemoteEntityStore by giving the ManageRemoteEntityStoreImpl from its provider
 * to the module method and refusing a null result. The provider must yield the Impl type, while
 * callers of get see only the ManageRemoteEntityStore type.
 */
package co.tallato.di.modules;

import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#manageRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ManageRemoteEntityStoreFactory implements Factory<ManageRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Queried on every get; this factory stores none of the Impls it receives.
   */
  private final Provider<ManageRemoteEntityStoreImpl> manageRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ManageRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<ManageRemoteEntityStoreImpl> manageRemoteEntityStoreProvider) {
    this.module = module;
    this.manageRemoteEntityStoreProvider = manageRemoteEntityStoreProvider;
  }

  @Override
  public ManageRemoteEntityStore get() {
    // The provider runs first, then the static proxy, which holds the null check shared with
    // direct callers.
    return proxyManageRemoteEntityStore(module, manageRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ManageRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<ManageRemoteEntityStoreImpl> manageRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ManageRemoteEntityStoreFactory(module, manageRemoteEntityStoreProvider);
  }

  /**
   * A null return throws NullPointerException with the message below.
   */
  public static ManageRemoteEntityStore proxyManageRemoteEntityStore(RemoteEntityStoreModule instance, ManageRemoteEntityStoreImpl manageRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.manageRemoteEntityStore(manageRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

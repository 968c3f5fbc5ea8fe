/*
 * Supplies a CreditPassRemoteEntityStore by handing the CreditPassRemoteEntityStoreImpl from its
 * provider to the module method, then refusing a null result. Building the factory through create
 * or the constructor only stores the module and provider; no store is built until get is called.
 */
package co.tallato.di.modules;

import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesCreditPassRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory implements Factory<CreditPassRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Queried afresh on every get, never at construction.
   */
  private final Provider<CreditPassRemoteEntityStoreImpl> creditPassRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<CreditPassRemoteEntityStoreImpl> creditPassRemoteEntityStoreProvider) {
    this.module = module;
    this.creditPassRemoteEntityStoreProvider = creditPassRemoteEntityStoreProvider;
  }

  @Override
  public CreditPassRemoteEntityStore get() {
    // The Impl is fetched first, so a provider failure surfaces before any module code runs.
    return proxyProvidesCreditPassRemoteEntityStore(module, creditPassRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<CreditPassRemoteEntityStoreImpl> creditPassRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory(module, creditPassRemoteEntityStoreProvider);
  }

  /**
   * Lets a caller that already has an Impl skip the factory; a null result throws
   * NullPointerException with the message below.
   */
  public static CreditPassRemoteEntityStore proxyProvidesCreditPassRemoteEntityStore(RemoteEntityStoreModule instance, CreditPassRemoteEntityStoreImpl creditPassRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesCreditPassRemoteEntityStore(creditPassRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

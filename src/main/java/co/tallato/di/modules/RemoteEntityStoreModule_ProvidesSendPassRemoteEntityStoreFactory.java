/*
 * Supplies SendPassRemoteEntityStore by feeding the SendPassRemoteEntityStoreImpl from its
 * provider into the module's providesSendPassRemoteEntityStore. Create or the constructor comes
 * first. Afterwards each get() fetches, converts and null-checks anew, holding nothing between
 * calls.
 */
package co.tallato.di.modules;

import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesSendPassRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory implements Factory<SendPassRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Consulted on every get(). The provider decides whether the same implementation object comes
   * back.
   */
  private final Provider<SendPassRemoteEntityStoreImpl> sendPassRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<SendPassRemoteEntityStoreImpl> sendPassRemoteEntityStoreProvider) {
    this.module = module;
    this.sendPassRemoteEntityStoreProvider = sendPassRemoteEntityStoreProvider;
  }

  /**
   * The provider call happens before the module method, so any exception from building the
   * implementation is thrown from here.
   */
  @Override
  public SendPassRemoteEntityStore get() {
    return proxyProvidesSendPassRemoteEntityStore(module, sendPassRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<SendPassRemoteEntityStoreImpl> sendPassRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory(module, sendPassRemoteEntityStoreProvider);
  }

  /**
   * Static, so other code can reach the module method directly. A null return is turned into a
   * NullPointerException.
   */
  public static SendPassRemoteEntityStore proxyProvidesSendPassRemoteEntityStore(RemoteEntityStoreModule instance, SendPassRemoteEntityStoreImpl sendPassRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesSendPassRemoteEntityStore(sendPassRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

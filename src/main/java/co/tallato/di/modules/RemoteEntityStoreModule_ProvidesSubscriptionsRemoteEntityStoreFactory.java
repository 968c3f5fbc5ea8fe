/*
 * Yields SubscriptionsRemoteEntityStore by running a SubscriptionsRemoteEntityStoreImpl from the
 * provider through the module's providesSubscriptionsRemoteEntityStore. The factory holds only its
 * module and provider. Each get() resolves the provider, invokes the module, and returns the
 * result if it is not null.
 */
package co.tallato.di.modules;

import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesSubscriptionsRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory implements Factory<SubscriptionsRemoteEntityStore> {
  /**
   * Neither field is null-checked here. A null module leads to a NullPointerException when get()
   * calls its method.
   */
  private final RemoteEntityStoreModule module;
  private final Provider<SubscriptionsRemoteEntityStoreImpl> subscriptionsRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<SubscriptionsRemoteEntityStoreImpl> subscriptionsRemoteEntityStoreProvider) {
    this.module = module;
    this.subscriptionsRemoteEntityStoreProvider = subscriptionsRemoteEntityStoreProvider;
  }

  @Override
  public SubscriptionsRemoteEntityStore get() {
    return proxyProvidesSubscriptionsRemoteEntityStore(module, subscriptionsRemoteEntityStoreProvider.get());
  }

  /**
   * A plain shortcut for the constructor, with identical arguments and no extra behaviour.
   */
  public static RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<SubscriptionsRemoteEntityStoreImpl> subscriptionsRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory(module, subscriptionsRemoteEntityStoreProvider);
  }

  /**
   * A null module result never leaves this method; checkNotNull throws NullPointerException with
   * the message below instead.
   */
  public static SubscriptionsRemoteEntityStore proxyProvidesSubscriptionsRemoteEntityStore(RemoteEntityStoreModule instance, SubscriptionsRemoteEntityStoreImpl subscriptionsRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesSubscriptionsRemoteEntityStore(subscriptionsRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

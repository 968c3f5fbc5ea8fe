/*
 * Supplies an AuthenticationRemoteEntityStore by passing the AuthenticationRemoteEntityStoreImpl
 * from its provider to the module method and rejecting a null result. get fetches the Impl and
 * hands off to the static proxy, which alone calls the module method, so the factory and direct
 * callers share one null check.
 */
package co.tallato.di.modules;

import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesAuthenticationRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory implements Factory<AuthenticationRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Asked on every get; whether the same Impl comes back each time depends on how this provider
   * was built.
   */
  private final Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreProvider) {
    this.module = module;
    this.authenticationRemoteEntityStoreProvider = authenticationRemoteEntityStoreProvider;
  }

  @Override
  public AuthenticationRemoteEntityStore get() {
    // Nothing is kept between calls, so each get runs the module method again.
    return proxyProvidesAuthenticationRemoteEntityStore(module, authenticationRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory(module, authenticationRemoteEntityStoreProvider);
  }

  /**
   * A null from the module method throws NullPointerException with the message below instead of
   * reaching the caller.
   */
  public static AuthenticationRemoteEntityStore proxyProvidesAuthenticationRemoteEntityStore(RemoteEntityStoreModule instance, AuthenticationRemoteEntityStoreImpl authenticationRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesAuthenticationRemoteEntityStore(authenticationRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

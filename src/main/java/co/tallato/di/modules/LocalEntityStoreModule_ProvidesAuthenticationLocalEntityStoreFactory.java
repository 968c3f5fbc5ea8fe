/*
 * Resolves AuthenticationLocalEntityStore by getting an AuthenticationLocalEntityStoreImpl from
 * its provider and passing it to the held LocalEntityStoreModule, then returning the module's
 * result after a null check. get() yields the interface type while the provider deals only in the
 * concrete class, so this factory is where the two are joined. Each get() repeats the lookup and
 * the module call.
 */
package co.tallato.di.modules;

import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#providesAuthenticationLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory implements Factory<AuthenticationLocalEntityStore> {
  private final LocalEntityStoreModule module;
  /**
   * Called once per get(); any caching of the implementation belongs to the provider, not to this
   * class.
   */
  private final Provider<AuthenticationLocalEntityStoreImpl> authenticationLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<AuthenticationLocalEntityStoreImpl> authenticationLocalEntityStoreProvider) {
    this.module = module;
    this.authenticationLocalEntityStoreProvider = authenticationLocalEntityStoreProvider;
  }

  @Override
  public AuthenticationLocalEntityStore get() {
    return proxyProvidesAuthenticationLocalEntityStore(module, authenticationLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<AuthenticationLocalEntityStoreImpl> authenticationLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory(module, authenticationLocalEntityStoreProvider);
  }

  public static AuthenticationLocalEntityStore proxyProvidesAuthenticationLocalEntityStore(LocalEntityStoreModule instance, AuthenticationLocalEntityStoreImpl authenticationLocalEntityStore) {
    // When providesAuthenticationLocalEntityStore returns null, this throws NullPointerException
    // with the message below instead of returning null.
    return Preconditions.checkNotNull(instance.providesAuthenticationLocalEntityStore(authenticationLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies AuthenticationLocalEntityStoreImpl instances. The factory needs no dependencies, so
 * create always returns the one shared INSTANCE.
 */
package co.tallato.data.authentication.local;

import dagger.internal.Factory;

public final class AuthenticationLocalEntityStoreImpl_Factory implements Factory<AuthenticationLocalEntityStoreImpl> {
  private static final AuthenticationLocalEntityStoreImpl_Factory INSTANCE = new AuthenticationLocalEntityStoreImpl_Factory();

  @Override
  public AuthenticationLocalEntityStoreImpl get() {
    // The factory is shared, but each call still builds a new store.
    return new AuthenticationLocalEntityStoreImpl();
  }

  public static AuthenticationLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

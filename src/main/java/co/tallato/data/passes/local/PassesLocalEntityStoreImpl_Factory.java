/*
 * Builds PassesLocalEntityStoreImpl for injection; each get makes a new, empty store.
 */
package co.tallato.data.passes.local;

import dagger.internal.Factory;

public final class PassesLocalEntityStoreImpl_Factory implements Factory<PassesLocalEntityStoreImpl> {
  private static final PassesLocalEntityStoreImpl_Factory INSTANCE = new PassesLocalEntityStoreImpl_Factory();

  @Override
  public PassesLocalEntityStoreImpl get() {
    return new PassesLocalEntityStoreImpl();
  }

  /**
   * Returns the one static instance, as the factory holds no state.
   */
  public static PassesLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

/*
 * Builds ManageLocalEntityStoreImpl for dependency injection; each get call makes a new store.
 */
package co.tallato.data.manage.local;

import dagger.internal.Factory;

public final class ManageLocalEntityStoreImpl_Factory implements Factory<ManageLocalEntityStoreImpl> {
  private static final ManageLocalEntityStoreImpl_Factory INSTANCE = new ManageLocalEntityStoreImpl_Factory();

  @Override
  public ManageLocalEntityStoreImpl get() {
    return new ManageLocalEntityStoreImpl();
  }

  /**
   * Hands back the one shared factory, since it has no dependencies to hold.
   */
  public static ManageLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

/*
 * Builds NewFiltersLocalEntityStoreImpl for injection; every get call makes a fresh store.
 */
package co.tallato.data.newStoreFilters.local;

import dagger.internal.Factory;

public final class NewFiltersLocalEntityStoreImpl_Factory implements Factory<NewFiltersLocalEntityStoreImpl> {
  private static final NewFiltersLocalEntityStoreImpl_Factory INSTANCE = new NewFiltersLocalEntityStoreImpl_Factory();

  @Override
  public NewFiltersLocalEntityStoreImpl get() {
    return new NewFiltersLocalEntityStoreImpl();
  }

  /**
   * Returns the single static instance, as the factory has no dependencies.
   */
  public static NewFiltersLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

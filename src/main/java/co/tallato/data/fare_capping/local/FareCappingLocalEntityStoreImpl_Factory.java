/*
 * Provides FareCappingLocalEntityStoreImpl through one stateless factory object reused by every
 * create call; get constructs a new store with no arguments each time.
 */
package co.tallato.data.fare_capping.local;

import dagger.internal.Factory;

public final class FareCappingLocalEntityStoreImpl_Factory implements Factory<FareCappingLocalEntityStoreImpl> {
  private static final FareCappingLocalEntityStoreImpl_Factory INSTANCE = new FareCappingLocalEntityStoreImpl_Factory();

  @Override
  public FareCappingLocalEntityStoreImpl get() {
    return new FareCappingLocalEntityStoreImpl();
  }

  public static FareCappingLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

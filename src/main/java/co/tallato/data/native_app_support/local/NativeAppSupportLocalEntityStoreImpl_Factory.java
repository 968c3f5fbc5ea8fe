/*
 * Factory for NativeAppSupportLocalEntityStoreImpl, whose constructor takes no dependencies. That
 * is why this factory holds no providers.
 */
package co.tallato.data.native_app_support.local;

import dagger.internal.Factory;

public final class NativeAppSupportLocalEntityStoreImpl_Factory implements Factory<NativeAppSupportLocalEntityStoreImpl> {
  /**
   * A single shared factory suffices because the factory has no state; create() always returns it.
   */
  private static final NativeAppSupportLocalEntityStoreImpl_Factory INSTANCE = new NativeAppSupportLocalEntityStoreImpl_Factory();

  @Override
  public NativeAppSupportLocalEntityStoreImpl get() {
    // A new local store is built on each call even though the factory itself is shared.
    return new NativeAppSupportLocalEntityStoreImpl();
  }

  public static NativeAppSupportLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

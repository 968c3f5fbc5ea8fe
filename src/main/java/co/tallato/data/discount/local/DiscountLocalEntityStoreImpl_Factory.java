/*
 * Hands out a single shared factory instance from create, since the factory holds no state; each
 * get still builds a fresh DiscountLocalEntityStoreImpl.
 */
package co.tallato.data.discount.local;

import dagger.internal.Factory;

public final class DiscountLocalEntityStoreImpl_Factory implements Factory<DiscountLocalEntityStoreImpl> {
  private static final DiscountLocalEntityStoreImpl_Factory INSTANCE = new DiscountLocalEntityStoreImpl_Factory();

  @Override
  public DiscountLocalEntityStoreImpl get() {
    return new DiscountLocalEntityStoreImpl();
  }

  public static DiscountLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

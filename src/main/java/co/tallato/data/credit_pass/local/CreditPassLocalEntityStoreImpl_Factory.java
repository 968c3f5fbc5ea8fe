/*
 * Supplies CreditPassLocalEntityStoreImpl instances through one shared, stateless factory object;
 * get builds a new store on each call and needs no dependencies.
 */
package co.tallato.data.credit_pass.local;

import dagger.internal.Factory;

public final class CreditPassLocalEntityStoreImpl_Factory implements Factory<CreditPassLocalEntityStoreImpl> {
  private static final CreditPassLocalEntityStoreImpl_Factory INSTANCE = new CreditPassLocalEntityStoreImpl_Factory();

  @Override
  public CreditPassLocalEntityStoreImpl get() {
    return new CreditPassLocalEntityStoreImpl();
  }

  public static CreditPassLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

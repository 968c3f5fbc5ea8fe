/*
 * Supplies local receipt stores through one shared factory that holds no state; create always
 * returns that one factory, while get builds a new store on every call.
 */
package co.tallato.data.resend_receipt.local;

import dagger.internal.Factory;

public final class ResendReceiptLocalEntityStoreImpl_Factory implements Factory<ResendReceiptLocalEntityStoreImpl> {
  private static final ResendReceiptLocalEntityStoreImpl_Factory INSTANCE = new ResendReceiptLocalEntityStoreImpl_Factory();

  @Override
  public ResendReceiptLocalEntityStoreImpl get() {
    return new ResendReceiptLocalEntityStoreImpl();
  }

  public static ResendReceiptLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

/*
 * Builds PaymentsLocalEntityStoreImpl for injection; get always makes a new empty store.
 */
package co.tallato.data.payments.local;

import dagger.internal.Factory;

public final class PaymentsLocalEntityStoreImpl_Factory implements Factory<PaymentsLocalEntityStoreImpl> {
  private static final PaymentsLocalEntityStoreImpl_Factory INSTANCE = new PaymentsLocalEntityStoreImpl_Factory();

  @Override
  public PaymentsLocalEntityStoreImpl get() {
    return new PaymentsLocalEntityStoreImpl();
  }

  /**
   * The one static instance is returned, as there are no providers to hold.
   */
  public static PaymentsLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

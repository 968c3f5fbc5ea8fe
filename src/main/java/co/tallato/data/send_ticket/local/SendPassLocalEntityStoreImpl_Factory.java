/*
 * Builds SendPassLocalEntityStoreImpl objects for Dagger; the store needs no arguments, so create
 * hands out one shared, stateless factory.
 */
package co.tallato.data.send_ticket.local;

import dagger.internal.Factory;

public final class SendPassLocalEntityStoreImpl_Factory implements Factory<SendPassLocalEntityStoreImpl> {
  private static final SendPassLocalEntityStoreImpl_Factory INSTANCE = new SendPassLocalEntityStoreImpl_Factory();

  @Override
  public SendPassLocalEntityStoreImpl get() {
    // A new store on each call.
    return new SendPassLocalEntityStoreImpl();
  }

  public static SendPassLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

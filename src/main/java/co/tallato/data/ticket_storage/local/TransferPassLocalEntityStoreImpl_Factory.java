/*
 * Builds TransferPassLocalEntityStoreImpl objects for Dagger; the store takes no arguments, so
 * create always returns one shared, stateless factory.
 */
package co.tallato.data.ticket_storage.local;

import dagger.internal.Factory;

public final class TransferPassLocalEntityStoreImpl_Factory implements Factory<TransferPassLocalEntityStoreImpl> {
  private static final TransferPassLocalEntityStoreImpl_Factory INSTANCE = new TransferPassLocalEntityStoreImpl_Factory();

  @Override
  public TransferPassLocalEntityStoreImpl get() {
    // A fresh store each call.
    return new TransferPassLocalEntityStoreImpl();
  }

  public static TransferPassLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

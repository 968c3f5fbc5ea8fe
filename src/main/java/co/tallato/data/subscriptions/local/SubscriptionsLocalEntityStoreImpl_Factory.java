/*
 * Builds SubscriptionsLocalEntityStoreImpl objects for Dagger; the store has an argument-free
 * constructor, so create shares one stateless factory.
 */
package co.tallato.data.subscriptions.local;

import dagger.internal.Factory;

public final class SubscriptionsLocalEntityStoreImpl_Factory implements Factory<SubscriptionsLocalEntityStoreImpl> {
  private static final SubscriptionsLocalEntityStoreImpl_Factory INSTANCE = new SubscriptionsLocalEntityStoreImpl_Factory();

  @Override
  public SubscriptionsLocalEntityStoreImpl get() {
    // New store per call.
    return new SubscriptionsLocalEntityStoreImpl();
  }

  public static SubscriptionsLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}

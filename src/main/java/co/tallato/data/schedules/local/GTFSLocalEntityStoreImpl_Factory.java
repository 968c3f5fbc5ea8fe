/*
 * Builds GTFSLocalEntityStoreImpl objects for Dagger: get asks the held Context provider for a
 * context and passes it to the store's constructor.
 */
package co.tallato.data.schedules.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GTFSLocalEntityStoreImpl_Factory implements Factory<GTFSLocalEntityStoreImpl> {
  private final Provider<Context> contextProvider;

  public GTFSLocalEntityStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GTFSLocalEntityStoreImpl get() {
    // No caching here, so each call builds a new store from whatever Context the provider returns.
    return new GTFSLocalEntityStoreImpl(contextProvider.get());
  }

  public static GTFSLocalEntityStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new GTFSLocalEntityStoreImpl_Factory(contextProvider);
  }
}

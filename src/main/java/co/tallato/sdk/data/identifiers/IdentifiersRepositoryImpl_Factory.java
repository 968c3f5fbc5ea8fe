/*
 * Constructs IdentifiersRepositoryImpl objects for Dagger: create keeps a provider of the local
 * entity store, and every get() asks that provider for a store and builds a new repository around
 * it.
 */
package co.tallato.sdk.data.identifiers;

import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentifiersRepositoryImpl_Factory implements Factory<IdentifiersRepositoryImpl> {
  private final Provider<IdentifiersLocalEntityStoreImpl> localEntityStoreProvider;

  public IdentifiersRepositoryImpl_Factory(
      Provider<IdentifiersLocalEntityStoreImpl> localEntityStoreProvider) {
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public IdentifiersRepositoryImpl get() {
    // The store is fetched at call time, so it is resolved lazily; DaggerSdkComponent wraps this
    // factory in DoubleCheck, so within one component this runs once.
    return new IdentifiersRepositoryImpl(localEntityStoreProvider.get());
  }

  public static IdentifiersRepositoryImpl_Factory create(
      Provider<IdentifiersLocalEntityStoreImpl> localEntityStoreProvider) {
    return new IdentifiersRepositoryImpl_Factory(localEntityStoreProvider);
  }
}

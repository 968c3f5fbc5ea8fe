/*
 * Constructs IdentifiersDaoImpl objects for Dagger from two held providers, a db helper and a
 * Context; every get() reads both providers and passes their results to a new DAO.
 */
package co.tallato.sdk.data.identifiers.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentifiersDaoImpl_Factory implements Factory<IdentifiersDaoImpl> {
  private final Provider<IdentifiersDbHelper> dbHelperProvider;

  private final Provider<Context> contextProvider;

  public IdentifiersDaoImpl_Factory(Provider<IdentifiersDbHelper> dbHelperProvider,
      Provider<Context> contextProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentifiersDaoImpl get() {
    // Arguments are fetched in constructor order, helper before context; if either provider
    // throws, get() fails before any DAO is created.
    return new IdentifiersDaoImpl(dbHelperProvider.get(), contextProvider.get());
  }

  public static IdentifiersDaoImpl_Factory create(Provider<IdentifiersDbHelper> dbHelperProvider,
      Provider<Context> contextProvider) {
    return new IdentifiersDaoImpl_Factory(dbHelperProvider, contextProvider);
  }
}

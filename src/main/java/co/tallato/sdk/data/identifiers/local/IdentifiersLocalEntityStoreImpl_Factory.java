/*
 * Constructs IdentifiersLocalEntityStoreImpl objects for Dagger, pairing an IdentifiersDaoImpl
 * from one provider with an application Context from another; each get() builds a new store.
 */
package co.tallato.sdk.data.identifiers.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentifiersLocalEntityStoreImpl_Factory implements Factory<IdentifiersLocalEntityStoreImpl> {
  private final Provider<IdentifiersDaoImpl> daoProvider;

  private final Provider<Context> appContextProvider;

  public IdentifiersLocalEntityStoreImpl_Factory(Provider<IdentifiersDaoImpl> daoProvider,
      Provider<Context> appContextProvider) {
    this.daoProvider = daoProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public IdentifiersLocalEntityStoreImpl get() {
    // Both dependencies are resolved only when get() runs, so with the component's providers the
    // first call here also creates the DAO and, through it, the db helper.
    return new IdentifiersLocalEntityStoreImpl(daoProvider.get(), appContextProvider.get());
  }

  public static IdentifiersLocalEntityStoreImpl_Factory create(
      Provider<IdentifiersDaoImpl> daoProvider, Provider<Context> appContextProvider) {
    return new IdentifiersLocalEntityStoreImpl_Factory(daoProvider, appContextProvider);
  }
}

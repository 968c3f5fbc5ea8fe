/*
 * Constructs UserAccountLocalEntityStoreImpl objects for Dagger, combining a UserAccountDaoImpl
 * and an application Context from two held providers; each get() builds a new store.
 */
package co.tallato.sdk.data.userAccount.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAccountLocalEntityStoreImpl_Factory implements Factory<UserAccountLocalEntityStoreImpl> {
  private final Provider<UserAccountDaoImpl> daoProvider;

  private final Provider<Context> appContextProvider;

  public UserAccountLocalEntityStoreImpl_Factory(Provider<UserAccountDaoImpl> daoProvider,
      Provider<Context> appContextProvider) {
    this.daoProvider = daoProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserAccountLocalEntityStoreImpl get() {
    // With the component's providers, the first call here also creates the DAO, and creating that
    // DAO pulls in the identifiers repository and its whole chain down to its db helper.
    return new UserAccountLocalEntityStoreImpl(daoProvider.get(), appContextProvider.get());
  }

  public static UserAccountLocalEntityStoreImpl_Factory create(
      Provider<UserAccountDaoImpl> daoProvider, Provider<Context> appContextProvider) {
    return new UserAccountLocalEntityStoreImpl_Factory(daoProvider, appContextProvider);
  }
}

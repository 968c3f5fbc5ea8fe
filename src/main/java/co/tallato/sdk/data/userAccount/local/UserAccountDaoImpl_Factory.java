/*
 * Constructs UserAccountDaoImpl objects for Dagger from three held providers: a user account db
 * helper, a Context and an IdentifiersRepository. Each get() resolves all three in constructor
 * order and passes them to a new DAO, so building user account storage also requires the
 * identifiers repository.
 */
package co.tallato.sdk.data.userAccount.local;

import android.content.Context;

import co.tallato.sdk.data.identifiers.IdentifiersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAccountDaoImpl_Factory implements Factory<UserAccountDaoImpl> {
  private final Provider<UserAccountDbHelper> dbHelperProvider;

  private final Provider<Context> contextProvider;

  // Typed by the IdentifiersRepository interface rather than an implementation, so any binding of
  // that interface can be supplied; in DaggerSdkComponent it is the memoized repository produced
  // by RepositoryModule.
  private final Provider<IdentifiersRepository> identifiersRepositoryProvider;

  public UserAccountDaoImpl_Factory(Provider<UserAccountDbHelper> dbHelperProvider,
      Provider<Context> contextProvider,
      Provider<IdentifiersRepository> identifiersRepositoryProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.contextProvider = contextProvider;
    this.identifiersRepositoryProvider = identifiersRepositoryProvider;
  }

  @Override
  public UserAccountDaoImpl get() {
    return new UserAccountDaoImpl(dbHelperProvider.get(), contextProvider.get(), identifiersRepositoryProvider.get());
  }

  public static UserAccountDaoImpl_Factory create(Provider<UserAccountDbHelper> dbHelperProvider,
      Provider<Context> contextProvider,
      Provider<IdentifiersRepository> identifiersRepositoryProvider) {
    return new UserAccountDaoImpl_Factory(dbHelperProvider, contextProvider, identifiersRepositoryProvider);
  }
}

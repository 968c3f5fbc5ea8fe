/*
 * Constructs UserAccountRepositoryImpl objects for Dagger: create keeps a provider of the user
 * account local entity store, and every get() builds a new repository around the store that
 * provider returns.
 */
package co.tallato.sdk.data.userAccount;

import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAccountRepositoryImpl_Factory implements Factory<UserAccountRepositoryImpl> {
  private final Provider<UserAccountLocalEntityStoreImpl> localEntityStoreProvider;

  public UserAccountRepositoryImpl_Factory(
      Provider<UserAccountLocalEntityStoreImpl> localEntityStoreProvider) {
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public UserAccountRepositoryImpl get() {
    // DaggerSdkComponent wraps this factory in DoubleCheck, so within one component this runs once
    // and the resulting repository is shared by every injection target.
    return new UserAccountRepositoryImpl(localEntityStoreProvider.get());
  }

  public static UserAccountRepositoryImpl_Factory create(
      Provider<UserAccountLocalEntityStoreImpl> localEntityStoreProvider) {
    return new UserAccountRepositoryImpl_Factory(localEntityStoreProvider);
  }
}

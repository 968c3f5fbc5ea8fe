/*
 * Constructs a new UserAccountDbHelper from the held Context provider on each get(); create
 * returns a factory around that provider.
 */
package co.tallato.sdk.data.userAccount.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAccountDbHelper_Factory implements Factory<UserAccountDbHelper> {
  private final Provider<Context> contextProvider;

  public UserAccountDbHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAccountDbHelper get() {
    // DaggerSdkComponent keeps this factory unwrapped, so any direct caller of get() receives a
    // separate helper every time.
    return new UserAccountDbHelper(contextProvider.get());
  }

  public static UserAccountDbHelper_Factory create(Provider<Context> contextProvider) {
    return new UserAccountDbHelper_Factory(contextProvider);
  }
}

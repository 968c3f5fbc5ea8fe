/*
 * Builds AuthenticationRemoteEntityStoreImpl for Dagger from five providers: the account REST API,
 * the Overture REST API, the Application, the coroutine account API and the identifiers
 * repository. The constructor and create only store the providers. get resolves all five each time
 * it is called and passes them to the store's constructor in that order, so every call returns a
 * new store.
 */
package co.tallato.data.authentication.remote;

import android.app.Application;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticationRemoteEntityStoreImpl_Factory implements Factory<AuthenticationRemoteEntityStoreImpl> {
  private final Provider<AccountRestApi> accountRestApiProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<CoroutineAccountApi> coroutineAccountApiProvider;
  private final Provider<IdentifiersRepository> identifiersRepositoryProvider;

  public AuthenticationRemoteEntityStoreImpl_Factory(Provider<AccountRestApi> accountRestApiProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<Application> applicationProvider, Provider<CoroutineAccountApi> coroutineAccountApiProvider, Provider<IdentifiersRepository> identifiersRepositoryProvider) {
    this.accountRestApiProvider = accountRestApiProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.applicationProvider = applicationProvider;
    this.coroutineAccountApiProvider = coroutineAccountApiProvider;
    this.identifiersRepositoryProvider = identifiersRepositoryProvider;
  }

  @Override
  public AuthenticationRemoteEntityStoreImpl get() {
    // Java evaluates these arguments left to right. If one provider throws, the providers after it
    // are never called and no store is built.
    return new AuthenticationRemoteEntityStoreImpl(accountRestApiProvider.get(), overtureRestApiProvider.get(), applicationProvider.get(), coroutineAccountApiProvider.get(), identifiersRepositoryProvider.get());
  }

  /**
   * This is the same as calling the constructor, and no provider is resolved until get runs.
   */
  public static AuthenticationRemoteEntityStoreImpl_Factory create(Provider<AccountRestApi> accountRestApiProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<Application> applicationProvider, Provider<CoroutineAccountApi> coroutineAccountApiProvider, Provider<IdentifiersRepository> identifiersRepositoryProvider) {
    return new AuthenticationRemoteEntityStoreImpl_Factory(accountRestApiProvider, overtureRestApiProvider, applicationProvider, coroutineAccountApiProvider, identifiersRepositoryProvider);
  }
}

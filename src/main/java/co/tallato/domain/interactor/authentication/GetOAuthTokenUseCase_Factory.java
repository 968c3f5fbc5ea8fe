/*
 * Supplies GetOAuthTokenUseCase objects from a repository provider and an error handler provider.
 * Each get() resolves both and passes them, repository first, to the use case constructor.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOAuthTokenUseCase_Factory implements Factory<GetOAuthTokenUseCase> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<ErrorHandler> handlerProvider;

  public GetOAuthTokenUseCase_Factory(Provider<AuthenticationRepository> repositoryProvider,
      Provider<ErrorHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * A new use case is returned on every call, even when the providers hand back the same
   * dependencies.
   */
  @Override
  public GetOAuthTokenUseCase get() {
    return new GetOAuthTokenUseCase(repositoryProvider.get(), handlerProvider.get());
  }

  public static GetOAuthTokenUseCase_Factory create(
      Provider<AuthenticationRepository> repositoryProvider, Provider<ErrorHandler> handlerProvider) {
    return new GetOAuthTokenUseCase_Factory(repositoryProvider, handlerProvider);
  }
}

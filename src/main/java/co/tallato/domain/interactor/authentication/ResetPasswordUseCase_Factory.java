/*
 * Supplies ResetPasswordUseCase objects from a repository provider and an error handler provider,
 * both resolved only when get() runs.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<ErrorHandler> handlerProvider;

  public ResetPasswordUseCase_Factory(Provider<AuthenticationRepository> repositoryProvider,
      Provider<ErrorHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Passes the repository first and the handler second; each call yields a new use case, and
   * whether the dependencies are shared is left to the providers.
   */
  @Override
  public ResetPasswordUseCase get() {
    return new ResetPasswordUseCase(repositoryProvider.get(), handlerProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(
      Provider<AuthenticationRepository> repositoryProvider, Provider<ErrorHandler> handlerProvider) {
    return new ResetPasswordUseCase_Factory(repositoryProvider, handlerProvider);
  }
}

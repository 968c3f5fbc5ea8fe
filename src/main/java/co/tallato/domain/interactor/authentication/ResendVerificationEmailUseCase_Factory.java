/*
 * Supplies ResendVerificationEmailUseCase objects from providers for the authentication repository
 * and an error handler. Each get() resolves both and builds a new use case from them.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendVerificationEmailUseCase_Factory implements Factory<ResendVerificationEmailUseCase> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<ErrorHandler> handlerProvider;

  public ResendVerificationEmailUseCase_Factory(Provider<AuthenticationRepository> repositoryProvider,
      Provider<ErrorHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Nothing is cached between calls, so two calls give two distinct use case objects.
   */
  @Override
  public ResendVerificationEmailUseCase get() {
    return new ResendVerificationEmailUseCase(
        repositoryProvider.get(), handlerProvider.get());
  }

  /**
   * Only wraps the two providers; they are not called until get().
   */
  public static ResendVerificationEmailUseCase_Factory create(
      Provider<AuthenticationRepository> repositoryProvider, Provider<ErrorHandler> handlerProvider) {
    return new ResendVerificationEmailUseCase_Factory(repositoryProvider, handlerProvider);
  }
}

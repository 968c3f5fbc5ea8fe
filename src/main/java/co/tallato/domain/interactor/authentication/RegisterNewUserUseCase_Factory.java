/*
 * Supplies RegisterNewUserUseCase objects from a repository provider and an error handler
 * provider. Both are resolved in get(), which passes them to the use case constructor.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNewUserUseCase_Factory implements Factory<RegisterNewUserUseCase> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<ErrorHandler> handlerProvider;

  public RegisterNewUserUseCase_Factory(Provider<AuthenticationRepository> repositoryProvider,
      Provider<ErrorHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Each call returns a separate use case; a null provider given at construction fails only here.
   */
  @Override
  public RegisterNewUserUseCase get() {
    return new RegisterNewUserUseCase(repositoryProvider.get(), handlerProvider.get());
  }

  public static RegisterNewUserUseCase_Factory create(
      Provider<AuthenticationRepository> repositoryProvider, Provider<ErrorHandler> handlerProvider) {
    return new RegisterNewUserUseCase_Factory(repositoryProvider, handlerProvider);
  }
}

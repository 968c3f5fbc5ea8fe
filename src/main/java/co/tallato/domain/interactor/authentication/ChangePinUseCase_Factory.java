/*
 * Supplies ChangePinUseCase objects from an authentication repository provider and an error
 * handler provider, both held for the factory's lifetime. Each get() pulls one value from each
 * provider and constructs a fresh use case; create is a static shortcut to the constructor.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePinUseCase_Factory implements Factory<ChangePinUseCase> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<BmErrorHandler> errorHandlerProvider;

  public ChangePinUseCase_Factory(Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<BmErrorHandler> errorHandlerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Providers are not null-checked at construction, so a null one only fails here, with a
   * NullPointerException.
   */
  @Override
  public ChangePinUseCase get() {
    return new ChangePinUseCase(authenticationRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ChangePinUseCase_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<BmErrorHandler> errorHandlerProvider) {
    return new ChangePinUseCase_Factory(authenticationRepositoryProvider, errorHandlerProvider);
  }
}

/*
 * Builds UserSecurityQuestionChecker objects for Dagger. The factory holds providers for the use
 * case and for ConfHelper, and each get() pulls one value from each and passes them to the
 * constructor in that order.
 */
package co.tallato.securityquestion;

import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSecurityQuestionChecker_Factory implements Factory<UserSecurityQuestionChecker> {
  private final Provider<UserSecurityQuestionUseCase> useCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public UserSecurityQuestionChecker_Factory(Provider<UserSecurityQuestionUseCase> useCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public UserSecurityQuestionChecker get() {
    // Nothing is cached here, so every get() yields a new checker; checkers share a dependency
    // only when a provider returns the same object.
    return new UserSecurityQuestionChecker(useCaseProvider.get(), confHelperProvider.get());
  }

  public static UserSecurityQuestionChecker_Factory create(
      Provider<UserSecurityQuestionUseCase> useCaseProvider, Provider<ConfHelper> confHelperProvider) {
    return new UserSecurityQuestionChecker_Factory(useCaseProvider, confHelperProvider);
  }
}

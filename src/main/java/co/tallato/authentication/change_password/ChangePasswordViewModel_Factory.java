/*
 * Builds a ChangePasswordViewModel by constructor injection. It resolves a ConfHelper and a
 * ChangePasswordUseCase from its providers each time get is called and passes them straight to the
 * constructor.
 */
package co.tallato.authentication.change_password;

import co.tallato.domain.interactor.authentication.ChangePasswordUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  public ChangePasswordViewModel_Factory(Provider<ConfHelper> confHelperProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
    this.confHelperProvider = confHelperProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Arguments go in the order the constructor declares: ConfHelper first, then the use case. If
    // the constructor signature changes, this call must change with it.
    return new ChangePasswordViewModel(confHelperProvider.get(), changePasswordUseCaseProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<ConfHelper> confHelperProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
    return new ChangePasswordViewModel_Factory(confHelperProvider, changePasswordUseCaseProvider);
  }
}

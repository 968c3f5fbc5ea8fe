/*
 * Fills the ConfHelper and RxUtils members that SecurityQuestionSignUpFragment inherits from its
 * base MVVM fragment. It delegates to BaseMvvmFragment_MembersInjector in the same way as the base
 * security-question fragment's injector.
 */
package co.tallato.securityquestion.signup;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityQuestionSignUpFragment_MembersInjector implements MembersInjector<SecurityQuestionSignUpFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public SecurityQuestionSignUpFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<SecurityQuestionSignUpFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new SecurityQuestionSignUpFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionSignUpFragment instance) {
    // Nothing here injects members declared on SecurityQuestionSignUpFragment itself. Only these
    // two inherited members are set, each from a new provider call.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

/*
 * Injects a SecurityQuestionBaseFragment after it is created, filling the ConfHelper and RxUtils
 * members it inherits. Both writes go through the static setters of
 * BaseMvvmFragment_MembersInjector, which owns the field access.
 */
package co.tallato.securityquestion.base;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityQuestionBaseFragment_MembersInjector implements MembersInjector<SecurityQuestionBaseFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public SecurityQuestionBaseFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<SecurityQuestionBaseFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new SecurityQuestionBaseFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionBaseFragment instance) {
    // Injection happens after construction, so these inherited members stay unset until
    // injectMembers runs, and each run takes a new value from each provider.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

/*
 * Sets the confHelper and rxUtils fields of a BaseMvvmFragment from two providers, confHelper
 * first. The static setters are public so the injector for InfoMenuBaseFragment can reuse them for
 * the fields it inherits, instead of repeating the assignments.
 */
package co.tallato.base;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvvmFragment_MembersInjector implements MembersInjector<BaseMvvmFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public BaseMvvmFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<BaseMvvmFragment> create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    return new BaseMvvmFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(BaseMvvmFragment instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
  }

  /**
   * Plain assignment; a null argument is stored as is, with no check.
   */
  public static void injectConfHelper(BaseMvvmFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectRxUtils(BaseMvvmFragment instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }
}

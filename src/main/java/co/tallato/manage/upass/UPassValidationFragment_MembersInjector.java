/*
 * Fills the injectable fields of a UPassValidationFragment that already exists. Both assignments
 * are handed to the base fragment's injector, so the fields declared on BaseMvvmFragment are set
 * through one shared path. Each injectMembers call asks both providers for a value at that moment.
 */
package co.tallato.manage.upass;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UPassValidationFragment_MembersInjector implements MembersInjector<UPassValidationFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public UPassValidationFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<UPassValidationFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new UPassValidationFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  /**
   * The config helper is set before the Rx helper. Both go through the base-class injector because
   * this injector sets no fields of the fragment's own.
   */
  @Override
  public void injectMembers(UPassValidationFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

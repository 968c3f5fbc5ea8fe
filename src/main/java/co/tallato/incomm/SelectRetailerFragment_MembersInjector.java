/*
 * Fills the two fields a SelectRetailerFragment inherits from its base fragment, a ConfHelper and
 * an RxUtils, by asking each stored Provider for a value at injection time and passing it to the
 * base fragment's static setters.
 */
package co.tallato.incomm;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRetailerFragment_MembersInjector implements MembersInjector<SelectRetailerFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public SelectRetailerFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<SelectRetailerFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new SelectRetailerFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(SelectRetailerFragment instance) {
    // Both providers are queried on every injectMembers call, so injecting the same fragment twice
    // overwrites its fields with whatever the providers return then.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

/*
 * Sets the ConfHelper and RxUtils fields that a RetailerDetailsFragment gets from its base
 * fragment, taking one value from each stored provider whenever injectMembers runs.
 */
package co.tallato.incomm.retailer_details;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailerDetailsFragment_MembersInjector implements MembersInjector<RetailerDetailsFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public RetailerDetailsFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<RetailerDetailsFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new RetailerDetailsFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(RetailerDetailsFragment instance) {
    // ConfHelper is set before RxUtils. Both go through static setters on
    // BaseMvvmFragment_MembersInjector, so the fields are declared on the base fragment class.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

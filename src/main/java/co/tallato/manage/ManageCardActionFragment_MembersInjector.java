/*
 * Injects a ManageCardActionFragment by forwarding a ConfHelper and an RxUtils from its providers
 * to the base MVVM fragment's static setters. It sets only the fields that
 * BaseMvvmFragment_MembersInjector handles.
 */
package co.tallato.manage;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageCardActionFragment_MembersInjector implements MembersInjector<ManageCardActionFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public ManageCardActionFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  /**
   * Factory with the same effect as the constructor; providers are only read in injectMembers.
   */
  public static MembersInjector<ManageCardActionFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new ManageCardActionFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(ManageCardActionFragment instance) {
    // Both values are fetched at injection time, one get() per call.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

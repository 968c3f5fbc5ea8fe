/*
 * Fills the members a FareCappingFragment gets from BaseMvvmFragment by handing both assignments
 * to that base class's injector. The two providers are only stored until injectMembers runs, and
 * each injection asks them again for a ConfHelper and an RxUtils.
 */
package co.tallato.fare_capping;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareCappingFragment_MembersInjector implements MembersInjector<FareCappingFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public FareCappingFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<FareCappingFragment> create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    return new FareCappingFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(FareCappingFragment instance) {
    // Reuses the base fragment's static inject methods, so this injector sets the same members a
    // BaseMvvmFragment injection would.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

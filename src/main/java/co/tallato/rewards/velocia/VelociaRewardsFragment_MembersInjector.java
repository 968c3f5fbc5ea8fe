/*
 * Fills the two dependencies that VelociaRewardsFragment inherits from BaseMvpFragment, on a
 * fragment instance that already exists. Each injectMembers call takes a value from each provider
 * and passes it to the base class's static setters, so the fragment must be constructed before
 * injection.
 */
package co.tallato.rewards.velocia;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VelociaRewardsFragment_MembersInjector implements MembersInjector<VelociaRewardsFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public VelociaRewardsFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<VelociaRewardsFragment> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider) {
    return new VelociaRewardsFragment_MembersInjector(rxUtilsProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(VelociaRewardsFragment instance) {
    // RxUtils is set before ConfHelper, and both go through the base class injector, so this class
    // writes no fields of its own.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
  }
}

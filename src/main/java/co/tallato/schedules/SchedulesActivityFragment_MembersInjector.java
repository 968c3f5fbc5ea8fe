/*
 * Injects the ConfHelper and RxUtils fields that SchedulesActivityFragment inherits from
 * BaseMvvmFragment into an existing fragment. Each assignment is handed to the base class's static
 * setters.
 */
package co.tallato.schedules;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulesActivityFragment_MembersInjector implements MembersInjector<SchedulesActivityFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public SchedulesActivityFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<SchedulesActivityFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new SchedulesActivityFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(SchedulesActivityFragment instance) {
    // Both values are fetched from their providers at the moment of injection, so the fragment
    // receives whatever each provider yields then. The order here is ConfHelper, then RxUtils.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}

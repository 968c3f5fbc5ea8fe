/*
 * Supplies a TicketHistoryFragment with its ConfHelper, RxUtils and AnalyticsPlatformAdapter once
 * the fragment has been created. injectMembers asks each stored provider for a value and routes
 * the first two into the BaseMvvmFragment_MembersInjector static setters, since that injector
 * writes those fields. The third goes into injectAnalyticsPlatformAdapter below.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketHistoryFragment_MembersInjector implements MembersInjector<TicketHistoryFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public TicketHistoryFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<TicketHistoryFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new TicketHistoryFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(TicketHistoryFragment instance) {
    // Passing the fragment to the base injector compiles only because TicketHistoryFragment is
    // assignable to that helper's parameter type.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(TicketHistoryFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Plain assignment with no null check, so a null provider result leaves the field null.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

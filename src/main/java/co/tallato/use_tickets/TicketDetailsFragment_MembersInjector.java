/*
 * Injects a TicketDetailsFragment's dependencies after the fragment exists. ConfHelper and RxUtils
 * go through BaseMvvmFragment_MembersInjector's static helpers, and the analyticsPlatformAdapter
 * field is set through the local static setter. Each injectMembers call pulls new values from the
 * three providers held since construction.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketDetailsFragment_MembersInjector implements MembersInjector<TicketDetailsFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public TicketDetailsFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<TicketDetailsFragment> create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new TicketDetailsFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(TicketDetailsFragment instance) {
    // Fields handled by the base injector are filled first, in the same order on every call,
    // before the analytics field set for this fragment type.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(TicketDetailsFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Kept static so other injection code can set just this field without building an injector.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

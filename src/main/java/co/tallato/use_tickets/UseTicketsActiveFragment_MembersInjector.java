/*
 * Injects six dependencies into a UseTicketsActiveFragment. RxUtils and ConfHelper go to fields
 * set by BaseMvpFragment_MembersInjector, and ConfHelper, the UseTickets.Presenter, the analytics
 * adapter, the event bus and the TutorialManager go to fields written by this class's static
 * setters. injectMembers calls the base setters first and then the local ones, taking each value
 * from its provider at that moment.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.tutorial.TutorialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTicketsActiveFragment_MembersInjector implements MembersInjector<UseTicketsActiveFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  /**
   * Supplies the presenter the fragment talks to. Its lifetime depends on the provider's scope,
   * since a new get happens on each injection.
   */
  private final Provider<UseTickets.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  public UseTicketsActiveFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<UseTickets.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxEventBus> eventBusProvider, Provider<TutorialManager> tutorialManagerProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.eventBusProvider = eventBusProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
  }

  public static MembersInjector<UseTicketsActiveFragment> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider,
      Provider<UseTickets.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxEventBus> eventBusProvider, Provider<TutorialManager> tutorialManagerProvider) {
    return new UseTicketsActiveFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider, eventBusProvider, tutorialManagerProvider);
  }

  @Override
  public void injectMembers(UseTicketsActiveFragment instance) {
    // Base-class injection runs before the fragment's own fields, the same order the other
    // fragment injectors in this package use.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // ConfHelper is written twice, once to the field handled by the base injector and once to the
    // confHelper field this class sets. Each write uses a separate provider get, so the two can
    // differ unless the provider returns a shared instance.
    injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
  }

  /**
   * Public static so callers can set this one field on its own. It replaces any value already
   * present.
   */
  public static void injectConfHelper(UseTicketsActiveFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectPresenter(UseTicketsActiveFragment instance,
      UseTickets.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(UseTicketsActiveFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectEventBus(UseTicketsActiveFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTutorialManager(UseTicketsActiveFragment instance,
      TutorialManager tutorialManager) {
    instance.tutorialManager = tutorialManager;
  }
}

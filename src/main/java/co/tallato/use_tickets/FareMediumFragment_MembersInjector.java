/*
 * Populates a FareMediumFragment's dependencies from seven providers that are held since
 * construction and resolved only when injectMembers is called. injectMembers works in a fixed
 * order: the two fields declared on the base fragment go through BaseMvpFragment_MembersInjector,
 * and then the fragment's own six fields go through the static setters below. One ConfHelper
 * provider backs both the base class's confHelper and the fragment's configHelper.
 */
package co.tallato.use_tickets;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.tutorial.TutorialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareMediumFragment_MembersInjector implements MembersInjector<FareMediumFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  /**
   * Serves two injection points, the base class's ConfHelper field and this fragment's
   * configHelper field.
   */
  private final Provider<ConfHelper> confHelperAndConfigHelperProvider;

  private final Provider<UseTickets.Presenter> useTicketsPresenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FareMediumFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperAndConfigHelperProvider,
      Provider<UseTickets.Presenter> useTicketsPresenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxEventBus> eventBusProvider, Provider<TutorialManager> tutorialManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperAndConfigHelperProvider = confHelperAndConfigHelperProvider;
    this.useTicketsPresenterProvider = useTicketsPresenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.eventBusProvider = eventBusProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Returns a new injector on each call; it holds only providers and resolves none of them, so it
   * can be built before any dependency exists.
   */
  public static MembersInjector<FareMediumFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperAndConfigHelperProvider,
      Provider<UseTickets.Presenter> useTicketsPresenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxEventBus> eventBusProvider, Provider<TutorialManager> tutorialManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FareMediumFragment_MembersInjector(rxUtilsProvider, confHelperAndConfigHelperProvider, useTicketsPresenterProvider, analyticsPlatformAdapterProvider, eventBusProvider, tutorialManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FareMediumFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    // get() is called separately for the base confHelper and for configHelper, so the two fields
    // refer to the same object only if the provider hands back the same instance on repeated
    // calls, as a scoped binding does.
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperAndConfigHelperProvider.get());
    injectConfigHelper(instance, confHelperAndConfigHelperProvider.get());
    // Each setter is a plain field write with no null check, so whatever a provider returns, null
    // included, lands in the fragment as is.
    injectUseTicketsPresenter(instance, useTicketsPresenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Like the setters below, this is public and static and needs neither an injector instance nor a
   * provider; its direct write requires configHelper to be visible from this package.
   */
  public static void injectConfigHelper(FareMediumFragment instance, ConfHelper configHelper) {
    instance.configHelper = configHelper;
  }

  public static void injectUseTicketsPresenter(FareMediumFragment instance,
      UseTickets.Presenter useTicketsPresenter) {
    instance.useTicketsPresenter = useTicketsPresenter;
  }

  public static void injectAnalyticsPlatformAdapter(FareMediumFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectEventBus(FareMediumFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTutorialManager(FareMediumFragment instance,
      TutorialManager tutorialManager) {
    instance.tutorialManager = tutorialManager;
  }

  public static void injectSharedPreferences(FareMediumFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}

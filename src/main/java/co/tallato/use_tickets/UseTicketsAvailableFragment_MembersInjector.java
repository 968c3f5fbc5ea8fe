/*
 * Fills a fragment's dependency fields from providers supplied at construction. Nothing is
 * resolved until injectMembers, which calls get on each provider and writes the results into the
 * fragment. It first sets the two fields inherited from the base fragment through that class's own
 * injector, then the fragment's own fields through the static setters below. The setters write
 * fields directly, so those fields can't be private, and each setter can also be called alone to
 * set one field.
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

public final class UseTicketsAvailableFragment_MembersInjector implements MembersInjector<UseTicketsAvailableFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them afresh.
   */
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<UseTickets.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UseTicketsAvailableFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<UseTickets.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxEventBus> eventBusProvider, Provider<TutorialManager> tutorialManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.eventBusProvider = eventBusProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<UseTicketsAvailableFragment> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider,
      Provider<UseTickets.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxEventBus> eventBusProvider, Provider<TutorialManager> tutorialManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UseTicketsAvailableFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider, eventBusProvider, tutorialManagerProvider, sharedPreferencesProvider);
  }

  /**
   * Each call re-injects all fields, so calling it twice on one fragment replaces every dependency
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(UseTicketsAvailableFragment instance) {
    // Base-class fields are injected before the fragment's own, so the fragment's values are
    // written last.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // The conf helper provider is asked twice, once for the base class field and once for this
    // fragment's field; the two are the same object only if the provider returns one shared
    // instance.
    injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Plain field write with no null check, so a null from a provider is stored as is.
   */
  public static void injectConfHelper(UseTicketsAvailableFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectPresenter(UseTicketsAvailableFragment instance,
      UseTickets.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(UseTicketsAvailableFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectEventBus(UseTicketsAvailableFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTutorialManager(UseTicketsAvailableFragment instance,
      TutorialManager tutorialManager) {
    instance.tutorialManager = tutorialManager;
  }

  public static void injectSharedPreferences(UseTicketsAvailableFragment instance,
      SharedPreferences sharedPreferences) {
    // Like the other setters, this replaces any value the field already held.
    instance.sharedPreferences = sharedPreferences;
  }
}

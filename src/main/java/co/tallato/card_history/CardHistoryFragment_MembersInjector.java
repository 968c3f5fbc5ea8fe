/*
 * Injects a CardHistoryFragment's four dependencies. The config and Rx helpers are set through the
 * base fragment's static injectors. The analytics adapter and card history adapter are assigned
 * directly to the fragment's fields by this class's own static methods. The providers are only
 * stored at construction; injectMembers fetches one value from each, in constructor parameter
 * order.
 */
package co.tallato.card_history;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardHistoryFragment_MembersInjector implements MembersInjector<CardHistoryFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<CardHistoryAdapter> cardHistoryAdapterProvider;

  public CardHistoryFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<CardHistoryAdapter> cardHistoryAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.cardHistoryAdapterProvider = cardHistoryAdapterProvider;
  }

  public static MembersInjector<CardHistoryFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<CardHistoryAdapter> cardHistoryAdapterProvider) {
    return new CardHistoryFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider, cardHistoryAdapterProvider);
  }

  /**
   * Injecting the same fragment twice replaces each field with whatever the providers return on
   * the second call.
   */
  @Override
  public void injectMembers(CardHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectCardHistoryAdapter(instance, cardHistoryAdapterProvider.get());
  }

  /**
   * Static so a component can assign a value it already holds; no check is made, so passing null
   * leaves the field null.
   */
  public static void injectAnalyticsPlatformAdapter(CardHistoryFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  /**
   * Same pattern as the analytics setter; requires cardHistoryAdapter to be visible from this
   * package.
   */
  public static void injectCardHistoryAdapter(CardHistoryFragment instance,
      CardHistoryAdapter cardHistoryAdapter) {
    instance.cardHistoryAdapter = cardHistoryAdapter;
  }
}

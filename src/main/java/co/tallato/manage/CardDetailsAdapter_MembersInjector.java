/*
 * Sets the confHelper and analyticsPlatformAdapter fields of a CardDetailsAdapter from two
 * providers. injectMembers calls get() on each provider at injection time and hands the values to
 * the static setters, which can also be called on their own to set just one field.
 */
package co.tallato.manage;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailsAdapter_MembersInjector implements MembersInjector<CardDetailsAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public CardDetailsAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the providers are stored and only read
   * when injectMembers runs.
   */
  public static MembersInjector<CardDetailsAdapter> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new CardDetailsAdapter_MembersInjector(confHelperProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(CardDetailsAdapter instance) {
    // Each injectMembers call asks the providers again, so whether adapters share one instance
    // depends on the providers.
    injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectConfHelper(CardDetailsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAnalyticsPlatformAdapter(CardDetailsAdapter instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

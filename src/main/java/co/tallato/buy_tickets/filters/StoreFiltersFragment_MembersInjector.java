/*
 * Injects a StoreFiltersFragment. The configuration and Rx helpers go through the base fragment's
 * static injectors, and the analytics adapter is written straight into the fragment's own field.
 * create and the constructor only store the three providers. No value is fetched until
 * injectMembers runs, which calls get on each provider once, in the order config, Rx, analytics.
 */
package co.tallato.buy_tickets.filters;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFiltersFragment_MembersInjector implements MembersInjector<StoreFiltersFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public StoreFiltersFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<StoreFiltersFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new StoreFiltersFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(StoreFiltersFragment instance) {
    // Base class fields are set first, then the subclass field.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static so a component can set the field with an adapter it already holds, without building
   * this injector. It overwrites the field with no check, so a null argument leaves the field
   * null.
   */
  public static void injectAnalyticsPlatformAdapter(StoreFiltersFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

/*
 * Fills the eventBus and analyticsPlatformAdapter fields of a MultiSelect.Presenter that already
 * exists. injectMembers takes one value from each stored provider per call and hands it to the
 * static setters. MultiSelect_Presenter_Factory also calls those setters directly after it
 * constructs a presenter.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelect_Presenter_MembersInjector implements MembersInjector<MultiSelect.Presenter> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public MultiSelect_Presenter_MembersInjector(Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<MultiSelect.Presenter> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new MultiSelect_Presenter_MembersInjector(eventBusProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(MultiSelect.Presenter instance) {
    // The event bus is set before the analytics adapter. Each provider get happens at injection
    // time, not when this injector is built.
    injectEventBus(instance, eventBusProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectEventBus(MultiSelect.Presenter instance, RxEventBus eventBus) {
    // Overwrites whatever value the field held before.
    instance.eventBus = eventBus;
  }

  public static void injectAnalyticsPlatformAdapter(MultiSelect.Presenter instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

/*
 * Builds MultiSelect.Presenter instances for Dagger. get constructs one from the network and event
 * bus providers, then sets its eventBus and analyticsPlatformAdapter fields through the static
 * helpers of MultiSelect_Presenter_MembersInjector. Each get call queries every provider afresh,
 * so whether presenters share dependencies depends on how those providers are scoped.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSelect_Presenter_Factory implements Factory<MultiSelect.Presenter> {
  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public MultiSelect_Presenter_Factory(Provider<BMNetwork> bmNetworkProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.bmNetworkProvider = bmNetworkProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public MultiSelect.Presenter get() {
    MultiSelect.Presenter instance = newPresenter(bmNetworkProvider.get(), eventBusProvider.get());
    // The event bus provider is asked twice, once for the constructor and once for this field, so
    // a provider that does not return a shared instance can give the presenter two different
    // buses.
    MultiSelect_Presenter_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    MultiSelect_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  public static MultiSelect_Presenter_Factory create(Provider<BMNetwork> bmNetworkProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new MultiSelect_Presenter_Factory(bmNetworkProvider, eventBusProvider, analyticsPlatformAdapterProvider);
  }

  public static MultiSelect.Presenter newPresenter(BMNetwork bmNetwork, RxEventBus eventBus) {
    return new MultiSelect.Presenter(bmNetwork, eventBus);
  }
}

/*
 * Fills three fields of a SendTicketToUserDialog that already exists: the send-pass view model,
 * the event bus and the analytics adapter. injectMembers fetches one value from each provider and
 * hands it to a static setter that writes the field directly, so those fields must be reachable
 * from this package. The static setters can also be called on their own to set a single field.
 */
package co.tallato.use_tickets.send_ticket_dialog;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendTicketToUserDialog_MembersInjector implements MembersInjector<SendTicketToUserDialog> {
  private final Provider<SendPassViewModel> sendPassViewModelProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public SendTicketToUserDialog_MembersInjector(
      Provider<SendPassViewModel> sendPassViewModelProvider, Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.sendPassViewModelProvider = sendPassViewModelProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<SendTicketToUserDialog> create(
      Provider<SendPassViewModel> sendPassViewModelProvider, Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new SendTicketToUserDialog_MembersInjector(sendPassViewModelProvider, eventBusProvider,
        analyticsPlatformAdapterProvider);
  }

  /**
   * Order is view model, event bus, analytics, with each provider queried once per call, so
   * injecting the same dialog twice overwrites all three fields with new lookups.
   */
  @Override
  public void injectMembers(SendTicketToUserDialog instance) {
    injectSendPassViewModel(instance, sendPassViewModelProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectSendPassViewModel(SendTicketToUserDialog instance,
      SendPassViewModel sendPassViewModel) {
    // A plain assignment with no check: a null argument leaves the dialog's field null.
    instance.sendPassViewModel = sendPassViewModel;
  }

  public static void injectEventBus(SendTicketToUserDialog instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAnalyticsPlatformAdapter(SendTicketToUserDialog instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

/*
 * Dagger members injector for SingleItemRowHolder. It keeps three providers, and injectMembers
 * sets the event bus, the identifiers repository and the user account repository in that order.
 * The event bus is written straight into a field, while the two repositories go through the
 * holder's setters. create builds an injector from the providers without reading them, and the
 * static inject methods each set one member from a value the caller passes in.
 */
package co.tallato.use_tickets.passview;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

/** Sets the injected fields of a SingleItemRowHolder that already exists. */
public final class SingleItemRowHolder_MembersInjector implements MembersInjector<SingleItemRowHolder> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<IdentifiersRepository> identifiersRepositoryProvider;
  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  public SingleItemRowHolder_MembersInjector(Provider<RxEventBus> eventBusProvider, Provider<IdentifiersRepository> identifiersRepositoryProvider, Provider<UserAccountRepository> userAccountRepositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.identifiersRepositoryProvider = identifiersRepositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  public static MembersInjector<SingleItemRowHolder> create(Provider<RxEventBus> eventBusProvider, Provider<IdentifiersRepository> identifiersRepositoryProvider, Provider<UserAccountRepository> userAccountRepositoryProvider) {
    return new SingleItemRowHolder_MembersInjector(eventBusProvider, identifiersRepositoryProvider, userAccountRepositoryProvider);
  }

  @Override
  public void injectMembers(SingleItemRowHolder instance) {
    // Each call asks its provider again, once for every holder being injected.
    injectEventBus(instance, eventBusProvider.get());
    injectIdentifiersRepository(instance, identifiersRepositoryProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  public static void injectEventBus(SingleItemRowHolder instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Goes through setIdentifiersRepository, so whatever that setter does also runs here.
   */
  public static void injectIdentifiersRepository(SingleItemRowHolder instance, IdentifiersRepository identifiersRepository) {
    instance.setIdentifiersRepository(identifiersRepository);
  }

  /**
   * The user account repository is likewise set through its setter rather than a direct field
   * write.
   */
  public static void injectUserAccountRepository(SingleItemRowHolder instance, UserAccountRepository userAccountRepository) {
    instance.setUserAccountRepository(userAccountRepository);
  }
}

/*
 * Dagger members injector for ImageViewRowHolder, reached from the holder's constructor.
 * injectMembers takes one value from each provider, the event bus first and the identifiers
 * repository second, and writes them into the holder's package-visible fields. The static inject
 * methods each set one field from a value the caller passes in, and create builds an injector
 * around the two providers without reading them.
 */
package co.tallato.use_tickets.passview;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;

/** Sets the injected fields of a ImageViewRowHolder that already exists. */
public final class ImageViewRowHolder_MembersInjector implements MembersInjector<ImageViewRowHolder> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<IdentifiersRepository> identifiersRepositoryProvider;

  public ImageViewRowHolder_MembersInjector(Provider<RxEventBus> eventBusProvider, Provider<IdentifiersRepository> identifiersRepositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.identifiersRepositoryProvider = identifiersRepositoryProvider;
  }

  public static MembersInjector<ImageViewRowHolder> create(Provider<RxEventBus> eventBusProvider, Provider<IdentifiersRepository> identifiersRepositoryProvider) {
    return new ImageViewRowHolder_MembersInjector(eventBusProvider, identifiersRepositoryProvider);
  }

  @Override
  public void injectMembers(ImageViewRowHolder instance) {
    // Each call asks its provider again, so whether two holders share a value depends on how that
    // provider is bound.
    injectEventBus(instance, eventBusProvider.get());
    injectIdentifiersRepository(instance, identifiersRepositoryProvider.get());
  }

  public static void injectEventBus(ImageViewRowHolder instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectIdentifiersRepository(ImageViewRowHolder instance, IdentifiersRepository identifiersRepository) {
    instance.identifiersRepository = identifiersRepository;
  }
}

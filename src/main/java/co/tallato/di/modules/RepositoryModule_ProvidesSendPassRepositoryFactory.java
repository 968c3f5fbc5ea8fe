/*
 * Provides a SendPassRepository by taking a SendPassRepositoryImpl, imported from the send_ticket
 * data package, from its Provider and passing it to RepositoryModule.providesSendPassRepository.
 * get() delegates to the static proxy, which holds the single null check. Each get() repeats both
 * steps, and the factory keeps no result.
 */
package co.tallato.di.modules;

import co.tallato.data.send_ticket.SendPassRepositoryImpl;
import co.tallato.domain.repository.SendPassRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesSendPassRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesSendPassRepositoryFactory implements Factory<SendPassRepository> {
  private final RepositoryModule module;
  /**
   * Holds the source of the module method's argument. Within this class it is read only inside
   * get().
   */
  private final Provider<SendPassRepositoryImpl> sendPassRepositoryProvider;

  public RepositoryModule_ProvidesSendPassRepositoryFactory(RepositoryModule module, Provider<SendPassRepositoryImpl> sendPassRepositoryProvider) {
    this.module = module;
    this.sendPassRepositoryProvider = sendPassRepositoryProvider;
  }

  @Override
  public SendPassRepository get() {
    // Asks the provider again on every call.
    return proxyProvidesSendPassRepository(module, sendPassRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesSendPassRepositoryFactory create(RepositoryModule module, Provider<SendPassRepositoryImpl> sendPassRepositoryProvider) {
    return new RepositoryModule_ProvidesSendPassRepositoryFactory(module, sendPassRepositoryProvider);
  }

  public static SendPassRepository proxyProvidesSendPassRepository(RepositoryModule instance, SendPassRepositoryImpl sendPassRepository) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSendPassRepository(sendPassRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

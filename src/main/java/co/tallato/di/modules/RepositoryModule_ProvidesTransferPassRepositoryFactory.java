/*
 * Produces a TransferPassRepository from the TransferPassRepositoryImpl, imported from the
 * ticket_storage data package, that its Provider returns, using
 * RepositoryModule.providesTransferPassRepository. get() delegates to the static proxy, which
 * holds the only null check. No result is cached, so each get() asks the provider and calls the
 * module again.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_storage.TransferPassRepositoryImpl;
import co.tallato.domain.repository.TransferPassRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesTransferPassRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesTransferPassRepositoryFactory implements Factory<TransferPassRepository> {
  private final RepositoryModule module;
  private final Provider<TransferPassRepositoryImpl> transferPassRepositoryProvider;

  public RepositoryModule_ProvidesTransferPassRepositoryFactory(RepositoryModule module, Provider<TransferPassRepositoryImpl> transferPassRepositoryProvider) {
    this.module = module;
    this.transferPassRepositoryProvider = transferPassRepositoryProvider;
  }

  @Override
  public TransferPassRepository get() {
    // Reads the provider on every call. Whether the same TransferPassRepositoryImpl returns
    // depends on the scope of its binding.
    return proxyProvidesTransferPassRepository(module, transferPassRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesTransferPassRepositoryFactory create(RepositoryModule module, Provider<TransferPassRepositoryImpl> transferPassRepositoryProvider) {
    // Equivalent to the constructor, offered as a static entry point.
    return new RepositoryModule_ProvidesTransferPassRepositoryFactory(module, transferPassRepositoryProvider);
  }

  public static TransferPassRepository proxyProvidesTransferPassRepository(RepositoryModule instance, TransferPassRepositoryImpl transferPassRepository) {
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(instance.providesTransferPassRepository(transferPassRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

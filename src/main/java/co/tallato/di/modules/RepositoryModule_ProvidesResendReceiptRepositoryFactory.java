/*
 * Supplies a ResendReceiptRepository by passing the ResendReceiptRepositoryImpl from its Provider
 * to RepositoryModule.providesResendReceiptRepository. get() reaches the module only through the
 * static proxy, so direct proxy callers get the same null check. The factory caches no result, and
 * each get() repeats the provider lookup and the module call.
 */
package co.tallato.di.modules;

import co.tallato.data.resend_receipt.ResendReceiptRepositoryImpl;
import co.tallato.domain.repository.ResendReceiptRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesResendReceiptRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesResendReceiptRepositoryFactory implements Factory<ResendReceiptRepository> {
  private final RepositoryModule module;
  /**
   * Read once per get() call. The factory does not keep what it returns.
   */
  private final Provider<ResendReceiptRepositoryImpl> resendReceiptRepositoryProvider;

  public RepositoryModule_ProvidesResendReceiptRepositoryFactory(RepositoryModule module, Provider<ResendReceiptRepositoryImpl> resendReceiptRepositoryProvider) {
    this.module = module;
    this.resendReceiptRepositoryProvider = resendReceiptRepositoryProvider;
  }

  @Override
  public ResendReceiptRepository get() {
    return proxyProvidesResendReceiptRepository(module, resendReceiptRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesResendReceiptRepositoryFactory create(RepositoryModule module, Provider<ResendReceiptRepositoryImpl> resendReceiptRepositoryProvider) {
    return new RepositoryModule_ProvidesResendReceiptRepositoryFactory(module, resendReceiptRepositoryProvider);
  }

  public static ResendReceiptRepository proxyProvidesResendReceiptRepository(RepositoryModule instance, ResendReceiptRepositoryImpl resendReceiptRepository) {
    // A null return raises a NullPointerException with the message below, so a null
    // ResendReceiptRepository never reaches callers.
    return Preconditions.checkNotNull(instance.providesResendReceiptRepository(resendReceiptRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

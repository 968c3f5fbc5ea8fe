/*
 * Hands out CreditPassLocalEntityStore by requesting a CreditPassLocalEntityStoreImpl from its
 * provider and passing it to the held LocalEntityStoreModule. It returns the module's result after
 * a null check. The constructor and create only store the module and the provider; the work
 * happens in get() or in the static proxy.
 */
package co.tallato.di.modules;

import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#providesCreditPassLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory implements Factory<CreditPassLocalEntityStore> {
  private final LocalEntityStoreModule module;
  private final Provider<CreditPassLocalEntityStoreImpl> creditPassLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<CreditPassLocalEntityStoreImpl> creditPassLocalEntityStoreProvider) {
    this.module = module;
    this.creditPassLocalEntityStoreProvider = creditPassLocalEntityStoreProvider;
  }

  @Override
  public CreditPassLocalEntityStore get() {
    // The provider is called before the module method, so a failure there stops get() before
    // providesCreditPassLocalEntityStore runs.
    return proxyProvidesCreditPassLocalEntityStore(module, creditPassLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<CreditPassLocalEntityStoreImpl> creditPassLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory(module, creditPassLocalEntityStoreProvider);
  }

  public static CreditPassLocalEntityStore proxyProvidesCreditPassLocalEntityStore(LocalEntityStoreModule instance, CreditPassLocalEntityStoreImpl creditPassLocalEntityStore) {
    // Turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCreditPassLocalEntityStore(creditPassLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a PassesLocalEntityStore by asking a PassesLocalEntityStoreImpl provider for an
 * implementation and handing it to LocalEntityStoreModule.providesPassLocalEntityStore, then
 * rejecting a null result. The module and the provider are fixed at construction, and get does the
 * work on each call. The static proxy method makes the same module call with an instance passed in
 * directly.
 */
package co.tallato.di.modules;

import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory
    implements Factory<PassesLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<PassesLocalEntityStoreImpl> passesLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory(LocalEntityStoreModule module,
      Provider<PassesLocalEntityStoreImpl> passesLocalEntityStoreProvider) {
    this.module = module;
    this.passesLocalEntityStoreProvider = passesLocalEntityStoreProvider;
  }

  /**
   * Nothing is cached here: every call fetches a fresh argument from the provider and calls the
   * module again. A null result throws NullPointerException carrying the message below.
   */
  @Override
  public PassesLocalEntityStore get() {
    return Preconditions.checkNotNull(
        module.providesPassLocalEntityStore(passesLocalEntityStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory create(LocalEntityStoreModule module,
      Provider<PassesLocalEntityStoreImpl> passesLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory(module, passesLocalEntityStoreProvider);
  }

  /** Proxies {@link LocalEntityStoreModule#providesPassLocalEntityStore(PassesLocalEntityStoreImpl)}. */
  public static PassesLocalEntityStore proxyProvidesPassLocalEntityStore(LocalEntityStoreModule instance,
      PassesLocalEntityStoreImpl passesLocalEntityStore) {
    return Preconditions.checkNotNull(
        instance.providesPassLocalEntityStore(passesLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

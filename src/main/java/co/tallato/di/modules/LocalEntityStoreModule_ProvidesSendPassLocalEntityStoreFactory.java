/*
 * Adapts a SendPassLocalEntityStoreImpl to the SendPassLocalEntityStore type through
 * LocalEntityStoreModule.providesSendPassLocalEntityStore, failing instead of returning null. The
 * get method pulls the implementation from the provider stored at construction. The static proxy
 * takes the implementation and the module as arguments.
 */
package co.tallato.di.modules;

import co.tallato.data.send_ticket.local.SendPassLocalEntityStore;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory
    implements Factory<SendPassLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Asked for exactly one implementation per get call.
   */
  private final Provider<SendPassLocalEntityStoreImpl> sendPassLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory(LocalEntityStoreModule module,
      Provider<SendPassLocalEntityStoreImpl> sendPassLocalEntityStoreProvider) {
    this.module = module;
    this.sendPassLocalEntityStoreProvider = sendPassLocalEntityStoreProvider;
  }

  /**
   * Within one call the order is provider first, then the module method, then the null check,
   * which throws NullPointerException with the message below. No value survives between calls.
   */
  @Override
  public SendPassLocalEntityStore get() {
    return Preconditions.checkNotNull(
        module.providesSendPassLocalEntityStore(sendPassLocalEntityStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory create(LocalEntityStoreModule module,
      Provider<SendPassLocalEntityStoreImpl> sendPassLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory(module, sendPassLocalEntityStoreProvider);
  }

  /** Proxies {@link LocalEntityStoreModule#providesSendPassLocalEntityStore(SendPassLocalEntityStoreImpl)}. */
  public static SendPassLocalEntityStore proxyProvidesSendPassLocalEntityStore(LocalEntityStoreModule instance,
      SendPassLocalEntityStoreImpl sendPassLocalEntityStore) {
    // Useful when the implementation is already in hand; a null module result still throws.
    return Preconditions.checkNotNull(
        instance.providesSendPassLocalEntityStore(sendPassLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the ManageLocalEntityStore interface by getting a ManageLocalEntityStoreImpl from its
 * provider and passing it through the held LocalEntityStoreModule. Whatever the module returns for
 * that implementation is what code asking for the interface receives, after a null check. Each
 * get() asks the provider and the module again.
 */
package co.tallato.di.modules;

import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#manageLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ManageLocalEntityStoreFactory implements Factory<ManageLocalEntityStore> {
  private final LocalEntityStoreModule module;
  /**
   * Typed to the concrete implementation while get() returns the interface; the module method is
   * the only place where the two meet.
   */
  private final Provider<ManageLocalEntityStoreImpl> manageLocalEntityStoreProvider;

  public LocalEntityStoreModule_ManageLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<ManageLocalEntityStoreImpl> manageLocalEntityStoreProvider) {
    this.module = module;
    this.manageLocalEntityStoreProvider = manageLocalEntityStoreProvider;
  }

  @Override
  public ManageLocalEntityStore get() {
    return proxyManageLocalEntityStore(module, manageLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ManageLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<ManageLocalEntityStoreImpl> manageLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ManageLocalEntityStoreFactory(module, manageLocalEntityStoreProvider);
  }

  public static ManageLocalEntityStore proxyManageLocalEntityStore(LocalEntityStoreModule instance, ManageLocalEntityStoreImpl manageLocalEntityStore) {
    // A null from manageLocalEntityStore becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.manageLocalEntityStore(manageLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

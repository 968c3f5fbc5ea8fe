/*
 * Builds UserPhotoRemoteEntityStore on request. The provider's UserPhotoRemoteEntityStoreImpl goes
 * into the module's providesUserPhotoRemoteEntityStore, and the outcome is returned after a
 * non-null check. Each get() repeats this once the factory is built, and no value is stored
 * between calls.
 */
package co.tallato.di.modules;

import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesUserPhotoRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory implements Factory<UserPhotoRemoteEntityStore> {
  /**
   * The module that receives every call; the factory never replaces it after construction.
   */
  private final RemoteEntityStoreModule module;
  private final Provider<UserPhotoRemoteEntityStoreImpl> userPhotoRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<UserPhotoRemoteEntityStoreImpl> userPhotoRemoteEntityStoreProvider) {
    this.module = module;
    this.userPhotoRemoteEntityStoreProvider = userPhotoRemoteEntityStoreProvider;
  }

  /**
   * Two calls mean two provider lookups and two module calls. Any sharing of the store is decided
   * outside this class.
   */
  @Override
  public UserPhotoRemoteEntityStore get() {
    return proxyProvidesUserPhotoRemoteEntityStore(module, userPhotoRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<UserPhotoRemoteEntityStoreImpl> userPhotoRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory(module, userPhotoRemoteEntityStoreProvider);
  }

  /**
   * A null from the module ends in NullPointerException with the message below.
   */
  public static UserPhotoRemoteEntityStore proxyProvidesUserPhotoRemoteEntityStore(RemoteEntityStoreModule instance, UserPhotoRemoteEntityStoreImpl userPhotoRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesUserPhotoRemoteEntityStore(userPhotoRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

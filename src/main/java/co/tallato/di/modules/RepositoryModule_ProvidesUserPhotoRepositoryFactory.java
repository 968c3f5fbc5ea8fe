/*
 * Supplies a UserPhotoRepository by taking a UserPhotoRepositoryImpl from its Provider and handing
 * it to RepositoryModule.providesUserPhotoRepository. get() reaches the module only through the
 * static proxy, so direct proxy calls face the same null check. The factory holds only the module
 * and the provider, and each get() repeats both steps.
 */
package co.tallato.di.modules;

import co.tallato.data.userphoto.UserPhotoRepositoryImpl;
import co.tallato.domain.repository.UserPhotoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesUserPhotoRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesUserPhotoRepositoryFactory implements Factory<UserPhotoRepository> {
  private final RepositoryModule module;
  /**
   * Read once per get() call. The factory never stores the UserPhotoRepositoryImpl it returns.
   */
  private final Provider<UserPhotoRepositoryImpl> userPhotoRepositoryProvider;

  public RepositoryModule_ProvidesUserPhotoRepositoryFactory(RepositoryModule module, Provider<UserPhotoRepositoryImpl> userPhotoRepositoryProvider) {
    this.module = module;
    this.userPhotoRepositoryProvider = userPhotoRepositoryProvider;
  }

  @Override
  public UserPhotoRepository get() {
    return proxyProvidesUserPhotoRepository(module, userPhotoRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesUserPhotoRepositoryFactory create(RepositoryModule module, Provider<UserPhotoRepositoryImpl> userPhotoRepositoryProvider) {
    return new RepositoryModule_ProvidesUserPhotoRepositoryFactory(module, userPhotoRepositoryProvider);
  }

  public static UserPhotoRepository proxyProvidesUserPhotoRepository(RepositoryModule instance, UserPhotoRepositoryImpl userPhotoRepository) {
    // Throws NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(instance.providesUserPhotoRepository(userPhotoRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

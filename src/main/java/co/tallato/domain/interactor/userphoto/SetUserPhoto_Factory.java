/*
 * Dagger factory for SetUserPhoto: it keeps the repository and error-handler providers, and each
 * get asks both for a value and makes a new SetUserPhoto.
 */
package co.tallato.domain.interactor.userphoto;

import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.UserPhotoRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetUserPhoto_Factory implements Factory<SetUserPhoto> {
  private final Provider<UserPhotoRepository> repositoryProvider;
  private final Provider<ErrorHandler> handlerProvider;

  public SetUserPhoto_Factory(Provider<UserPhotoRepository> repositoryProvider, Provider<ErrorHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SetUserPhoto get() {
    return new SetUserPhoto(repositoryProvider.get(), handlerProvider.get());
  }

  /**
   * Each call wraps the given providers in a fresh factory, unlike a shared singleton.
   */
  public static SetUserPhoto_Factory create(Provider<UserPhotoRepository> repositoryProvider, Provider<ErrorHandler> handlerProvider) {
    return new SetUserPhoto_Factory(repositoryProvider, handlerProvider);
  }
}

/*
 * Dagger factory for GetUserPhoto: it holds the repository and error-handler providers, and each
 * get reads both and builds a new GetUserPhoto from them.
 */
package co.tallato.domain.interactor.userphoto;

import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.UserPhotoRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetUserPhoto_Factory implements Factory<GetUserPhoto> {
  private final Provider<UserPhotoRepository> repositoryProvider;
  private final Provider<ErrorHandler> handlerProvider;

  public GetUserPhoto_Factory(Provider<UserPhotoRepository> repositoryProvider, Provider<ErrorHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public GetUserPhoto get() {
    return new GetUserPhoto(repositoryProvider.get(), handlerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory; no factory is shared between
   * calls.
   */
  public static GetUserPhoto_Factory create(Provider<UserPhotoRepository> repositoryProvider, Provider<ErrorHandler> handlerProvider) {
    return new GetUserPhoto_Factory(repositoryProvider, handlerProvider);
  }
}

/*
 * Builds UserPhotoRemoteEntityStoreImpl objects for Dagger from providers of the Application, the
 * OvertureRestApi and the CoroutineOvertureApi. The constructor and create keep the providers
 * without calling them, so nothing is built until get runs.
 */
package co.tallato.data.userphoto.remote;

import android.app.Application;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPhotoRemoteEntityStoreImpl_Factory implements Factory<UserPhotoRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public UserPhotoRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public UserPhotoRemoteEntityStoreImpl get() {
    // Each call resolves the three providers left to right and passes their values in the store
    // constructor's parameter order, creating a new store. Any exception a provider throws reaches
    // the caller unchanged.
    return new UserPhotoRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static UserPhotoRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new UserPhotoRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}

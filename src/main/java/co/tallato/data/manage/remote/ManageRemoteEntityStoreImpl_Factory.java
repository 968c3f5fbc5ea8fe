/*
 * Builds ManageRemoteEntityStoreImpl for Dagger from an Application, the Rx-style OvertureRestApi
 * and the CoroutineOvertureApi. The providers are stored at construction and asked for values only
 * in get(). Each get() call therefore builds a new store, possibly over the same shared API
 * objects if their bindings are scoped.
 */
package co.tallato.data.manage.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageRemoteEntityStoreImpl_Factory implements Factory<ManageRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public ManageRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public ManageRemoteEntityStoreImpl get() {
    // The argument order must match ManageRemoteEntityStoreImpl's constructor: application, REST
    // API, then coroutine API.
    return new ManageRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static ManageRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    // Unlike the parameterless local store factory, this one is not cached; each create() call
    // returns a fresh factory holding the given providers.
    return new ManageRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}

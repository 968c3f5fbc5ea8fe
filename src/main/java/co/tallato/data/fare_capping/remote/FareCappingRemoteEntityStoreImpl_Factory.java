/*
 * Wires FareCappingRemoteEntityStoreImpl into the dependency injection graph through providers for
 * the application, the REST API and the coroutine API. The constructor and create only store these
 * providers. get resolves each of them on every call and builds a new store from the results, so
 * this class caches no store or dependency.
 */
package co.tallato.data.fare_capping.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareCappingRemoteEntityStoreImpl_Factory implements Factory<FareCappingRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public FareCappingRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public FareCappingRemoteEntityStoreImpl get() {
    // Providers are asked in constructor argument order, so if one throws, get fails before any
    // store is built.
    return new FareCappingRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static FareCappingRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new FareCappingRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}

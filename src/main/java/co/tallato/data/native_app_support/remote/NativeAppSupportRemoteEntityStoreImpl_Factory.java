/*
 * Builds NativeAppSupportRemoteEntityStoreImpl for Dagger from an Application, the Rx-style
 * OvertureRestApi and the CoroutineOvertureApi. The coroutine API's provider is held in
 * apiProvider. The providers are resolved lazily in get(), so every call yields a new store and
 * surfaces any binding failure at that point.
 */
package co.tallato.data.native_app_support.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAppSupportRemoteEntityStoreImpl_Factory implements Factory<NativeAppSupportRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> apiProvider;

  public NativeAppSupportRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NativeAppSupportRemoteEntityStoreImpl get() {
    // Arguments go in the order application, REST API, coroutine API to match the store's
    // constructor.
    return new NativeAppSupportRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), apiProvider.get());
  }

  public static NativeAppSupportRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> apiProvider) {
    // Each call returns a new factory; none is cached, unlike the local store's factory.
    return new NativeAppSupportRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, apiProvider);
  }
}

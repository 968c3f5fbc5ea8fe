/*
 * Defers construction of DiscountRemoteEntityStoreImpl until the injection graph asks for one. The
 * application, REST API and coroutine API providers are stored untouched by the constructor and by
 * create. They are resolved only in get, which passes their current results into a new store each
 * time.
 */
package co.tallato.data.discount.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountRemoteEntityStoreImpl_Factory implements Factory<DiscountRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public DiscountRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public DiscountRemoteEntityStoreImpl get() {
    // Nothing is cached here, so calling get twice yields two stores; any sharing of the
    // application or API objects comes from how their providers are scoped.
    return new DiscountRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static DiscountRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new DiscountRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}

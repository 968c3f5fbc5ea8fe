/*
 * Creates ResendReceiptRemoteRemoteEntityStoreImpl objects for injection from providers of the
 * Application, the OvertureRestApi client and the CoroutineOvertureApi client.
 */
package co.tallato.data.resend_receipt.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendReceiptRemoteRemoteEntityStoreImpl_Factory implements Factory<ResendReceiptRemoteRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public ResendReceiptRemoteRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public ResendReceiptRemoteRemoteEntityStoreImpl get() {
    // Builds a new store on each call from the values the providers give at that moment, in
    // application, REST API, coroutine API order, as the constructor expects.
    return new ResendReceiptRemoteRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  /**
   * Wraps the given providers in a new factory on every call; unlike the local receipt factory,
   * there is no shared instance, because each factory carries its own providers.
   */
  public static ResendReceiptRemoteRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new ResendReceiptRemoteRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}

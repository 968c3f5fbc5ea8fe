/*
 * Builds VoucherRedeemRemoteEntityStoreImpl objects for Dagger from three providers: the
 * Application, the OvertureRestApi and the CoroutineOvertureApi. The constructor only stores the
 * providers. Nothing is resolved until get is called.
 */
package co.tallato.data.voucher_redeem.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRedeemRemoteEntityStoreImpl_Factory implements Factory<VoucherRedeemRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public VoucherRedeemRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public VoucherRedeemRemoteEntityStoreImpl get() {
    // Each call asks every provider again, in constructor-argument order, and returns a new store.
    // The factory caches no instance, so any reuse of the dependencies is decided by the providers
    // themselves.
    return new VoucherRedeemRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and performs no null checks on the
   * providers.
   */
  public static VoucherRedeemRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new VoucherRedeemRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}

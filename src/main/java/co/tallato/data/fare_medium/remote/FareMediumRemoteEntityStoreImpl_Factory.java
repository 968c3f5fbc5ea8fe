/*
 * Supplies FareMediumRemoteEntityStoreImpl instances to Dagger's dependency graph by holding four
 * providers and asking each for a value only when get() runs. Callers obtain the factory through
 * create() or the constructor and then call get() for each store they need. Every get() call
 * builds a new store, so whether one store is shared depends on how the graph wraps this factory,
 * not on this class.
 */
package co.tallato.data.fare_medium.remote;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumRemoteEntityStoreImpl_Factory implements Factory<FareMediumRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores the providers and resolves nothing yet, so a misconfigured binding shows up when
   * get() is first called, not when the factory is built.
   */
  public FareMediumRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FareMediumRemoteEntityStoreImpl get() {
    // Each provider is asked in constructor-argument order: application, REST API, coroutine API,
    // then preferences. The first provider that throws stops construction and no store is
    // returned.
    return new FareMediumRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get(), sharedPreferencesProvider.get());
  }

  public static FareMediumRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FareMediumRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider, sharedPreferencesProvider);
  }
}

/*
 * Builds GTFSRemoteEntityStoreImpl objects for Dagger from two providers, one for the Application
 * and one for OvertureRestApi; get resolves both and passes them to the store's constructor.
 */
package co.tallato.data.schedules.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GTFSRemoteEntityStoreImpl_Factory implements Factory<GTFSRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public GTFSRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  @Override
  public GTFSRemoteEntityStoreImpl get() {
    // Providers are read in constructor argument order, Application first; each call yields a new
    // store, and no instance is kept here.
    return new GTFSRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static GTFSRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider) {
    return new GTFSRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }
}

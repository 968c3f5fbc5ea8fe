/*
 * Supplies FareMediumLocalEntityStoreImpl to Dagger by combining an Application provider with a
 * FareMediumDbHelper provider, calling the store constructor with both values on every get.
 */
package co.tallato.data.fare_medium.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumLocalEntityStoreImpl_Factory implements Factory<FareMediumLocalEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<FareMediumDbHelper> dbHelperProvider;

  public FareMediumLocalEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<FareMediumDbHelper> dbHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public FareMediumLocalEntityStoreImpl get() {
    return new FareMediumLocalEntityStoreImpl(applicationProvider.get(), dbHelperProvider.get());
  }

  public static FareMediumLocalEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<FareMediumDbHelper> dbHelperProvider) {
    return new FareMediumLocalEntityStoreImpl_Factory(applicationProvider, dbHelperProvider);
  }

  /**
   * Takes the helper as Object and casts it, so passing anything other than a FareMediumDbHelper
   * compiles but throws ClassCastException at this call.
   */
  public static FareMediumLocalEntityStoreImpl newFareMediumLocalEntityStoreImpl(
      Application application, Object dbHelper) {
    return new FareMediumLocalEntityStoreImpl(application, (FareMediumDbHelper) dbHelper);
  }
}

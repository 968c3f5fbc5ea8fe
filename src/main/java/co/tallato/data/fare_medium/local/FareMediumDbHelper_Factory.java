/*
 * Supplies FareMediumDbHelper to Dagger from an Application provider, building a new helper on
 * each get call. The static newFareMediumDbHelper builds one directly from an Application, which
 * compiles because this factory shares the helper's package and so can reach its package-private
 * constructor.
 */
package co.tallato.data.fare_medium.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumDbHelper_Factory implements Factory<FareMediumDbHelper> {
  private final Provider<Application> applicationProvider;

  public FareMediumDbHelper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FareMediumDbHelper get() {
    return new FareMediumDbHelper(applicationProvider.get());
  }

  public static FareMediumDbHelper_Factory create(Provider<Application> applicationProvider) {
    return new FareMediumDbHelper_Factory(applicationProvider);
  }

  public static FareMediumDbHelper newFareMediumDbHelper(Application application) {
    return new FareMediumDbHelper(application);
  }
}

/*
 * Holds one static method that builds GetFareMedia from the same four arguments its injected
 * constructor takes. The private constructor keeps this holder from being instantiated.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.repository.FareMediumRepository;

import rx.Scheduler;

public final class GetFareMedia_Factory {

  private GetFareMedia_Factory() {
  }

  public static GetFareMedia newGetFareMedia(FareMediumRepository repository, Scheduler threadScheduler,
      Scheduler postExecutionScheduler, Application application) {
    return new GetFareMedia(repository, threadScheduler, postExecutionScheduler, application);
  }
}

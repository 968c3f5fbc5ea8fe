/*
 * Holds one static method that constructs GetFareMediumContents from its repository, both
 * schedulers and the Application. The private constructor keeps the class from being instantiated.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.repository.FareMediumRepository;

import rx.Scheduler;

public final class GetFareMediumContents_Factory {

  private GetFareMediumContents_Factory() {
  }

  public static GetFareMediumContents newGetFareMediumContents(FareMediumRepository repository, Scheduler threadScheduler,
      Scheduler postExecutionScheduler, Application application) {
    return new GetFareMediumContents(repository, threadScheduler, postExecutionScheduler, application);
  }
}

/*
 * Fetches what a single fare medium holds by passing the id and local-store flag from
 * FareMediumRequestValues to the repository. RxUseCase then wraps the repository's observable with
 * the thread and post-execution schedulers.
 */
package co.tallato.domain.interactor.fare_medium

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.repository.FareMediumRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

/**
 * What one fare medium holds: its stored value and its fares.
 */
class GetFareMediumContents @Inject constructor(
    repository: FareMediumRepository,
    @Named("Thread") threadScheduler: Scheduler,
    @Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<FareMediumRequestValues, FareMediumContents, FareMediumRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    /**
     * requestValues must not be null, so execute, which passes null, fails the Kotlin parameter
     * check here. Use getObservable, singleExecute or getLiveData with values.
     */
    override fun buildObservable(requestValues: FareMediumRequestValues): Observable<FareMediumContents> =
        repository.getFareMediumContents(requestValues.fareMediumUuid, requestValues.loadFromLocalStore)
}

package co.tallato.domain.interactor.fare_medium

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.repository.FareMediumRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

/**
 * The rider's fare media, from the backend or from the device.
 */
class GetFareMedia @Inject constructor(
    repository: FareMediumRepository,
    @Named("Thread") threadScheduler: Scheduler,
    @Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<FareMediumRequestValues, List<FareMedium>, FareMediumRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    /** Without request values (the balance transfer and attach-pass screens) the backend's list. */
    override fun buildObservable(requestValues: FareMediumRequestValues?): Observable<List<FareMedium>> {
        val queryParameters = HashMap<String, String>()
        if (requestValues?.includeVirtual == true) {
            queryParameters["include_virtual"] = "true"
        }
        return repository.getFareMediums(requestValues?.loadFromLocalStore ?: false, queryParameters)
    }
}

/*
 * Loads the subscriptions for a fare medium and publishes them as LiveData states. getLiveData
 * posts Loading, then fetches on a coroutine. It turns the reply into one Result using the base
 * class's hasErrors and getErrorList.
 */
package co.tallato.domain.interactor.subscriptions

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.SubscriptionsRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class SubscriptionsUseCase @Inject constructor(
        repository: SubscriptionsRepository,
        @Named("Thread") threadScheduler: Scheduler,
        @Named("PostExecution") postExecutionScheduler: Scheduler,
        application: Application)
    : UseCase<SubscriptionsUseCaseValue, Data, SubscriptionsRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    /**
     * The caller gets the LiveData immediately. Loading is posted first and one terminal Result
     * follows; postValue may merge close updates so only the latest reaches observers.
     */
    override fun getLiveData(requestValues: SubscriptionsUseCaseValue): LiveData<Result<Data>> {
        val liveData = MediatorLiveData<Result<Data>>()
        liveData.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                // fareMediumId is nullable and is passed to the repository as is, null included.
                val response = repository.getSubscriptions(requestValues.fareMediumId).await()
                // Whenever hasErrors reports a problem, the error list wins even if data is also
                // present; otherwise response.data is wrapped as Success.
                val result = when {
                    hasErrors(response) -> {
                        val errorList = getErrorList(response)
                        Result.Failure(errorList)
                    }
                    else -> {
                        Result.Success(response.data)
                    }
                }
                liveData.postValue(result)
            } catch (error: Exception) {
                Timber.e(error.message)
                // Any thrown exception is logged, then reported as a Failure with one generic
                // error, so observers never stay on Loading.
                liveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return liveData
    }


    /**
     * Returns an Rx stream that completes without emitting anything.
     */
    override fun buildObservable(requestValues: SubscriptionsUseCaseValue): Observable<Data> {
        return Observable.empty<Data>()
    }
}

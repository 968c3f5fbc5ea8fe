/*
 * Sends a pass, given by its UUID, to a receiver email and reports the outcome as LiveData.
 * getLiveData emits Loading first, then runs the repository's deferred call in a coroutine. It
 * then posts Success, Failure with the response's errors, or a generic Failure if the call throws.
 * buildObservable emits nothing.
 */
package co.tallato.domain.interactor.product.send_pass

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.SendPassRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class SendPassUseCase @Inject constructor(
    repository: SendPassRepository,
    @param:Named("Thread")
    threadScheduler: Scheduler,
    @param:Named("PostExecution")
    postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<SendPassUseCaseValue, Data, SendPassRepository>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {
    override fun buildObservable(requestValues: SendPassUseCaseValue): Observable<Data> {
        return Observable.empty()
    }

    override fun getLiveData(requestValues: SendPassUseCaseValue): LiveData<Result<Data>> {

        val liveData = MediatorLiveData<Result<Data>>()
        liveData.postValue(Result.Loading(null))
        // GlobalScope.launch with no context runs on Dispatchers.Default, so every update inside
        // uses postValue, not setValue.
        GlobalScope.launch {
            try {
                repository.sendPassAsync(
                    requestValues.passUuid,
                    requestValues.receiverEmail
                ).await().also { response ->
                    if (hasErrors(response)) {
                        liveData.postValue(Result.Failure(getErrorList(response)))
                    } else {
                        liveData.postValue(Result.Success(response.data))
                    }
                }
            }catch (e: Exception){
                Timber.e(e.message)
                // Any thrown exception becomes a one-element Failure list, so observers still get
                // a final result after Loading.
                liveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))

            }
        }
        // This returns before the coroutine finishes, so the first value observers see is Loading.
        return liveData
    }

}

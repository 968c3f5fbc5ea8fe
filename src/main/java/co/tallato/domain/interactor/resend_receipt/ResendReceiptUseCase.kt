/*
 * Starts a resend-receipt request for one order and reports its progress through LiveData as
 * Loading, then Success or Failure. The request runs in a coroutine, waits on the repository's
 * deferred response and uses the inherited error checks to choose the outcome. The Rx schedulers
 * and application go to the base class; the Rx path here builds nothing.
 */
package co.tallato.domain.interactor.resend_receipt

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.ResendReceiptRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class ResendReceiptUseCase @Inject constructor(
        repository: ResendReceiptRepository,
        @Named("Thread") threadScheduler: Scheduler,
        @Named("PostExecution") postExecutionScheduler: Scheduler,
        application: Application) :
        UseCase<ResendReceiptUseCaseValue, Data, ResendReceiptRepository>(
                repository,
                threadScheduler,
                postExecutionScheduler,
                application) {

    /**
     * Returns the LiveData at once, while the coroutine fills it in later, so callers must observe
     * it rather than read its value right away.
     */
    override fun getLiveData(requestValue: ResendReceiptUseCaseValue): LiveData<Result<Data>> {
        val mediatorLiveData = MediatorLiveData<Result<Data>>()
        // postValue is used here and below because the coroutine posts from a background thread,
        // and setValue would require the main thread.
        mediatorLiveData.postValue(Result.Loading(null))

        GlobalScope.launch {
            try {
                val resendReceiptAsync = repository.resendReceiptAsync(requestValue.orderUUID)
                val res = resendReceiptAsync.await()

                // The inherited hasErrors check decides the branch, so a response carrying errors
                // becomes Failure even when it also has data.
                if (hasErrors(res)) {
                    val errorList = getErrorList(res)
                    mediatorLiveData.postValue(Result.Failure(errorList))
                } else {
                    val data = res.data
                    mediatorLiveData.postValue(Result.Success(data))
                }
            } catch (ex: Exception) {
                Timber.e(ex.message)
                val errorList = arrayListOf<BMError>(BMError(0, ""))
                mediatorLiveData.postValue(Result.Failure(errorList))
            }
        }
        return mediatorLiveData
    }

    /**
     * Returns an observable that completes without emitting, since getLiveData sends the request
     * itself.
     */
    override fun buildObservable(requestValues: ResendReceiptUseCaseValue): Observable<Data> {
        return Observable.empty()
    }
}

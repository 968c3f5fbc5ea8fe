/*
 * Transfers a virtual card, identified by fareMediumUuid, and reports the outcome through
 * LiveData. getLiveData hands back a MediatorLiveData at once and posts Loading. A GlobalScope
 * coroutine then awaits the repository's deferred result and posts Success with its success flag
 * or Failure with the error list.
 */
package co.tallato.domain.interactor.fare_medium

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.FareMediumRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class TransferVirtualCardUseCase @Inject constructor(
        repository: FareMediumRepository,
        @Named("Thread") threadScheduler: Scheduler,
        @Named("PostExecution") postExecutionScheduler: Scheduler,
        application: Application
) : UseCase<FareMediumRequestValues, Boolean, FareMediumRepository>(repository,
                                                                    threadScheduler,
                                                                    postExecutionScheduler,
                                                                    application) {

    override fun getLiveData(fareMediumRequestValues: FareMediumRequestValues): LiveData<Result<Boolean>> {
        val result = MediatorLiveData<Result<Boolean>>()

        // postValue is needed because the later updates come from a background coroutine. Values
        // posted before the main thread runs are merged, so observers may see only the last one.
        result.postValue(Result.Loading(null))

        GlobalScope.launch {
            try {
                val deferred = repository.transferVirtualCardAsync(fareMediumRequestValues.fareMediumUuid)

                val responseObj = deferred.await()

                if (hasErrors(responseObj)) {
                    val errorList = getErrorList(responseObj)
                    result.postValue(Result.Failure(errorList))

                } else {
                    // Read only when the base class's hasErrors reports none. The Success value is
                    // the response's own success flag, which can still be false on this path.
                    val bool = responseObj.data.success

                    result.postValue(Result.Success(bool))
                }
            } catch (e : Exception) {
                Timber.e(e.message)
                // Any thrown exception is logged and mapped to a single fallback BMError with code
                // 0.
                result.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }

        }

        return result
    }

    /**
     * Emits nothing and completes. Results come only through getLiveData.
     */
    override fun buildObservable(fareMediumRequestValues: FareMediumRequestValues): Observable<Boolean> =
            Observable.empty()
}

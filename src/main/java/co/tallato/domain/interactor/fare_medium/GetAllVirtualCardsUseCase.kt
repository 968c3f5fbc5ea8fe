/*
 * Loads the virtual fare media and reports progress through LiveData rather than Rx. getLiveData
 * returns a MediatorLiveData at once and posts Loading. A GlobalScope coroutine then awaits the
 * repository's deferred call and posts either Success with the fare-medium list or Failure with
 * the error list.
 */
package co.tallato.domain.interactor.fare_medium

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.repository.FareMediumRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class GetAllVirtualCardsUseCase @Inject constructor(
        repository: FareMediumRepository,
        @Named("Thread") threadScheduler: Scheduler,
        @Named("PostExecution") postExecutionScheduler: Scheduler,
        application: Application
) : UseCase<UseCase.RequestValues, List<FareMedium>, FareMediumRepository>(repository,
                                                                          threadScheduler,
                                                                          postExecutionScheduler,
                                                                          application) {

    override fun getLiveData(requestValues: UseCase.RequestValues?): LiveData<Result<List<FareMedium>>> {
        val result = MediatorLiveData<Result<List<FareMedium>>>()

        result.postValue(Result.Loading(null))

        // GlobalScope ties this coroutine to no lifecycle, and with no dispatcher given it runs on
        // Dispatchers.Default, which is why every update uses postValue.
        GlobalScope.launch {
            try {
                val responseObj = repository.getAllVirtualCardsAsync().await()

                // hasErrors and getErrorList come from the base UseCase. responseObj.data is read
                // only when hasErrors is false.
                if (hasErrors(responseObj)) {

                    val errorList = getErrorList(responseObj)
                    result.postValue(Result.Failure(errorList))

                } else {

                    val fareMediumList = responseObj.data.fareMediums

                    result.postValue(Result.Success(fareMediumList))
                }
            } catch (e : Exception) {
                Timber.e(e.message)
                // Any exception, from the await or the error checks, is logged and turned into a
                // single fallback BMError with code 0.
                result.postValue(Result.Failure(arrayListOf(BMError(0, ""))))

            }
        }

        return result
    }

    /**
     * Emits nothing and completes. This use case delivers its results only through getLiveData.
     */
    override fun buildObservable(requestValues: UseCase.RequestValues?): Observable<List<FareMedium>> =
            Observable.empty()
}

/*
 * Requests a discount calculation from DiscountRepository using a deeplink JWT token and reports
 * it through LiveData. getLiveData posts Loading and runs the call on the IO dispatcher. It then
 * posts Failure with the inherited error list, or Success holding the response's discountData.
 * buildObservable returns an empty Observable, so only the LiveData path yields results.
 */
package co.tallato.domain.interactor.discount

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.discount.DiscountCalculationRequest
import co.tallato.domain.model.discount.DiscountData
import co.tallato.domain.repository.DiscountRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class DiscountCalculationUseCase @Inject constructor(repository: DiscountRepository,
                                                     @Named("Thread") threadScheduler: Scheduler,
                                                     @Named("PostExecution") postExecutionScheduler: Scheduler,
                                                     application: Application) : UseCase<DiscountCalculationUseCase.DiscountCalculationUseCaseValue, DiscountData?, DiscountRepository>(repository, threadScheduler, postExecutionScheduler, application) {
    /**
     * Bundles the request body and token handed to discountCalculation.
     */
    class DiscountCalculationUseCaseValue(val discountCalculationRequest: DiscountCalculationRequest, val deeplinkJwtToken: String) : RequestValues

    override fun buildObservable(requestValues: DiscountCalculationUseCaseValue): Observable<DiscountData?> {
        return Observable.empty()
    }

    override fun getLiveData(requestValues: DiscountCalculationUseCaseValue): LiveData<Result<DiscountData?>> {
        val discountCalculationLiveData = MediatorLiveData<Result<DiscountData?>>()
        // Loading is posted before the call so observers see progress; because postValue only
        // schedules delivery on the main thread, a fast result can replace it before observers
        // ever see Loading.
        discountCalculationLiveData.postValue(Result.Loading(null))
        GlobalScope.launch {
            launch(Dispatchers.IO) {
                try {
                    val discountCalculationApiOutput = repository.discountCalculation(requestValues.discountCalculationRequest, requestValues.deeplinkJwtToken).await()
                    // The inherited hasErrors check on the whole response decides the branch, so a
                    // response carrying errors is never unwrapped for discountData.
                    if (hasErrors(discountCalculationApiOutput)) {
                        val errors = getErrorList(discountCalculationApiOutput)
                        discountCalculationLiveData.postValue(Result.Failure(errors))
                    } else {
                        discountCalculationLiveData.postValue(Result.Success(discountCalculationApiOutput.data.discountData))
                    }
                } catch (e: Throwable) {
                    Timber.e(e.message)
                    // Unlike an error response, a thrown exception is logged and surfaces as
                    // Success with null data rather than as a Failure.
                    discountCalculationLiveData.postValue(Result.Success(null))
                }
            }
        }
        return discountCalculationLiveData
    }
}

/*
 * Loads the payment method names an organization accepts from the product repository, in two
 * forms. getLiveData runs the repository call on a coroutine and reports Loading, then Success or
 * Failure, through LiveData. buildObservable gives the same list as an Rx stream mapped from each
 * response.
 */
package co.tallato.domain.interactor.product

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.ProductRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class GetAcceptedPaymentMethodsUseCase
@Inject
constructor(repository: ProductRepository,
            @Named("Thread") threadScheduler: Scheduler,
            @Named("PostExecution") postExecutionScheduler: Scheduler,
            application: Application) : UseCase<GetAcceptedPaymentMethodsUseCaseValue, List<String>, ProductRepository>(repository,
        threadScheduler, postExecutionScheduler, application) {
    override fun getLiveData(requestValues: GetAcceptedPaymentMethodsUseCaseValue?): LiveData<Result<List<String>>> {
        val data = MediatorLiveData<Result<List<String>>>()
        // Loading is posted before the background work starts, so observers see it ahead of any
        // result.
        data.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                // toBlocking makes this background coroutine wait for the repository's response. A
                // null request value sends a null organization UUID.
                val observable = repository.getAcceptedPaymentMethods(requestValues?.organizationUuid).asObservable().toBlocking()
                // Errors are judged by the base class's hasErrors on the first emitted response.
                // In that case the Failure carries the list that getErrorList builds from it.
                if (hasErrors(observable.first()))
                    data.postValue(Result.Failure(getErrorList(observable.first())))
                else {
                    val acceptedPaymentMethod = observable.first().data.acceptedPaymentMethod
                    data.postValue(Result.Success(acceptedPaymentMethod?.allPaymentMethods))
                }
            } catch (e: Exception) {
                Timber.e(e.message)
                // Any exception, including one thrown by the blocking call, is logged and reported
                // as a Failure holding a single BMError with code 0.
                data.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }

        }
        return data
    }

    // This Rx variant emits allPaymentMethods from each response, with no error check like the one
    // in getLiveData.
    override fun buildObservable(requestValues: GetAcceptedPaymentMethodsUseCaseValue): Observable<List<String>> {
        return repository.getAcceptedPaymentMethods(requestValues.organizationUuid).map { e ->
                e.data.acceptedPaymentMethod?.allPaymentMethods
        }
    }
}

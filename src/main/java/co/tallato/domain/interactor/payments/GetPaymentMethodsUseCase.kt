/*
 * Loads payment methods in one of two ways. buildObservable asks the repository by organization
 * UUID and maps each Data to its paymentMethods. getLiveData calls the argument-free asynchronous
 * fetch in a coroutine and posts Loading, then Success or Failure. On success it turns the whole
 * Data into PaymentMethods by serializing it to JSON and parsing that JSON back, rather than
 * reading a field.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.model.payment_methods.PaymentMethods

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class GetPaymentMethodsUseCase @Inject
constructor(repository: PaymentsRepository?,
            @param:Named("Thread") threadScheduler: Scheduler?,
            @param:Named("PostExecution") postExecutionScheduler: Scheduler?,
            application: Application?) : UseCase<GetPaymentMethodsUseCaseValue,
        PaymentMethods,
        PaymentsRepository>(repository,
        threadScheduler,
        postExecutionScheduler,
        application) {

    /**
     * @params requestValues: domain layer requesting values that actually extends from
     * UseCase.RequestValues, and value will be used to get data
     */
    override fun buildObservable(requestValues: GetPaymentMethodsUseCaseValue?): Observable<PaymentMethods> {
        // A null requestValues passes a null organization UUID to the repository.
        return repository.getPaymentMethods(requestValues?.organizationUUID)
                .map { bmResponse: Data -> bmResponse.paymentMethods }
    }

    /**
     * use this method if you want to handle builtIn exceptions or custom error handling
     */
    override fun getLiveData(requestValues: GetPaymentMethodsUseCaseValue?): LiveData<Result<PaymentMethods>> {

        val paymentMethodsMutableLiveData: MediatorLiveData<Result<PaymentMethods>> =
                MediatorLiveData()

        paymentMethodsMutableLiveData.postValue(Result.Loading<PaymentMethods>(null))

        GlobalScope.launch {
            try {
                val bmResponse: BMResponse =
                        repository.getPaymentMethodsAsync().await()

                if (hasErrors(bmResponse)) {
                    val bmErrorList: List<BMError> = getErrorList(bmResponse)
                    paymentMethodsMutableLiveData.postValue(Result.Failure(bmErrorList))
                } else {
                    val data: Data = bmResponse.data


                    // The Gson round trip copies only the JSON properties of Data whose names
                    // match PaymentMethods fields, and the others are dropped. A JSON null for the
                    // whole Data would become a null PaymentMethods.
                    val gson = Gson()
                    val paymentMethods: PaymentMethods =
                            gson.fromJson(gson.toJson(data),
                                    PaymentMethods::class.java)


                    paymentMethodsMutableLiveData.postValue(Result.Success(paymentMethods))
                }

            } catch (exception: Exception) {
                // Any exception, from the await or from the Gson conversion, is logged and posted
                // as a Failure with a fixed one-element error list.
                Timber.e(exception.message)
                val bmErrorList = arrayListOf(BMError(0, ""))
                paymentMethodsMutableLiveData.postValue(Result.Failure(bmErrorList))
            }
        }
        return paymentMethodsMutableLiveData
    }
}

/*
 * Adds a payment method and reports the outcome in one of two ways, with both taking the
 * PostPaymentMethod body from the nested request value. buildObservable returns an Rx stream from
 * the repository, mapped to PaymentMethods. getLiveData instead starts a coroutine on the
 * asynchronous V2 call and posts Loading, then Success or Failure, to a LiveData. The repository
 * and the hasErrors and getErrorList helpers come from the UseCase base.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.post_body.PostPaymentMethod

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class AddPaymentMethodV2UseCase @Inject
constructor(repository: PaymentsRepository,
            @param:Named("Thread") threadScheduler: Scheduler,
            @param:Named("PostExecution") postExecutionScheduler: Scheduler,
            application: Application) : UseCase<AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue,
        PaymentMethods,
        PaymentsRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    /**
     * @params requestValues: domain layer requesting values that actually extends from
     * UseCase.RequestValues, and value will be used to get data
     */
    override fun buildObservable(requestValues: AddPaymentMethodUseCaseValue): Observable<PaymentMethods> {
        // Uses the non-V2 repository call, and each emitted Data is reduced to its paymentMethods
        // field.
        return repository.addPaymentMethod(requestValues.postPaymentMethod)
                .map { data: Data -> data.paymentMethods }
    }

    /**
     * use this method if you want to handle builtIn exceptions or custom error handling
     */
    override fun getLiveData(requestValues: AddPaymentMethodUseCaseValue): MutableLiveData<Result<PaymentMethods>> {

        val paymentMethodsMutableLiveData: MediatorLiveData<Result<PaymentMethods>> =
                MediatorLiveData()
        // postValue dispatches to the main thread later, so if the result is posted before that
        // dispatch runs, observers may only ever see the final Success or Failure.
        paymentMethodsMutableLiveData.postValue(Result.Loading<PaymentMethods>(null))

        // The coroutine is not tied to the caller's lifecycle, so the LiveData is returned
        // immediately and filled in once the await completes.
        GlobalScope.launch {
            try {
                val bmResponse: BMResponse =
                        repository.addV2PaymentMethodAsync(postPaymentMethod = requestValues.postPaymentMethod)
                                .await()

                if (hasErrors(bmResponse)) {
                    val bmErrorList: List<BMError> = getErrorList(bmResponse)
                    paymentMethodsMutableLiveData.postValue(Result.Failure(bmErrorList))
                } else {
                    // The non-null assertion throws when paymentMethods is null, and that path
                    // ends in the catch block below as a Failure.
                    val paymentMethods: PaymentMethods = bmResponse.data.paymentMethods!!
                    paymentMethodsMutableLiveData.postValue(Result.Success(paymentMethods))
                }

            } catch (exception: Exception) {
                // Any exception, including one thrown by await, is logged and turned into a
                // Failure holding a fixed one-element error list, so observers still get a final
                // result.
                Timber.e(exception.message)
                val bmErrorList = arrayListOf(BMError(0, ""))
                paymentMethodsMutableLiveData.postValue(Result.Failure(bmErrorList))
            }
        }
        return paymentMethodsMutableLiveData
    }

    // Carries the request body that both buildObservable and getLiveData pass to the repository.
    class AddPaymentMethodUseCaseValue(val postPaymentMethod: PostPaymentMethod) : RequestValues
}

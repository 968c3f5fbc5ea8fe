/*
 * Creates a wallet by sending the request's Wallet to the repository's asynchronous createWallet
 * call inside a coroutine, with results delivered only through getLiveData. The returned LiveData
 * first gets Loading, then exactly one of Success with the response's Data or Failure with an
 * error list. The Rx path is left empty, so callers have to use getLiveData to get any result.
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

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class CreateWalletUseCase @Inject
constructor(repository: PaymentsRepository,
            @param:Named("Thread") threadScheduler: Scheduler?,
            @param:Named("PostExecution") postExecutionScheduler: Scheduler?,
            application: Application?) : UseCase<CreateWalletUseCaseValue,
        Data,
        PaymentsRepository>(repository, threadScheduler, postExecutionScheduler, application) {


    override fun buildObservable(requestValues: CreateWalletUseCaseValue?): Observable<Data> {
        // Only the LiveData path is implemented; this stream completes without items
        return Observable.empty()
    }

    /**
     * use this method if you want to handle builtIn exceptions or custom error handling
     */
    override fun getLiveData(requestValues: CreateWalletUseCaseValue): LiveData<Result<Data>> {

        val dataMutableLiveData: MediatorLiveData<Result<Data>> = MediatorLiveData()

        // Loading goes out before the coroutine starts, so a quick response can reach the main
        // thread after it and replace it before observers see it.
        dataMutableLiveData.postValue(Result.Loading<Data>(null))

        GlobalScope.launch {
            try {
                val bmResponse: BMResponse =
                        repository.createWalletAsync(wallet = requestValues.wallet).await()

                // Choosing the Result in one expression means there is a single postValue for both
                // outcomes, and the errors come from the inherited hasErrors and getErrorList
                // checks.
                val result: Result<Data> =
                        if (hasErrors(bmResponse)) {
                        val bmErrorList: List<BMError> = getErrorList(bmResponse)
                        Result.Failure(bmErrorList)
                    } else {
                        // Passes the whole Data through unchanged, unlike the payment-method use
                        // cases, which narrow it to paymentMethods.
                        val data: Data = bmResponse.data
                        Result.Success(data)
                    }
                dataMutableLiveData.postValue(result)

            } catch (exception: Exception) {
                // A thrown exception, for example from a failed await, is logged, and the caller
                // gets a Failure with a fixed one-element error list instead of no result.
                Timber.e(exception.message)
                val bmErrorList = arrayListOf(BMError(0, ""))
                dataMutableLiveData.postValue(Result.Failure(bmErrorList))
            }
        }
        return dataMutableLiveData
    }


}

/*
 * Submits a credit pass request with a deeplink JWT token to CreditPassRepository and exposes the
 * outcome as LiveData. getLiveData posts Loading and runs the call on the IO dispatcher. It then
 * posts Failure with the inherited error list, or Success with the response's data.
 * buildObservable yields nothing, so only getLiveData delivers results.
 */
package co.tallato.domain.interactor.credit_pass

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.credit_pass.CreditPassRequest
import co.tallato.domain.repository.CreditPassRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class CreditPassUseCase @Inject constructor(repository: CreditPassRepository,
                                            @Named("Thread") threadScheduler: Scheduler,
                                            @Named("PostExecution") postExecutionScheduler: Scheduler,
                                            application: Application) : UseCase<CreditPassUseCase.CreditPassUseCaseValue, Data?, CreditPassRepository>(repository, threadScheduler, postExecutionScheduler, application) {
    class CreditPassUseCaseValue(val creditPassRequest: CreditPassRequest, val deeplinkJwtToken: String) : RequestValues

    override fun buildObservable(requestValues: CreditPassUseCaseValue): Observable<Data?> {
        // An empty Observable completes without emitting, so the Rx path never delivers credit
        // pass data.
        return Observable.empty()
    }

    override fun getLiveData(requestValues: CreditPassUseCaseValue): LiveData<Result<Data?>> {
        val creditPassLiveData = MediatorLiveData<Result<Data?>>()
        creditPassLiveData.postValue(Result.Loading(null))
        // GlobalScope ties the call to no lifecycle, so it keeps running after observers go away;
        // the inner launch moves it to the IO dispatcher.
        GlobalScope.launch {
            launch(Dispatchers.IO) {
                try {
                    val creditPassApiOutput = repository.creditPassAsync(requestValues.creditPassRequest, requestValues.deeplinkJwtToken).await()

                    if (hasErrors(creditPassApiOutput)) {
                        val errors = getErrorList(creditPassApiOutput)
                        creditPassLiveData.postValue(Result.Failure(errors))
                    } else {
                        creditPassLiveData.postValue(Result.Success(creditPassApiOutput.data))
                    }
                } catch (e: Throwable) {
                    Timber.e(e.message)
                    creditPassLiveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
                }
            }
        }
        return creditPassLiveData
    }
}

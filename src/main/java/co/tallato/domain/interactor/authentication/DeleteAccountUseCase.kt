/*
 * Deletes the account through AuthenticationRepository and reports the outcome as LiveData of
 * Result. buildObservable returns an empty Observable, so the work happens only in getLiveData.
 * That method posts Loading, launches the repository call on GlobalScope, and posts Success with
 * the response's success flag, a Failure with the response's error list, or a Failure built from
 * the thrown Throwable.
 */
package co.tallato.domain.interactor.authentication

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class DeleteAccountUseCase @Inject constructor(repository: AuthenticationRepository,
	@Named("Thread") threadScheduler: Scheduler,
	@Named("PostExecution") postExecutionScheduler: Scheduler,
	application: Application) :
		UseCase<DeleteAccountUseCaseRequestValue, Boolean, AuthenticationRepository>(repository,
			threadScheduler,
			postExecutionScheduler, application) {

	override fun buildObservable(requestValues: DeleteAccountUseCaseRequestValue): Observable<Boolean> {
		return Observable.empty<Boolean>()
	}

	override fun getLiveData(requestValues: DeleteAccountUseCaseRequestValue?): LiveData<Result<Boolean>> {
		val data = MediatorLiveData<Result<Boolean>>()
		data.postValue(Result.Loading(null))

		GlobalScope.launch {
			try {
				// A null request or a null creditCardUuid sends an empty string instead of
				// failing.
				val response = repository.deleteAccountAsync(requestValues?.creditCardUuid.orEmpty()).await()
				if (hasErrors(response)) {
					data.postValue(Result.Failure(getErrorList(response)))
				} else {
					data.postValue(Result.Success(response.data.success))
				}
			} catch (t: Throwable) {
				Timber.e(t.message)
				// The posted error is built from the throwable itself, so the failure's cause
				// reaches the observer.
				data.postValue(Result.Failure(arrayListOf(BMError.fromThrowable(t))))
			}
		}
		return data

	}
}

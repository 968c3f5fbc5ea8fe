/*
 * Changes the user's password through AuthenticationRepository and reports progress as LiveData of
 * Result. buildObservable returns an empty Observable, so results arrive only through getLiveData.
 * It posts Loading at once, runs the repository call on GlobalScope, then posts Success with the
 * response's success flag, a Failure with the response's errors, or a generic Failure if anything
 * throws.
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

class ChangePasswordUseCase @Inject constructor(repository: AuthenticationRepository?,
												@Named("Thread") threadScheduler: Scheduler?,
												@Named("PostExecution") postExecutionScheduler: Scheduler?,
												application: Application?) :
		UseCase<ChangePasswordRequestValues, Boolean, AuthenticationRepository>(repository,
																				threadScheduler,
																				postExecutionScheduler,
																				application) {
	override fun buildObservable(requestValues: ChangePasswordRequestValues?): Observable<Boolean> {
		return Observable.empty()
	}

	override fun getLiveData(requestValues: ChangePasswordRequestValues?): LiveData<Result<Boolean>> {
		val data = MediatorLiveData<Result<Boolean>>()
		// postValue is used because later values come from a background coroutine, and the
		// LiveData is returned before any outcome arrives.
		data.postValue(Result.Loading(null))
		GlobalScope.launch {
			try {
				// A null requestValues throws here, inside the try, so it ends as the generic
				// Failure.
				val response = repository.changePassword(requestValues!!.params).await()
				if (hasErrors(response))
					data.postValue(Result.Failure(getErrorList(response)))
				else
					data.postValue(Result.Success(response.data.success))
			} catch (t: Throwable) {
				Timber.e(t.message)
				data.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
			}
		}
		return data
	}
}

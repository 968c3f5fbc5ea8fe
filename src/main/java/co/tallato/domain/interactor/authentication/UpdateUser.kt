/*
 * Sends profile changes to the server and then republishes the refreshed profile as LiveData of
 * Result. getLiveData posts Loading, then a GlobalScope coroutine runs two repository calls in
 * order, update then fetch. It stops with Failure at the first call that reports errors or throws.
 * On success the fetched user is saved to the local user-info database before Success is posted;
 * buildObservable emits nothing.
 */
package co.tallato.domain.interactor.authentication

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.common.api_response_data.UserProfileData
import co.tallato.domain.repository.AuthenticationRepository
import co.tallato.sdk.UserInfoDatabaseManager

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

class UpdateUser @Inject constructor(
        repository: AuthenticationRepository,
        @Named("Thread") threadScheduler: Scheduler,
        @Named("PostExecution") postExecutionScheduler: Scheduler,
        val application: Application
) : UseCase<UpdateUserRequestValues, UserProfileData, AuthenticationRepository>(repository, threadScheduler, postExecutionScheduler, application = application) {

    override fun getLiveData(requestValues: UpdateUserRequestValues): LiveData<Result<UserProfileData>> {
        val data = MutableLiveData<Result<UserProfileData>>()
        data.postValue(Result.Loading(null))

        GlobalScope.launch {
            try {
                val updateResponse = repository.updateUserAsync(requestValues.params).await()
                // hasErrors comes from the base UseCase, while the fetch below checks its errors
                // list directly.
                if (hasErrors(updateResponse))
                {
                    data.postValue(Result.Failure(updateResponse.errors))
                    return@launch
                }
                // The profile is fetched again after the update, so Success carries the fetched
                // profile rather than anything from the update response.
                val response = repository.getUserAsync().await()
                if (response.errors.isNotEmpty()) {
                    data.postValue(Result.Failure(response.errors))
                    return@launch
                }
                UserInfoDatabaseManager.getInstance(application.applicationContext).saveUser(response.data.user)
                data.postValue(Result.Success(response.data))
            } catch ( e: Exception) {
                data.postValue(Result.Failure(getErrorsList(e)))
            }
        }
        return data
    }

    override fun buildObservable(requestValues: UpdateUserRequestValues?): Observable<UserProfileData> {
        return Observable.empty()
    }
}

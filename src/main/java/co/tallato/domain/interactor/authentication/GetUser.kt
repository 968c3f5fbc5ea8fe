/*
 * Loads the current user's profile from the authentication repository and publishes it as LiveData
 * of Result. getLiveData posts Loading at once. A GlobalScope coroutine then awaits the repository
 * call and posts Failure for reported errors or thrown exceptions. Otherwise it stores the user in
 * the local user-info database and then posts Success. buildObservable emits nothing, so results
 * arrive only through getLiveData.
 */
package co.tallato.domain.interactor.authentication

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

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

import timber.log.Timber

class GetUser @Inject constructor(repository: AuthenticationRepository,
                                  @Named("Thread") threadScheduler: Scheduler,
                                  @Named("PostExecution") postExecutionScheduler: Scheduler,
                                  val application: Application
) : UseCase<GetOAuthTokenUseCase.SignInRequestValues, UserProfileData, AuthenticationRepository>(repository, threadScheduler, postExecutionScheduler, application = application) {

    /**
     * The request values are ignored: the same call is made whatever is passed, including null.
     */
    override fun getLiveData(requestValues: GetOAuthTokenUseCase.SignInRequestValues?): LiveData<Result<UserProfileData>> {
        val data = MediatorLiveData<Result<UserProfileData>>()
        data.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                val response = repository.getUserAsync().await()
                if (response.hasErrors()) {
                    data.postValue(Result.Failure(response.errors))
                    return@launch
                }
                // Saving comes first, so Success is posted only after saveUser returns without
                // throwing; a throw here turns into Failure instead.
                UserInfoDatabaseManager.getInstance(application.applicationContext).saveUser(response.data.user)
                data.postValue(Result.Success(response.data))
            } catch ( e: Exception) {
                Timber.e(e.message)
                data.postValue(Result.Failure(getErrorsList(e)))
            }
        }
        return data
    }

    override fun buildObservable(requestValues: GetOAuthTokenUseCase.SignInRequestValues): Observable<UserProfileData> {
        return Observable.empty()
    }

}

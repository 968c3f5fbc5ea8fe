/*
 * Transfers a pass to the device or the cloud and delivers the outcome through LiveData instead of
 * the Rx observable. getLiveData posts Loading, then awaits the repository call on the IO
 * dispatcher and parses the returned JSON. If the response has errors, a Failure is posted.
 * Otherwise the local cache and database are updated and the saved passes are posted as Success.
 * Exceptions thrown along the way reach a handler that posts a Failure.
 */
package co.tallato.domain.interactor.passes

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.PassesRepository
import co.tallato.sdk.Api.JsonResponse
import co.tallato.sdk.PassCacheDatabaseManager
import co.tallato.sdk.Passes
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.passcache.PassCacheManager
import com.google.gson.JsonObject
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import rx.Scheduler
import timber.log.Timber

class TransferPassUseCaseV1 @Inject constructor(repository: PassesRepository,
                                                @Named("Thread") threadScheduler: Scheduler,
                                                @Named("PostExecution") postExecutionScheduler: Scheduler,
                                                application: Application)
    : UseCase<TransferPassUseCaseValue, Passes, PassesRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    override fun getLiveData(requestValues: TransferPassUseCaseValue): LiveData<Result<Passes>> {
        val data: MediatorLiveData<Result<Passes>> = MediatorLiveData()

        data.postValue(Result.Loading(null))

        // This handler catches exceptions from the launched coroutine tree. An IOException becomes
        // a connection-unavailable error, and any other throwable becomes code 0. Both have an
        // empty message.
        val handler = CoroutineExceptionHandler { _, throwable ->
            when (throwable) {
                is IOException -> {
                    data.postValue(Result.Failure(arrayListOf(
                            BMError(TallatoSDK.ResponseCode.CONNECTION_NOT_AVAILABLE, ""))))
                }
                else -> data.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
            Timber.e(throwable)
        }

        GlobalScope.launch(handler) {
            var transferPassResponse: JsonObject? = null
            // join suspends until the response variable is assigned, so parsing below never starts
            // before the network call finishes.
            launch(Dispatchers.IO) {
                transferPassResponse = repository.transferPassAsync(
                        requestValues.passUuid, requestValues.destination).await()
            }.join()
            val passJsonResponse = JsonResponse(transferPassResponse.toString())
            var passes: Passes? = null
            // Only the first error object is reported. Its message and code come back empty or
            // zero when they are absent.
            if (passJsonResponse.errors.length() > 0) {
                var jsonError = passJsonResponse.errors.getJSONObject(0)
                var errUserMsg = jsonError.optString("message") ?: ""
                val errCode = jsonError.optInt("code")
                data.postValue(Result.Failure(listOf(BMError(errCode, errUserMsg))))
            } else {
                launch(Dispatchers.IO) {
                    // delete the transferred pass from the local database
                    if (requestValues.destination == CLOUD) {
                        PassCacheDatabaseManager.getInstance(context).deletePass(requestValues.passUuid)
                    }
                    // clear the pass cache
                    PassCacheManager.get().evictAll()
                    // The response is saved only after the cache is evicted, so later reads come
                    // from the freshly written database.
                    passes = PassCacheDatabaseManager.getInstance(context)
                            .parseJsonResponseAndSaveWithDBClear(passJsonResponse)
                }.join()
                // This runs after join, so passes holds whatever the save call returned.
                data.postValue(Result.Success(passes))
            }
        }

        return data
    }

    override fun buildObservable(requestValues: TransferPassUseCaseValue): Observable<Passes> {
        // Results arrive only through getLiveData. This stream completes without emitting.
        return Observable.empty()
    }

    /**
     * Request destinations are compared against these strings.
     */
    companion object {
        const val DEVICE = "device"
        const val CLOUD = "cloud"
    }
}

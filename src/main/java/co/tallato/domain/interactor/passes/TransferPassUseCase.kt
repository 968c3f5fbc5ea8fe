/*
 * Moves a pass to a given destination through the repository, then brings the local pass caches in
 * line after a successful transfer. execute makes only the remote call. The overridden invoke runs
 * it through the base class, and only on Result.Success does it delete, evict and rebuild the
 * cached pass data. A failed result skips all local work.
 */
package co.tallato.domain.interactor.passes

import android.app.Application
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.ticket_storage.TransferPassResponse
import co.tallato.domain.repository.TransferPassRepository
import co.tallato.sdk.Api.JsonResponse
import co.tallato.sdk.PassCacheDatabaseManager
import co.tallato.sdk.model.ticket_storage.TicketStorageTargetType
import co.tallato.sdk.passcache.PassCacheManager
import com.google.gson.Gson
import javax.inject.Inject

class TransferPassUseCase @Inject constructor(private val transferPassRepository: TransferPassRepository,
                                              bmErrorHandler: BmErrorHandler,private val application: Application
): UseCaseV2<TransferPassUseCase.TransferPassUseCaseValue, TransferPassResponse>(bmErrorHandler) {
    /**
     * Sends only passUuid and destination to the repository. ticketStorageTargetType is read
     * later, in invoke.
     */
    override suspend fun execute(requestValues: TransferPassUseCaseValue): Response<TransferPassResponse> {
       return transferPassRepository.transferPass(requestValues.passUuid,requestValues.destination)
    }

    override suspend operator fun invoke(request: TransferPassUseCaseValue): Result<TransferPassResponse> {
        val result =  super.invoke(request)
        if (result is Result.Success) {
            // A pass moved to the cloud no longer belongs in the local pass store
            if(request.ticketStorageTargetType == TicketStorageTargetType.TYPE_CLOUD) {
                PassCacheDatabaseManager.getInstance(application.applicationContext).deletePass(request.passUuid)
            }
            // Clears the in-memory pass cache after every successful transfer, whatever the target
            // type.
            PassCacheManager.get().evictAll()
            // Serializes the whole Result object with Gson and hands it to the pass-cache database
            // manager. The passes it parses are used on the next line.
            val jsonResponse = PassCacheDatabaseManager.getInstance(application.applicationContext).parseJsonResponseAndSaveWithDBClear(JsonResponse(Gson().toJson(result)))
            // If result.data is null, the safe call skips this assignment and the result is
            // returned unchanged.
            result.data?.passes = jsonResponse.passes
            return result
        }
        // Failed results come back with no changes made to either cache.
        return result
    }

    /**
     * Because the class is inner, each instance needs an enclosing TransferPassUseCase to create
     * it.
     */
    inner class TransferPassUseCaseValue (val passUuid: String, val destination: String,
                                          val ticketStorageTargetType: TicketStorageTargetType
    )
}

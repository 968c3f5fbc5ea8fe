/*
 * Declares the remote operations for managing fare media: virtual and linked cards, category
 * lists, paged transactions, autoload settings, fare capping and institution U-Pass eligibility.
 * Each method is a suspend call that returns a Response wrapper around its payload, so callers
 * must run it from a coroutine. The interface extends RemoteEntityStore, which lets it act as the
 * remote half of a repository.
 */
package co.tallato.data.manage.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.autoload.FareMediumAutoload
import co.tallato.domain.model.autoload.PostAutoload
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.TransactionsResponse
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import co.tallato.domain.model.manage.AddSmartCard
import co.tallato.domain.model.manage.FareCategoryResponse
import co.tallato.domain.model.manage.InstitutionListData
import co.tallato.domain.model.manage.LinkExistingCard
import co.tallato.domain.model.manage.UPassEligibilityRequestData
import co.tallato.domain.model.manage.UPassEligibilityResponseData
import co.tallato.domain.model.manage.VirtualCard

interface ManageRemoteEntityStore : RemoteEntityStore {
    suspend fun createVirtualCardAsync(
        virtualCard: VirtualCard
    ):
            Response<Data>

    suspend fun getFareMediaCategoriesAsync(): Response<FareCategoryResponse>

    suspend fun linkExistingCardsAsync(linkExistingCard: LinkExistingCard):
            Response<AddSmartCard>

    /**
     * pageIndex is nullable here, unlike in getInstitutionList, and ManageRemoteEntityStoreImpl
     * passes a null through to the API unchanged.
     */
    suspend fun getTransactionsAsync(fareMediaId: String, pageIndex: Int?)
            : Response<TransactionsResponse>

    /**
     * saveAutoLoad and updateAutoLoad take the same PostAutoload type, so the caller chooses
     * between create and update by which method it calls.
     */
    suspend fun saveAutoLoad(postAutoload: PostAutoload): Response<Autoload>

    suspend fun updateAutoLoad(postAutoload: PostAutoload): Response<Autoload>

    suspend fun getAutoLoad(fareMediumId: String): Response<FareMediumAutoload>

    suspend fun deleteAutoLoad(fareMediumId: String): Response<DeleteAutoload>

    suspend fun getInitFareCappings(fareMediumId: String): Response<InitFareCappingData>

    suspend fun getInstitutionList(pageIndex: Int): Response<InstitutionListData>

    suspend fun checkUPassEligibility(
        institutionId: String,
        uPassEligibilityRequestData: UPassEligibilityRequestData
    ): Response<UPassEligibilityResponseData>

}

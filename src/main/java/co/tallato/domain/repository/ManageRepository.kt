/*
 * Groups card management calls, all of them suspend functions returning Response. They cover fare
 * categories and virtual card creation. They also cover autoload read, save, update and delete per
 * fare medium, paged transactions and institution lists, initial fare cappings, linking existing
 * cards and U-Pass eligibility checks.
 */
package co.tallato.domain.repository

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

interface ManageRepository : Repository {
    suspend fun getFareMediaCategoriesAsync(): Response<FareCategoryResponse>
    /**
     * Despite the Async suffix, these are suspend functions rather than Deferred producers, so
     * callers invoke them directly inside a coroutine.
     */
    suspend fun createVirtualCardAsync(virtualCard: VirtualCard): Response<Data>
    suspend fun getAutoload(fareMediumId: String): Response<FareMediumAutoload>
    /**
     * saveAutoload and updateAutoload take the same PostAutoload body and return Autoload, so the
     * caller chooses create or update by which method it calls.
     */
    suspend fun saveAutoload(postAutoload: PostAutoload): Response<Autoload>
    /**
     * pageIndex is nullable here but required in getInstitutionList.
     */
    suspend fun getTransactionsAsync(fareMediaId: String, pageIndex: Int?): Response<TransactionsResponse>
    suspend fun updateAutoload(postAutoload: PostAutoload): Response<Autoload>
    suspend fun deleteAutoload(fareMediumId: String): Response<DeleteAutoload>
    suspend fun getInstitutionList(pageIndex: Int): Response<InstitutionListData>
    suspend fun getInitFareCappings(fareMediumId: String): Response<InitFareCappingData>
    suspend fun linkExistingCardsAsync(linkExistingCard: LinkExistingCard): Response<AddSmartCard>
    suspend fun checkUPassEligibility(
        fareMediumUuid: String,
        uPassEligibilityRequestData: UPassEligibilityRequestData
    ): Response<UPassEligibilityResponseData>
}

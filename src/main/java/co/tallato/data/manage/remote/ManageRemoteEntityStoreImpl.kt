/*
 * Implements the manage remote store as a thin pass-through. Each override forwards its arguments
 * unchanged to the coroutine API and returns that call's result, with no mapping, caching or error
 * handling of its own, so any exception from the API call reaches the caller directly. The three
 * constructor values go to OvertureRestApiStore, and the method bodies reach the API through the
 * coroutineOvertureApi member that class exposes.
 */
package co.tallato.data.manage.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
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
import javax.inject.Inject

/**
 * Constructor parameters without val are not in scope inside member functions, so each body's
 * coroutineOvertureApi refers to the inherited member, not to the parameter of the same name.
 */
class ManageRemoteEntityStoreImpl @Inject constructor(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) :
    OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi),
    ManageRemoteEntityStore {

    override suspend fun linkExistingCardsAsync(linkExistingCard: LinkExistingCard):
            Response<AddSmartCard> =
        coroutineOvertureApi.linkExistingCardsAsync(linkExistingCard)

    /**
     * The return type is inferred from the API call, so if the API signature changes, this
     * override must still match the interface's Response<FareCategoryResponse> or compilation
     * fails.
     */
    override suspend fun getFareMediaCategoriesAsync() =
        coroutineOvertureApi.getFareMediaCategoriesAsync()

    override suspend fun createVirtualCardAsync(
        virtualCard: VirtualCard
    ):
            Response<Data> =
        coroutineOvertureApi.createVirtualCardAsync(virtualCard)


    /**
     * A null pageIndex is forwarded as it is, and the API method alone decides what null means.
     */
    override suspend fun getTransactionsAsync(
        fareMediaId: String,
        pageIndex: Int?
    ): Response<TransactionsResponse> =
        coroutineOvertureApi.getTransactionsAsync(fareMediaId, pageIndex)


    override suspend fun saveAutoLoad(postAutoload: PostAutoload): Response<Autoload> =
        coroutineOvertureApi.saveAutoLoad(postAutoload)

    override suspend fun updateAutoLoad(postAutoload: PostAutoload): Response<Autoload> =
        coroutineOvertureApi.updateAutoLoad(postAutoload)

    override suspend fun getAutoLoad(fareMediumId: String): Response<FareMediumAutoload> =
        coroutineOvertureApi.getAutoLoad(fareMediumId)

    override suspend fun deleteAutoLoad(fareMediumId: String): Response<DeleteAutoload> =
        coroutineOvertureApi.deleteAutoLoad(fareMediumId)

    override suspend fun getInitFareCappings(fareMediumId: String): Response<InitFareCappingData> =
        coroutineOvertureApi.getInitFareCappings(fareMediumId)

    override suspend fun getInstitutionList(pageIndex: Int): Response<InstitutionListData> =
        coroutineOvertureApi.getInstitutionList(pageIndex)

    /**
     * institutionId and the request body are passed as separate arguments, in the same order as
     * the API method's parameters.
     */
    override suspend fun checkUPassEligibility(
        institutionId: String,
        uPassEligibilityRequestData: UPassEligibilityRequestData
    ): Response<UPassEligibilityResponseData> =
        coroutineOvertureApi.checkUPassEligibility(institutionId, uPassEligibilityRequestData)
}

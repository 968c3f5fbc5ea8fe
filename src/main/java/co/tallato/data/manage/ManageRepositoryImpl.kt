/*
 * Implements the manage repository by forwarding every call to the remote entity store and
 * returning its Response unchanged. The network manager and local store are only handed to the
 * RepositoryImpl base class. None of the methods here read them, so this class does no caching and
 * has no offline fallback. Callers must be in a coroutine, since each method suspends on the
 * remote call.
 */
package co.tallato.data.manage

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.manage.local.ManageLocalEntityStore
import co.tallato.data.manage.remote.ManageRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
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
import co.tallato.domain.repository.ManageRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * There is one shared instance per injector, so the same remote store serves every caller.
 */
@Singleton
class ManageRepositoryImpl
@Inject constructor(
    networkManager: NetworkManager,
    @Remote
    remoteStore: ManageRemoteEntityStore,
    @Local
    localStore: ManageLocalEntityStore
) :
    RepositoryImpl<ManageRemoteEntityStore, ManageLocalEntityStore>(
        networkManager,
        remoteStore,
        localStore
    ),
    ManageRepository {

    override suspend fun getFareMediaCategoriesAsync(): Response<FareCategoryResponse> {
        return remoteStore.getFareMediaCategoriesAsync()

    }

    override suspend fun createVirtualCardAsync(virtualCard: VirtualCard): Response<Data> {
        return remoteStore.createVirtualCardAsync(virtualCard)
    }

    // pageIndex may be null and is passed through as is, so the store decides how a null page is
    // treated.
    override suspend fun getTransactionsAsync(fareMediaId: String, pageIndex: Int?): Response<TransactionsResponse> {
        return (remoteStore as ManageRemoteEntityStore).getTransactionsAsync(fareMediaId, pageIndex)
    }

    // Saving and updating take the same PostAutoload type and differ only in which store method
    // they call.
    override suspend fun saveAutoload(postAutoload: PostAutoload): Response<Autoload> {
        return (remoteStore as ManageRemoteEntityStore).saveAutoLoad(postAutoload)
    }

    override suspend fun updateAutoload(postAutoload: PostAutoload): Response<Autoload> {
        return (remoteStore as ManageRemoteEntityStore).updateAutoLoad(postAutoload)
    }

    override suspend fun getAutoload(fareMediumId: String): Response<FareMediumAutoload> {
        return remoteStore.getAutoLoad(fareMediumId)
    }

    // Both getAutoload and deleteAutoload identify the auto load by the fare medium id rather than
    // by an auto load id.
    override suspend fun deleteAutoload(fareMediumId: String): Response<DeleteAutoload> {
        return remoteStore.deleteAutoLoad(fareMediumId)
    }

    override suspend fun getInitFareCappings(fareMediumId: String): Response<InitFareCappingData> {
        return remoteStore.getInitFareCappings(fareMediumId)
    }

    override suspend fun getInstitutionList(pageIndex: Int): Response<InstitutionListData> {
        return remoteStore.getInstitutionList(pageIndex)
    }

    // The institution id is its own argument beside the request data, and both are forwarded
    // unchanged.
    override suspend fun checkUPassEligibility(
        institutionId: String,
        uPassEligibilityRequestData: UPassEligibilityRequestData
    ): Response<UPassEligibilityResponseData> {
        return remoteStore.checkUPassEligibility(institutionId, uPassEligibilityRequestData)
    }

    // This expression body passes the call through in the same way as the other methods.
    override suspend fun linkExistingCardsAsync(linkExistingCard: LinkExistingCard): Response<AddSmartCard> =
        remoteStore.linkExistingCardsAsync(linkExistingCard)
}

/*
 * Redeems a voucher code by packing the order type, code and save-to-device flag into a
 * TVMVoucherRedeemRequest and passing it to the remote store. The network manager and local store
 * go only to the RepositoryImpl base, and redeeming never touches the local store.
 */
package co.tallato.data.voucher_redeem

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.voucher_code.VoucherCodeData
import co.tallato.domain.repository.VoucherRedeemRepository
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest

import javax.inject.Inject

class VoucherRedeemRepositoryImpl @Inject constructor(
        networkManager: NetworkManager,
        @Remote remoteEntityStore: VoucherRedeemRemoteEntityStore,
        @Local localEntityStore: VoucherRedeemLocalEntityStore
) : RepositoryImpl<VoucherRedeemRemoteEntityStore, VoucherRedeemLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), VoucherRedeemRepository {

    /**
     * The remote store's Response is returned unchanged, so success and error handling rest with
     * the remote implementation and the callers.
     */
    override suspend fun redeemVoucherCode(orderType: String, voucherCode: String, saveToDevice: Boolean): Response<VoucherCodeData> {
        val tvmVoucherRedeemRequest = TVMVoucherRedeemRequest(orderType, voucherCode, saveToDevice)
        return remoteStore.redeemVoucherCode(tvmVoucherRedeemRequest)
    }

}

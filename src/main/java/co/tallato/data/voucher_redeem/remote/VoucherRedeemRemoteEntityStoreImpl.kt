/*
 * Serves voucher redemption for the remote store by delegating to the coroutine API client
 * inherited from OvertureRestApiStore. Application and OvertureRestApi are passed only to the base
 * class.
 */
package co.tallato.data.voucher_redeem.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.voucher_code.VoucherCodeData
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest

import javax.inject.Inject

class VoucherRedeemRemoteEntityStoreImpl @Inject constructor(application : Application,overtureRestApi : OvertureRestApi,coroutineOvertureApi: CoroutineOvertureApi) : OvertureRestApiStore(application,overtureRestApi,coroutineOvertureApi), VoucherRedeemRemoteEntityStore {
    override suspend fun redeemVoucherCode(tvmVoucherRedeemRequest: TVMVoucherRedeemRequest): Response<VoucherCodeData> {
        // Suspends until the API answers and passes its Response back as is, with no mapping or
        // error handling here.
        return coroutineOvertureApi.redeemVoucherCodeAsync(tvmVoucherRedeemRequest)
    }
}

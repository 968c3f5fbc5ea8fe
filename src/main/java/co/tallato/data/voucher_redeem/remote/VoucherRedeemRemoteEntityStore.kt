/*
 * Declares the remote data-source contract for voucher redemption: one suspend call that takes a
 * TVMVoucherRedeemRequest and returns a Response of VoucherCodeData.
 */
package co.tallato.data.voucher_redeem.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.voucher_code.VoucherCodeData
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest

interface VoucherRedeemRemoteEntityStore : RemoteEntityStore{
        suspend fun redeemVoucherCode(tvmVoucherRedeemRequest: TVMVoucherRedeemRequest):Response<VoucherCodeData>
}

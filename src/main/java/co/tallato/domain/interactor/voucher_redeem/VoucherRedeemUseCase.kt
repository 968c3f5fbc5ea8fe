/*
 * Redeems a voucher code: execute passes the request's order type, code and save-to-device flag to
 * the repository in that order and returns its Response as is. The injected BmErrorHandler is
 * handed to the UseCaseV2 base rather than used here.
 */
package co.tallato.domain.interactor.voucher_redeem

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.voucher_code.VoucherCodeData
import co.tallato.domain.repository.VoucherRedeemRepository
import javax.inject.Inject

class VoucherRedeemUseCase @Inject constructor(
    private val repository: VoucherRedeemRepository,
    errorHandler: BmErrorHandler
) : UseCaseV2<VoucherRedeemUseCaseValue, VoucherCodeData>(errorHandler) {

    override suspend fun execute(requestValues: VoucherRedeemUseCaseValue): Response<VoucherCodeData> {
        return repository.redeemVoucherCode(
            requestValues.orderType, requestValues.voucherCode,
            requestValues.saveToDevice)
    }
}

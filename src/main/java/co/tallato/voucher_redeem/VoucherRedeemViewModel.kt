/*
 * Runs a voucher redemption through the injected use case inside a coroutine and reports the
 * outcome through three LiveData streams. The loading flag is set around the call, then either a
 * success flag or an error is posted. Each call to redeemVoucherCode starts its own coroutine and
 * returns its Job.
 */
package co.tallato.voucher_redeem

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.voucher_redeem.VoucherRedeemUseCase
import co.tallato.domain.interactor.voucher_redeem.VoucherRedeemUseCaseValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VoucherRedeemViewModel @Inject constructor(
        private val voucherRedeemUseCase: VoucherRedeemUseCase) : BaseViewModel() {

    /**
     * Only ever receives true, and only when a success carries non-null data.
     */
    val voucherRedeemResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val errorResult: MutableLiveData<BMError> by lazy {
        MutableLiveData<BMError>()
    }
    val displayLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The three arguments pass unchanged into the use-case value.
     */
    fun redeemVoucherCode(orderType:String, voucherCode:String, isSavePassToDevice:Boolean): Job {
        return uiScope.launch {
            displayLoading.postValue(true)

            val result = voucherRedeemUseCase(VoucherRedeemUseCaseValue(
                    orderType,
                    voucherCode,
                    isSavePassToDevice
            ))

            // Cleared before either outcome branch runs, so loading also ends when the call fails.
            displayLoading.postValue(false)

            when (result) {
                is Result.Success -> {
                    // A success with null data posts nothing, so observers see neither a result
                    // nor an error.
                    if (result.data != null) {
                        voucherRedeemResult.postValue(true)
                    }
                }
                is Result.Failure -> {
                    // Only the first error in the failure's list reaches observers.
                    errorResult.postValue(result.bmError.first())
                }
            }
        }
    }

}

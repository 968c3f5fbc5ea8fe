/*
 * Loads barcode details for an order and exposes them to the screen through LiveData.
 * getBarcodeDetails shows a progress bar and awaits the injected use case. It then publishes
 * either the details or the first error, and hides the progress bar in both outcomes.
 */
package co.tallato.receipt

import android.view.View

import androidx.lifecycle.MutableLiveData

import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.payments.IncommBarcodeDetailUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.incomm.IncommBarcodeDetail

import javax.inject.Inject

import kotlinx.coroutines.launch

class ReceiptViewModel @Inject constructor() : BaseViewModel() {

    init {
        // Fills incommBarcodeDetailUseCase from the app component; getBarcodeDetails needs it set
        // before it runs.
        CustomerMobileApp.component.inject(this)
    }

    @Inject
    lateinit var incommBarcodeDetailUseCase: IncommBarcodeDetailUseCase

    val displayLiveData: MutableLiveData<Display> by lazy { MutableLiveData<Display>() }

    val barcodeDetailsLiveData: MutableLiveData<IncommBarcodeDetail> by lazy { MutableLiveData<IncommBarcodeDetail>() }

    fun getBarcodeDetails(orderUuid: String) = uiScope.launch {
        displayLiveData.value = Display.ProgressBar(View.VISIBLE)
        when (val result = incommBarcodeDetailUseCase.invoke(orderUuid)) {
            is Result.Success -> {
                val barcodeDetails = result.data
                barcodeDetailsLiveData.value = barcodeDetails
                displayLiveData.value = Display.ProgressBar(View.GONE)
            }

            is Result.Failure -> {
                // Only the first error is posted, and first() throws if the list is empty.
                errorLiveData.value = result.bmError.first()
                displayLiveData.value = Display.ProgressBar(View.GONE)
            }
        }
    }
}

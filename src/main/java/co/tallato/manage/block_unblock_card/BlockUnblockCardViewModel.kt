/*
 * Holds the state behind a dialog that blocks or unblocks one fare card. setFareMedium stores the
 * card and picks a CardStateUiConfiguration from its state; that configuration carries the target
 * state, icons, alert and success texts and the button label. updateCardState then sends the
 * card's uuid and the configuration's newState through the injected use case, and handleResult
 * turns the outcome into loading, success or error values. Configurations must be chosen before
 * updateCardState runs, since performOperation reads newState from cardUiConfigurationLiveData.
 */
package co.tallato.manage.block_unblock_card

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase
import co.tallato.domain.model.common.Navigate
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.launch

open class BlockUnblockCardViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var updateStateUseCase : UpdateFareMediumStateUseCase

    private var fareMedium: FareMedium? = null

    /**
     * Set only by updateCardUiConfiguration; performOperation reads newState from it.
     */
    var cardUiConfigurationLiveData: MutableLiveData<CardStateUiConfiguration>  = MutableLiveData()

    val navigationLiveData: MutableLiveData<Navigate> by lazy {
        MutableLiveData<Navigate>()
    }

    var isLoading: MutableLiveData<Boolean>

    var isStateUpdateSuccessful : MutableLiveData<Boolean>

    /**
     * Both flags start at false rather than null, because updateCardState proceeds only when
     * isLoading.value equals false, and a null value would never start a request.
     */
    init {
        isLoading = MutableLiveData<Boolean>()
        isLoading.value = false

        isStateUpdateSuccessful = MutableLiveData<Boolean>()
        isStateUpdateSuccessful.value = false

        CustomerMobileApp.component.inject(this)
    }

    @Throws(IOException::class)
    internal fun getCardDetailFormattedText(): SpannableStringBuilder {
        fareMedium?.let {
            val spannableBuilder = SpannableStringBuilder()
            val primaryColor =  ContextCompat.getColor(application, R.color.orgDataAccentColor)
            val foregroundSpan = ForegroundColorSpan(primaryColor)
            var current = spannableBuilder.length
            var foregroundSpanStart = 0
            foregroundSpanStart = current

            val boldSpan = StyleSpan(Typeface.BOLD)
            current = spannableBuilder.length

            var boldSpanStart = 0
            boldSpanStart = current

            if (it.nickname?.isNotEmpty() == true) {
                spannableBuilder.append(it.nickname).appendln()
            }

            // Both spans start at 0, since the builder was empty when their starts were taken, and
            // end at the current length, so they cover the nickname line alone.
            spannableBuilder.setSpan(boldSpan, boldSpanStart, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(foregroundSpan, foregroundSpanStart, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            spannableBuilder.append('\n')
            spannableBuilder.append(getString(R.string.fare_medium_id_label) + " ")
            spannableBuilder.append(it.printedCardNumber)

            return spannableBuilder
        } ?: return SpannableStringBuilder()
    }

    fun getFareMedium() : FareMedium? {
        return fareMedium
    }

    /**
     * A null value clears the card but leaves the previous configuration in place.
     */
    fun setFareMedium(value: FareMedium?) {
        this.fareMedium = value
        fareMedium?.let {
            updateCardUiConfiguration()
        }
    }

    fun onDoneClick() {
        navigationLiveData.value = Navigate.FinishActivity()
    }

    fun onCancelClick() {
        navigationLiveData.value = Navigate.FinishActivity()
    }

    /**
     * State 1 selects the block configuration, whose newState is 2; any other state, null
     * included, selects the unblock configuration with newState 1.
     */
    open fun updateCardUiConfiguration() {
        cardUiConfigurationLiveData.value = if (fareMedium?.state == 1) blockCardActionConfiguration else unBlockCardActionConfiguration
    }

    /**
     * Runs on uiScope; the isLoading check drops taps while a request is running, and with no card
     * set nothing is sent.
     */
    fun updateCardState() {

        uiScope.launch {
            if (isLoading.value == false) {
                isLoading.value = true

                fareMedium?.let {
                    isLoading.value = true
                    val result = performOperation(it.uuid)

                    handleResult(result)
                }
            }
        }
    }

    open suspend fun performOperation(uuid : String): Result<Any> {
       return updateStateUseCase.invoke(updateStateUseCase.UpdateFareMediumRequestValue(uuid, cardUiConfigurationLiveData.value!!.newState))
    }

    /**
     * Failure posts the first error to errorLiveData; any other result sets the success flag. Both
     * paths clear isLoading so a further request can start.
     */
    fun handleResult(result: Result<Any>) {
        when (result) {
            is Result.Failure -> {
                this.errorLiveData.value = result.bmError.first()
                isLoading.value = false
            }
            else -> {
                isStateUpdateSuccessful.value = true
                isLoading.value = false
            }
        }
    }

    /**
     * Describes one direction of the action: newState is the state sent to the use case, and
     * successIconResource falls back to ic_success.
     */
    inner class CardStateUiConfiguration(val newState :Int, @DrawableRes val mainIconResource : Int, @DrawableRes var successIconResource : Int = R.drawable.ic_success, val formattedAlertMessage: SpannableStringBuilder, val formattedSuccessMessage: SpannableStringBuilder, val positiveButtonText: String)

    /**
     * A getter, so each read rebuilds both messages from the current card; the card summary is
     * built twice, once per message.
     */
    private val blockCardActionConfiguration : CardStateUiConfiguration
        get() {

            val alertMessage = SpannableStringBuilder()
            alertMessage.append(getCardDetailFormattedText()).appendLine().appendLine()
                    .appendLine(getString(R.string.fare_medium_block_card_message))
                    .appendLine(getString(R.string.fare_medium_block_card_confirm))


            val successMessage = SpannableStringBuilder()
            successMessage.appendLine(getCardDetailFormattedText()).appendLine()
                    .append(getString(R.string.fare_medium_block_card_success))


            val positiveButtonText = getString(R.string.fare_medium_block_card)

            return CardStateUiConfiguration(2, R.drawable.ic_alert, formattedAlertMessage = alertMessage, formattedSuccessMessage = successMessage, positiveButtonText = positiveButtonText)
        }


    /**
     * Same as the block configuration except that the alert has one line break after the summary
     * instead of two, and newState is 1 with the unblock icon.
     */
    private val unBlockCardActionConfiguration : CardStateUiConfiguration
        get() {

            val alertMessage = SpannableStringBuilder()
            alertMessage.append(getCardDetailFormattedText()).appendLine()
                    .appendLine(getString(R.string.fare_medium_unblock_card_message))
                    .appendLine(getString(R.string.fare_medium_unblock_card_confirm))


            val successMessage = SpannableStringBuilder()
            successMessage.appendLine(getCardDetailFormattedText()).appendLine()
                    .append(getString(R.string.fare_medium_unblock_card_success))


            val positiveButtonText = getString(R.string.fare_medium_unblock_card)

            return CardStateUiConfiguration(1, R.drawable.ic_unblock, formattedAlertMessage = alertMessage, formattedSuccessMessage = successMessage, positiveButtonText = positiveButtonText)
        }

}

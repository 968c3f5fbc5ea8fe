/*
 * Specializes the block/unblock view model for removing a fare medium. The operation the base flow
 * performs is replaced by a call to RemoveFareMediumUseCase, and the card UI configuration is
 * replaced by removal texts with an alert icon. ConfHelper decides between fare-specific and
 * generic wording in the confirmation message.
 */
package co.tallato.manage.remove_physical_card

import android.text.SpannableStringBuilder
import co.tallato.R
import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel
import javax.inject.Inject

class RemovePhysicalFareMediumViewModel @Inject constructor(
    val removeFareMediumUseCase: RemoveFareMediumUseCase,
    val confHelper: ConfHelper
) : BlockUnblockCardViewModel() {

    override suspend fun performOperation(uuid: String): Result<Any> {
        // Removal takes the place of the base block/unblock call. uuid is forwarded unchanged.
        return removeFareMediumUseCase.invoke(RemoveFareMediumUseCase.RemoveFareMediumRequestValue(uuid))
    }

    override fun updateCardUiConfiguration() {
        // Both texts start with the card detail text and a blank line; the alert then joins the
        // removal message and the confirmation prompt with a space and ends with a newline.
        cardUiConfigurationLiveData.value = CardStateUiConfiguration(
            2,
            mainIconResource = R.drawable.ic_alert,
            formattedAlertMessage = SpannableStringBuilder().apply {
                append(getCardDetailFormattedText())
                append('\n')
                append('\n')
                // useWordingFare true picks the fare-specific message, false the generic one.
                append(getString(if (confHelper.useWordingFare) R.string.fare_medium_remove_physical_card_message_fare else R.string.fare_medium_remove_card_message))
                append(" ")
                append(getString(R.string.fare_medium_remove_card_confirm))
                append('\n')
            },
            formattedSuccessMessage = SpannableStringBuilder().apply {
                append(getCardDetailFormattedText())
                append('\n')
                append('\n')
                append(getString(R.string.fare_medium_remove_card_success))
            },
            positiveButtonText = getString(R.string.fare_medium_remove_card)
        )
    }
}

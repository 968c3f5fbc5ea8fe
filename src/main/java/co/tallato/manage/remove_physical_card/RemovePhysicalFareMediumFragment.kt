/*
 * Turns the block/unblock card fragment into a physical fare medium removal screen. It keeps the
 * base layout and flow, takes RemovePhysicalFareMediumViewModel from the app component as the
 * screen's view model, tints the positive button with the configured error color, and swaps the
 * error dialog for removal-specific texts.
 */
package co.tallato.manage.remove_physical_card

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel

class RemovePhysicalFareMediumFragment : BlockUnblockCardFragment() {

    companion object {
        fun newInstance(): RemovePhysicalFareMediumFragment {
            return RemovePhysicalFareMediumFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so this tint is the last change made to the button here.
        val btn = requireView().findViewById<Button>(R.id.positiveActionButton)

        btn.backgroundTintList = ColorStateList.valueOf(confHelper.indicatorsError)
    }


    override fun getViewModel(): BlockUnblockCardViewModel {
        val removePhysicalFareMediumViewModel = CustomerMobileApp.appComponent.getRemovePhysicalFareMediumViewModel()
        // Factory that always hands out the injected view model instance
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = removePhysicalFareMediumViewModel as T
        }

        // ViewModelProviders keeps one instance per fragment, so the factory is consulted only
        // when none is stored yet; later calls return the stored instance even if the component
        // hands out a new one.
        return ViewModelProviders.of(this, factory).get(RemovePhysicalFareMediumViewModel::class.java)
    }


    /**
     * The passed title and finishActivity are not used; a null errorMsg falls back to the generic
     * removal failure message.
     */
    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity: Boolean) {
        showDialog(
                getString(R.string.fare_medium_remove_card_failure_title),
                errorMsg
                        ?: getString(R.string.fare_medium_remove_card_failure_message),
                getString(R.string.ok))
    }
}

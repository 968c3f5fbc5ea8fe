/*
 * First screen of the delete-account flow. It is a DeleteAccountFragment that supplies
 * close-account strings and, instead of loading payment methods, only shows the action button at
 * the bottom.
 */
package co.tallato.authentication.delete_account

import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView

import co.tallato.R

import kotlin.jvm.JvmStatic

class InitDeleteAccountFragment : DeleteAccountFragment() {

	/**
	 * Lazy, so getString runs only on first access rather than at construction.
	 */
	override val contentMessage: String by lazy {
		getString(R.string.close_account_message)
	}

	override val deleteLabel: String by lazy {
		getString(R.string.close_account)
	}

	override val dialogTitle: String by lazy {
		getString(R.string.close_account_dialog_title)
	}

	companion object {
		const val EXTRA_TAG: String = "INIT_DELETE_ACCOUNT"
		@JvmStatic
		fun newInstance(): InitDeleteAccountFragment {
			return InitDeleteAccountFragment()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The title card is flattened by removing its elevation, and the next line clears its
		// background with resource id 0.
		requireView().findViewById<CardView>(R.id.cardViewDeleteAccountTitle).elevation = 0.0f
		requireView().findViewById<CardView>(R.id.cardViewDeleteAccountTitle).setBackgroundResource(0)
	}

	override fun getPaymentMethods() {
		showAndMoveActionButtonToBottom()
	}
}

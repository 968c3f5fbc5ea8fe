/*
 * RecyclerView list adapter that shows each wallet with its type, nickname and available balance.
 * ListAdapter uses OrderDiffCallback to compare submitted lists. Wallets with the same uuid count
 * as one item and are rebound only when their type, nickname or amount changes. The injected
 * ConfHelper formats the balance with the currency symbol.
 */
package co.tallato.authentication.delete_account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.payment_methods.Wallet

import javax.inject.Inject

class TransferFundAdapter @Inject constructor(private val confHelper : ConfHelper) :
	ListAdapter<Wallet, TransferFundAdapter.WalletViewHolder>(OrderDiffCallback()) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
		val v = LayoutInflater.from(parent.context).inflate(R.layout.wallet_transfer_item, parent, false)
		return WalletViewHolder(v)
	}

	override fun onBindViewHolder(viewHolder: WalletViewHolder, position: Int) {
		viewHolder.bind(getItem(position))
	}

	inner class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		/**
		 * The label is the wallet type plus a space, followed by the 1-based position on every row
		 * except the first. For example, type "Cash" at position 2 reads "Cash 3" and at position
		 * 0 reads "Cash ". A null type shows only the number.
		 */
		fun bind(wallet: Wallet) {
			// setting the wallet type
			itemView.findViewById<TextView>(R.id.textViewWalletType).text =
				"${wallet.walletType?.plus(" ") ?: ""}${if (adapterPosition == 0) "" else (adapterPosition + 1).toString()}"
			// setting the wallet nick name
			itemView.findViewById<TextView>(R.id.textViewNickName).text =
				wallet.nickName
			// setting the wallet amount
			itemView.findViewById<TextView>(R.id.textViewBalance).text =
				"${confHelper.getConfigurationPurchaseOptionsCurrencySymbol(wallet.availableAmount)}${itemView.context.getString(R.string.deactivate_account_available_text)}"
		}
	}
	class OrderDiffCallback : DiffUtil.ItemCallback<Wallet>() {
		override fun areItemsTheSame(oldItem: Wallet, newItem: Wallet): Boolean {
			return oldItem.uuid == newItem.uuid
		}

		/**
		 * All four displayed fields must match. Any difference makes DiffUtil rebind that row.
		 */
		override fun areContentsTheSame(oldItem: Wallet, newItem: Wallet): Boolean {
			return oldItem.uuid == newItem.uuid &&
				oldItem.walletType == newItem.walletType &&
				oldItem.nickName == newItem.nickName &&
				oldItem.availableAmount == newItem.availableAmount
		}
	}
}

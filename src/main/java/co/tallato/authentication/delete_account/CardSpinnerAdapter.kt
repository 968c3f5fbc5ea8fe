/*
 * Adapter that renders payment cards in a spinner. The closed view and each drop-down row are both
 * built by one private method, which inflates the card item layout, loads the card brand image
 * with Glide and fills in the upper-cased type name and last four digits.
 */
package co.tallato.authentication.delete_account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import co.tallato.R
import co.tallato.add_payment_card.PaymentCard
import co.tallato.sdk.model.payment_methods.Card

import com.bumptech.glide.Glide

class CardSpinnerAdapter(private val activity: Activity,cards : List<Card>) :
	ArrayAdapter<Card>(activity,R.layout.card_fund_transfer_item,cards) {

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		return getCustomView(position, convertView, parent)
	}

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		return getCustomView(position, convertView, parent)
	}

	private fun getCustomView(
		position: Int,
		convertView: View?,
		parent: ViewGroup
	): View {
		val item = getItem(position)
		// The card type name is mapped to a PaymentCard to get its brand image. A null item or
		// null type name leaves paymentCard null.
		val paymentCard =
			item?.typeName?.let { PaymentCard.fromPaymentCardType(it) }
		val inflater = activity.layoutInflater
		val view = inflater.inflate(R.layout.card_fund_transfer_item,parent, false)
		with(view.findViewById<ImageView>(R.id.imageViewCard)) {
			Glide.with(this.context)
				.load(paymentCard?.typeImage)
				.crossFade()
				.into(view.findViewById(R.id.imageViewCard))
		}
		view.findViewById<TextView>(R.id.textViewCardType).text = item?.typeName?.toUpperCase()
		view.findViewById<TextView>(R.id.textViewLastFour).text = item?.lastFour
		return view;
	}
}

/*
 * Holds one product's prices, quantity and discount percentage, read by Gson from snake_case JSON
 * keys, and writes it to an Android Parcel and back. writeToParcel and the Parcel constructor must
 * agree field by field on order. Each nullable number goes out as a presence flag followed by its
 * value, and productUuid goes out as a string. CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package co.tallato.domain.model.discount

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @originalPrice original_price The original price
 * @salePrice sale_price The sale price
 * @discountedPrice discounted_price The discounted price
 * @qty The quantity of the product(s)
 * @discountPercentage discount_percentage The discount percentage applied to the product(s)
 * */
data class DiscountProduct (

	@SerializedName("original_price") var originalPrice: Int?  = 0,
	@SerializedName("sale_price") var salePrice: Int? = 0,
	@SerializedName("discounted_price") var discountedPrice: Int? = 0,
	@SerializedName("product_uuid") var productUuid: String?,
	@SerializedName("qty") var qty: Int? = 0,
	@SerializedName("discount_percentage") var discountPercentage: Double? = 0.0

) : Parcelable {
	/**
	 * Reads in exactly the order writeToParcel wrote; a 0 flag gives null and skips the value
	 * read, so a null salePrice uses one int instead of two.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readDouble()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Flag 1 means a value follows: originalPrice 500 writes 1 then 500, while null writes
		// only 0.
		parcel.writeInt(originalPrice?.let { 1 } ?: 0)
		originalPrice?.let { parcel.writeInt(it) }
		parcel.writeInt(salePrice?.let { 1 } ?: 0)
		salePrice?.let { parcel.writeInt(it) }
		parcel.writeInt(discountedPrice?.let { 1 } ?: 0)
		discountedPrice?.let { parcel.writeInt(it) }
		parcel.writeString(productUuid)
		parcel.writeInt(qty?.let { 1 } ?: 0)
		qty?.let { parcel.writeInt(it) }
		parcel.writeInt(discountPercentage?.let { 1 } ?: 0)
		discountPercentage?.let { parcel.writeDouble(it) }
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<DiscountProduct> = object : Parcelable.Creator<DiscountProduct> {

			override fun createFromParcel(source: Parcel): DiscountProduct = DiscountProduct(source)

			override fun newArray(size: Int): Array<DiscountProduct?> = arrayOfNulls(size)

		}

	}
}

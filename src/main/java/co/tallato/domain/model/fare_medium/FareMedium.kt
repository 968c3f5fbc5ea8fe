/*
 * Models a fare medium as Gson maps it from JSON and as Android passes it between components
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order. Each nullable nested object, the fare list and the two nullable primitives
 * (activeFareMedium, lastDownloadTime) are preceded by an int flag: 1 when present, 0 when absent.
 * Two derived properties read the balance fields and the state field without changing them.
 */
package co.tallato.domain.model.fare_medium

import android.os.Parcel
import android.os.Parcelable

import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.domain.model.manage.FareCategory
import co.tallato.sdk.Theme
import co.tallato.sdk.model.common.BarcodeValidationV2

import com.google.gson.annotations.SerializedName

data class FareMedium(
    @SerializedName("uuid")
    var uuid: String,
    @SerializedName("name")
    var name: String?,
    @SerializedName("nickname")
    var nickname: String?,
    @SerializedName("category")
    var category: String?,
    @SerializedName("type")
    var type: Int,
    @SerializedName("faremedia_id")
    var fareMediumId: String,
    @SerializedName("barcode_payload")
    @get:JvmName("barcodePayloadProperty")
    var barcodePayload: String?=null,
    @SerializedName("barcode_payload_v2")
    @get:JvmName("barcodePayloadV2Property")
    var barcodePayloadV2: BarcodeValidationV2? = null,
    @SerializedName("is_active_faremedium")
    var activeFareMedium: Boolean?,
    var lastDownloadTime: Long?=null,
    var fareMediumContents: FareMediumContents?=null,
    @SerializedName("stored_value")
    var storedValue: Int = 0,
    @SerializedName("transfer_time")
    var transferTime: String? = null,
    var fares: List<Fare>? = null,
    @SerializedName("printed_card_number")
    var printedCardNumber: String? = null,
    @SerializedName("state")
    var state: Int,
    @SerializedName("institution_account_id")
    var institutionAccountId: String? = null,
    @SerializedName("image_path")
    var imagePath: String? = null,
    @SerializedName("theme")
    var theme: Theme? = null,
    @SerializedName("pre_tax_balance")
    var preTaxBalance: Int = 0,
    @SerializedName("post_tax_balance")
    var postTaxBalance: Int = 0,
    @SerializedName("remaining_transfer_count")
    var remainingTransferCount: Int = -1,
    @SerializedName("reset_transfer_in_days")
    var nextResetInDays: Int = -1,
    @SerializedName("fare_category")
    var fareCategory: FareCategory?=null
):Parcelable{
    // Returns storedValue when preTaxBalance is zero, otherwise postTaxBalance. For example,
    // preTaxBalance 0 and storedValue 500 gives 500, while preTaxBalance 1000 and postTaxBalance
    // 950 gives 950.
    val transferableBalance: Int
        get() {
            return  if (preTaxBalance == 0) storedValue else postTaxBalance
        }
    // True only when state equals 1. It does not look at activeFareMedium.
    val isActive: Boolean
        get() {
        return state == 1
    }

    // Callers read the payloads both as properties and through these getters.
    fun getBarcodePayload(): String? = barcodePayload
    fun getBarcodePayloadV2(): BarcodeValidationV2? = barcodePayloadV2

    // With a null barcodePayloadV2, every safe call yields null, isNullOrEmpty is true and the
    // result is false. It is true only when all four strings are non-empty.
    fun hasValidBarcodeValidationV2(): Boolean {
        return !(barcodePayloadV2?.mediaType.isNullOrEmpty()
            || barcodePayloadV2?.mediaScheme.isNullOrEmpty()
            || barcodePayloadV2?.payloadData.isNullOrEmpty()
            || barcodePayloadV2?.barcodeType.isNullOrEmpty())
    }

    // Any field added, removed or reordered here needs the same change in createFromParcel, or
    // every later read shifts.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeString(category)
        parcel.writeInt(type)
        parcel.writeString(fareMediumId)
        parcel.writeString(barcodePayload)
        parcel.writeParcelable(barcodePayloadV2, flags)

        // Writes a presence flag, then 1 or 0 for the value. The reader turns a nonzero flag into
        // a second readInt.
        if (activeFareMedium != null){
            parcel.writeInt(1)
            parcel.writeInt(if (activeFareMedium == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (lastDownloadTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(lastDownloadTime!!)
        } else {
            parcel.writeInt(0)
        }
        if (fareMediumContents != null){
            parcel.writeInt(1)
            // The contents are written inline with no class name, so the reader must call
            // FareMediumContents.CREATOR directly rather than readParcelable.
            fareMediumContents?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(storedValue)
        parcel.writeString(transferTime)
        if (fares != null) {
            parcel.writeInt(1)
            // Writes the count before the items. Two fares produce 1, 2, then each fare's fields
            // in list order.
            parcel.writeInt(fares?.size!!)
            fares?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(printedCardNumber)
        parcel.writeInt(state)
        parcel.writeString(institutionAccountId)
        parcel.writeString(imagePath)
        parcel.writeParcelable(theme, flags)
        parcel.writeInt(preTaxBalance)
        parcel.writeInt(postTaxBalance)
        parcel.writeInt(remainingTransferCount)
        parcel.writeInt(nextResetInDays)
        // Written inline after its flag, matching the FareCategory.CREATOR call at the end of the
        // reader.
        if (fareCategory != null) { 
            parcel.writeInt(1)
            fareCategory?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FareMedium> {
        override fun createFromParcel(parcel: Parcel): FareMedium {
            // Arguments are positional, so their order must match both the constructor parameters
            // and the write order above. Each readInt that acts as a presence flag is consumed
            // before the value it guards.
            return FareMedium(
                parcel.readString() as String,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString() as String,
                parcel.readString(),
                parcel.readParcelable(FareMedium::class.java.classLoader),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) FareMediumContents.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The stored count sizes the list, then exactly that many fares are read in
                    // sequence.
                    val length = parcel.readInt()
                    val fares= ArrayList<Fare>(length)
                    repeat(length) {
                        fares.add(Fare.CREATOR.createFromParcel(parcel))
                    }
                    fares
                } else null,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(FareMedium::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) FareCategory.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Required by Parcelable.Creator. The array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<FareMedium?> {
            return arrayOfNulls(size)
        }
    }
}

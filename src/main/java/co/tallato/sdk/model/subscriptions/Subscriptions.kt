/*
 * Holds one subscription record that Gson maps from snake_case JSON keys and that Android can pass
 * between components in a Parcel. Writing and reading walk the nine fields in one fixed order, so
 * writeToParcel and CREATOR.createFromParcel must always change together. Each nullable nested
 * object is preceded by a 1 or 0 presence flag.
 */
package co.tallato.sdk.model.subscriptions

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.BMError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Subscriptions(
    @Expose
    @SerializedName("pass_name")
    public var passName: String,

    @Expose
    @SerializedName("subscription_uuid")
    public var subscriptionUuid: String,

    @Expose
    @SerializedName("price")
    public var price: Int,

    @Expose
    @SerializedName("subscription_notification_trigger")
    public var notificationTrigger: SubscriptionTriggers?,

    @Expose
    @SerializedName("subscription_execution_trigger")
    public var executionTrigger: SubscriptionTriggers?,

    @SerializedName("status")
    public var status: String?,

    @SerializedName("errors")
    public var errors: List<BMError>?,

    @SerializedName("card_uuid")
    public var cardUuid: String?,

    @SerializedName("backup_card_uuid")
    public var backupCardUuid: String?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passName)
        parcel.writeString(subscriptionUuid)
        parcel.writeInt(price)
        // A 1 followed by the nested trigger data, or a lone 0 for null, lets the reader tell an
        // absent trigger from a present one.
        if (notificationTrigger != null) {
            parcel.writeInt(1)
            notificationTrigger!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (executionTrigger != null) {
            parcel.writeInt(1)
            executionTrigger!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        // Errors are written as flag, count, then each entry: two errors give 1, 2 and two
        // records, while an empty list gives 1, 0 and reads back as empty rather than null.
        if (errors != null) {
            parcel.writeInt(1)
            parcel.writeInt(errors!!.size)
            errors!!.forEach { it ->
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cardUuid)
        parcel.writeString(backupCardUuid)
    }

    companion object CREATOR : Parcelable.Creator<Subscriptions> {
        override fun createFromParcel(parcel: Parcel): Subscriptions {
            // Both identifiers were written from non-null properties, so these assertions hold for
            // parcels produced by writeToParcel.
            val passName = parcel.readString()!!
            val subscriptionUuid = parcel.readString()!!
            val price = parcel.readInt()
            val notificationTrigger: SubscriptionTriggers? = if (parcel.readInt() != 0)
                parcelableCreator<SubscriptionTriggers>().createFromParcel(parcel)
            else
                null
            val executionTrigger: SubscriptionTriggers? = if (parcel.readInt() != 0)
                parcelableCreator<SubscriptionTriggers>().createFromParcel(parcel)
            else
                null
            val status = parcel.readString()
            val errors: List<BMError>? = if (parcel.readInt() != 0) {
                val listSize = parcel.readInt()
                ArrayList<BMError>(listSize).apply {
                    for (i in 0 until listSize) {
                        add(BMError.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            val cardUuid = parcel.readString()
            val backupCardUuid = parcel.readString()
            return Subscriptions(passName, subscriptionUuid, price, notificationTrigger, executionTrigger, status, errors, cardUuid, backupCardUuid)
        }

        /**
         * Supplies the null-filled array that the Parcelable framework populates when reading
         * arrays of subscriptions.
         */
        override fun newArray(size: Int): Array<Subscriptions?> {
            return arrayOfNulls(size)
        }
    }
}

package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Represents a list of accepted credit cards and other supported payment types.
 */
data class AcceptedPaymentMethod(
    /**
     * List of payment types of the accepted credit cards.
     */
    @SerializedName("accepted_credit_card") var acceptedCreditCard: List<String> = arrayListOf<String>(),

    /**
     * List of payment types of the other supported payment methods.
     */
    @SerializedName("other_payment_types") var otherPaymentTypes: List<String> = arrayListOf<String>()
) : Parcelable {

    /**
     * Returns a list containing all accepted payment types.
     */
    val allPaymentMethods: List<String> get() {
        // Builds a fresh list with credit cards first, then other types. Duplicates across the two
        // lists are kept, and editing the result leaves both properties unchanged.
        val allPaymentMethods = arrayListOf<String>()
        allPaymentMethods.addAll(acceptedCreditCard)
        allPaymentMethods.addAll(otherPaymentTypes)
        return allPaymentMethods
    }

    /**
     * Credit cards are written before other types, matching the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(acceptedCreditCard)
        parcel.writeStringList(otherPaymentTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcceptedPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): AcceptedPaymentMethod {
            return AcceptedPaymentMethod(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<AcceptedPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

}

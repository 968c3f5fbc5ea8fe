/*
 * Describes one fare held on a fare medium, with Gson key mappings and Parcelable support.
 * fareMediumUuid is marked @Transient, so Gson skips it while the parcel still carries it. equals
 * compares every field, but hashCode uses only uuid. The two stay consistent because equal fares
 * always share a uuid.
 */
package co.tallato.domain.model.fare_medium.fares

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @property uuid
 * @property fareMediumUuid
 * @property name
 * @property shortDescription
 * @property orgId
 * @property isActive
 * @property expiration
 * @property usesCount
 * @property allowedUses
 * @constructor Create Fare
 */
data class Fare(
        @SerializedName("uuid")
        val uuid: String,
        @Transient
        val fareMediumUuid: String? = null,
        @SerializedName("name")
        val name: String,
        @SerializedName("short_description")
        val shortDescription: String,
        @SerializedName("org_id")
        val orgId: String,
        @SerializedName("is_active")
        val isActive: Boolean,
        @SerializedName("expiration")
        val expiration: String,
        @SerializedName("uses_count")
        val usesCount: Int? = null,
        @SerializedName("allowed_uses")
        val allowedUses: Int? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Fare

        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (shortDescription != other.shortDescription) return false
        if (orgId != other.orgId) return false
        if (isActive != other.isActive) return false
        if (expiration != other.expiration) return false
        if (usesCount != other.usesCount) return false
        if (allowedUses != other.allowedUses) return false
        if (fareMediumUuid != other.fareMediumUuid) return false

        return true
    }

    /**
     * Hashing on uuid alone keeps fares with equal uuids in the same bucket; fares that differ
     * only in usesCount get the same hash but still compare unequal.
     */
    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(uuid)
        parcel.writeString(fareMediumUuid)
        parcel.writeString(name)
        parcel.writeString(shortDescription)
        parcel.writeString(orgId)
        // The Boolean is written as an int, 1 for true and 0 for false, and on reading any
        // non-zero value means true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(expiration)
        // Optional counts use a presence flag before the value: usesCount = 3 writes 1, 3, while
        // null writes only 0.
        if (usesCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(usesCount)
        } else {
            parcel.writeInt(0)
        }
        if (allowedUses != null) {
            parcel.writeInt(1)
            parcel.writeInt(allowedUses)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Lists every property in data-class style, including fareMediumUuid even though Gson does not
     * serialize it.
     */
    override fun toString(): String {
        return "Fare(uuid=$uuid, fareMediumUuid=$fareMediumUuid, name=$name, shortDescription=$shortDescription, orgId=$orgId, isActive=$isActive, expiration=$expiration, usesCount=$usesCount, allowedUses=$allowedUses)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fare> = object : Parcelable.Creator<Fare> {
            // Reads values back in writeToParcel's order. The !! on each non-null String throws if
            // the parcel holds null at that position, so those fields must never be written as
            // null.
            override fun createFromParcel(source: Parcel): Fare = Fare(
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!,
                    {
                        if (source.readInt() != 0) source.readInt()
                        else null
                    }(),
                    {
                        if (source.readInt() != 0) source.readInt()
                        else null
                    }()
            )

            override fun newArray(size: Int): Array<Fare?> = arrayOfNulls(size)
        }
    }

}

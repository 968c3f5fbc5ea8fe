/*
 * Describes how a form field is set up, with pattern, length limits, label, choices and similar
 * settings filled by Gson from JSON. The companion holds string constants for field kinds and the
 * Parcelable creator. Parcelling writes only a marker int. createFromParcel returns a new instance
 * when the marker is nonzero, and null when it is zero. A parcelled copy therefore comes back with
 * every field at its default value.
 */
package co.tallato.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TemplateOptions() : Parcelable {
    companion object {
        @Transient
        val TEMPLATE_TYPE_EMAIL = "email"
        @Transient
        val TEMPLATE_TYPE_PASSWORD = "password"
        @Transient
        val TEMPLATE_TYPE_INPUT = "input"
        @Transient
        val TEMPLATE_TYPE_NUMERIC_INPUT = "numeric"
        @Transient
        val TEMPLATE_TYPE_PHONE = "phone"
        @Transient
        val TEMPLATE_TYPE_FLAT = "flat"
        @Transient
        val TEMPLATE_TYPE_STADIUM = "stadium"

        @Transient
        val TEMPLATE_TYPE_MULTI_LINE_TEXT = "multi_line_text"

        @JvmField
        val CREATOR: Parcelable.Creator<TemplateOptions?> =
            object : Parcelable.Creator<TemplateOptions?> {
                override fun createFromParcel(`in`: Parcel): TemplateOptions? =
                    if (`in`.readInt() != 0) TemplateOptions() else null

                override fun newArray(size: Int): Array<TemplateOptions?> = arrayOfNulls(size)
            }
    }

    @SerializedName("pattern")
    @Expose
    var pattern: String? = null

    @SerializedName("minlength")
    @Expose
    var minLength: Int? = null

    @SerializedName("maxlength")
    @Expose
    var maxLength: Int? = null

    @SerializedName("placeholder")
    @Expose
    var placeholder: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("mType")
    @Expose
    var mType: String? = null

    @SerializedName("label")
    @Expose
    var label: String? = null

    @SerializedName("required")
    @Expose
    var required: Boolean? = null

    /**
     * Starts as an empty list, and keeps that value when the JSON lacks the key, because the class
     * has a no-argument constructor.
     */
    @SerializedName("options")
    @Expose
    var options: MutableList<Option> = mutableListOf()

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("datepickerPopup")
    @Expose
    var datePickerPopup: String? = null

    @SerializedName("uncheckedFieldMessage")
    @Expose
    var unCheckedFieldMessage: String? = null

    @SerializedName("editable")
    var editable: Boolean? = true

    var mask: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}

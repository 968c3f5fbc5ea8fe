/*
 * A Parcelable form field that Gson maps from JSON and that can hold nested child fields. Its
 * companion holds string constants for comparing against a field's key and type and against form
 * names. The child list has no SerializedName, so Gson uses the property name "child" for it.
 */
package co.tallato.domain.model.authentication

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Formly form field, possibly with child fields.
 */
@Parcelize
data class Formly(

    @SerializedName("key")
    var key: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("templateOptions")
    var templateOptions: TemplateOptions,

    @SerializedName("optionsTypes")
    var optionsTypes: List<String> = arrayListOf(),

    @SerializedName("defaultValue")
    var defaultValue: Boolean? = false,

    @SerializedName("data")
    var data: SelectData,

    var child: List<Formly> = arrayListOf()
) : Parcelable {

    /**
     * All values are compared as exact, case-sensitive strings, so each must match the JSON text
     * character for character.
     */
    companion object {
        /**
         * Values that a field's key can carry, covering personal details, contact data and
         * passwords.
         */
        const val FIRST_NAME_KEY =           "first_name"
        const val LAST_NAME_KEY =            "last_name"
        const val USERNAME_KEY =             "username"
        const val EMAIL_KEY =                "email"
        const val MOBILE_KEY =               "mobile"
        const val PHONE_KEY =                "phone"
        const val PASSWORD_KEY =             "password"
        const val NEW_PASSWORD_KEY =         "new_password"
        const val CONFIRM_PASSWORD_KEY =     "confirm_password"
        const val CONFIRM_NEW_PASSWORD_KEY = "confirm_new_password"
        /**
         * Values for the type property. MASKED_INPUT_TYPE is camelCase and DATE_PICKER_TYPE has no
         * separator, so "masked_input" or "date_picker" would not match either one.
         */
        const val SWITCH_TYPE =              "switch"
        const val CHECKBOX_TYPE =            "checkbox"
        const val INPUT_TYPE =               "input"
        const val TEXT_TYPE =                "text"
        const val DATE_PICKER_TYPE =         "datepicker"
        const val MASKED_INPUT_TYPE =        "maskedInput"
        /**
         * Names of whole forms or actions, as opposed to single field keys.
         */
        const val SIGN_UP_KEY =              "sign_up"
        const val UPDATE_KEY =               "update"
        const val RESET_PASSWORD_KEY =       "reset_password"
        const val CHANGE_PASSWORD_KEY =      "change_password"
        const val NATIVE_APP_SUPPORT =       "app_support_submit"
        const val INIT_DELETE_KEY =          "init_delete_account"
        const val DELETE_KEY =               "delete_account"
        const val CONFIRM_EMAIL_KEY =        "confirm_email"
        const val EMAIL_ADDRESS_KEY =        "email_address"
        const val SELECT_TYPE =              "select"
        const val MULTI_SELECT =             "multi_select"
        const val BUTTON_TYPE =              "button"
        const val MESSAGE =                  "message"
        /**
         * Keys for postal address fields.
         */
        const val ADDRESS_LINE_1 =           "address_line1"
        const val ADDRESS_LINE_2 =           "address_line2"
        const val CITY =                     "city"
        const val STATE =                    "state"
        const val POSTAL_CODE =              "postal_code"
        const val COUNTRY =                  "country"
        /**
         * Starts with a capital, so a case-sensitive check against "shipping" fails.
         */
        const val SHIPPING =                 "Shipping"
        const val VOUCHER_CODE =             "voucher_code"
    }
}

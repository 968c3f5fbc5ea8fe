/*
 * Gson request body for a PIN change, using snake_case JSON keys.
 */
package co.tallato.domain.interactor.authentication

import com.google.gson.annotations.SerializedName

data class ChangePinRequest(

	@SerializedName("new_pin")
	val newPin: String,

	@SerializedName("confirm_new_pin")
	val confirmNewPin: String

)

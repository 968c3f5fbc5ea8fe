/*
 * Request body that Gson serializes as a single receiver_email field.
 */
package co.tallato.sdk.model.send_pass

import com.google.gson.annotations.SerializedName

data class SendPassRequest(@SerializedName("receiver_email") val receiverEmail : String)

package co.tallato.sdk.model.securityquestions

import com.google.gson.annotations.SerializedName

/**
 * A security question, and the rider's answer once one is given.
 */
data class SecurityQuestionInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("question") val question: String?,
    @SerializedName("answer") var answer: String? = null
)

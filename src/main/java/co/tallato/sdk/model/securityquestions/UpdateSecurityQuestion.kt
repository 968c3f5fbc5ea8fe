package co.tallato.sdk.model.securityquestions

import com.google.gson.annotations.SerializedName

/**
 * The answered questions sent to the backend; linked says whether the questions were already
 * set for the account.
 */
data class UpdateSecurityQuestion(
    @SerializedName("security_questions") val securityQuestions: List<SecurityQuestionInfo>,
    @SerializedName("linked") val linked: Boolean
)

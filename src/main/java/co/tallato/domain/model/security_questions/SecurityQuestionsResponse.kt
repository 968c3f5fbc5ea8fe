package co.tallato.domain.model.security_questions

import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo

import com.google.gson.annotations.SerializedName

/**
 * Contains an array of security question info objects and an optional display limit.
 *
 * @param securityQuestionDisplayLimit how many security questions to display.
 * @param securityQuestionInfoList the array of available security question info objects.
 */
data class SecurityQuestionsResponse(

        @SerializedName("display_limit")
        val securityQuestionDisplayLimit: Int = 0,

        @SerializedName("security_questions")
        val securityQuestionInfoList: List<SecurityQuestionInfo>
)

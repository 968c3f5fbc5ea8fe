/*
 * Hosts the sign-up variant of the security-question screen and reports its outcome back to the
 * launching activity. A load error finishes the activity with RESULT_CANCELED, and a non-empty
 * final question list finishes it with RESULT_OK. Both are sent under the same
 * "SECURITY_QUESTIONS_DATA" extra, so the caller tells them apart only by result code. The view
 * model comes from a factory that pulls it from the app component.
 */
package co.tallato.securityquestion.signup

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment

class SecurityQuestionSignUpFragment : SecurityQuestionBaseFragment() {

    companion object {
        fun newInstance(): SecurityQuestionSignUpFragment {
            return SecurityQuestionSignUpFragment()
        }
    }

    override fun observeSuccess(success: SecurityQuestionsResponse) {

    }

    override fun observeError(error: BMError) {
        // The result is set only while the fragment is attached; without an activity, both this
        // block and finish() are skipped.
        activity?.apply {
            val intentData = Intent()
            intentData.putExtra("SECURITY_QUESTIONS_DATA", error)
            setResult(Activity.RESULT_CANCELED, intentData)
        }
        activity?.finish()
    }

    override fun observeFinalSecurityQuestion(question: ArrayList<SecurityQuestionInfo>) {
        // An empty list returns without setting a result, so the screen stays open.
        if(question.isNotEmpty()) {
            // Connectivity is checked before the result is set, so when offline the activity stays
            // open behind the dialog and the user can submit again.
            if (!isOnline()) {
                connectionErrorDialog()
                return
            }
            activity?.apply {
                val intentData = Intent()
                intentData.putExtra("SECURITY_QUESTIONS_DATA", question)
                setResult(Activity.RESULT_OK, intentData)
            }
            activity?.finish()
        }
    }

    override val submitButtonText: String
        get() = getString(R.string.sign_up)

    override fun getViewModel(): SecurityQuestionSignUpViewModel {
        return ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    // The factory serves only this view model class; asking for any other class
                    // throws.
                    if (modelClass == SecurityQuestionSignUpViewModel::class.java) {
                        // This unchecked cast holds because the requested class was matched on the
                        // line above.
                        return CustomerMobileApp.appComponent.getSecurityQuestionSignUpViewModel() as T
                    }
                    throw  IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }).get(SecurityQuestionSignUpViewModel::class.java)
    }

    override fun onOffline() {

    }

    override fun onOnline() {

    }
}

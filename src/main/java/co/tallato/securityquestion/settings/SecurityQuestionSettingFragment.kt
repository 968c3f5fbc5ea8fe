/*
 * Drives the security question update screen through its submit, success and error states, on top
 * of a shared base fragment. A non-empty final answer list hides the form from accessibility
 * services and swaps the submit button for a progress view. An error puts the form back, but only
 * when the device is online. A success runs two chained layout transitions. The first hides the
 * form, and its end starts a second that reveals the checkmark and success text, then finishes the
 * activity half a second later.
 */
package co.tallato.securityquestion.settings

import android.content.Context
import android.transition.TransitionManager
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment
import co.tallato.widgets.CheckMarkView
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.ProgressViewLayout
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.announce
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.hideViewGroup
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.showViewGroup
import co.tallato.sdk.show

open class SecurityQuestionSettingFragment : SecurityQuestionBaseFragment() {

    /**
     * The base label is overridden so the submit button reads as an update.
     */
    override val submitButtonText: String
            get() = getString(R.string.update)

    override fun observeFinalSecurityQuestion(question: ArrayList<SecurityQuestionInfo>) {
        // An empty list leaves the screen untouched. When offline, only the connection dialog is
        // shown and the form stays as it is.
        if (question.isNotEmpty()) {
            if (!isOnline()) {
                connectionErrorDialog()
                return
            }
            // Cuts off any TalkBack speech in progress before the form is hidden from
            // accessibility.
            if (Util.isTalkBackAccessibilityEnabled(context)) {
                (view?.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).interrupt()
            }
            // Hides the form and its children from accessibility while the request runs.
            // observeError sets this back to YES.
            requireView().findViewById<ConstraintLayout>(R.id.parentConstraintLayout).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            requireView().findViewById<Button>(R.id.submitButton).invisible()
            requireView().findViewById<ProgressViewLayout>(R.id.progressLayout).show()
        }

    }

    override fun observeSuccess(success: SecurityQuestionsResponse) {
        showSuccessAnimation()
    }

    override fun observeError(error: BMError) {
        requireView().findViewById<ConstraintLayout>(R.id.parentConstraintLayout).importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // An offline error only restores accessibility; the progress view and the invisible button
        // stay as they are.
        if(isOnline()) {
            handleError(error)
            requireView().findViewById<ProgressViewLayout>(R.id.progressLayout).hide()
            // Brings back the submit button made invisible on submit, along with the title and
            // list.
            showViewGroup(
                requireView().findViewById<TextView>(R.id.titleTextView),
                requireView().findViewById<LinearRecyclerView>(R.id.recyclerView),
                requireView().findViewById<Button>(R.id.submitButton)
            )
        }
    }

    private fun showSuccessAnimation() {
        // The sign-out button is only touched when the flag is set, as the block-access subclass
        // does.
        if (isSignOutButtonRequired) {
            requireView().findViewById<Button>(R.id.signOutButton).hide()
        }

        // The action bar is hidden here; onDestroy restores it.
        showActionBar(false)

        // First stage, 300 ms, animates the form hiding below. Its end handler starts the second
        // stage.
        val autoTransition = SuperAutoTransition().apply {
            duration = 300
            interpolator = LinearOutSlowInInterpolator()
            doOnEnd {
                // Second stage, 400 ms, animates the checkmark and success text appearing. When it
                // ends, the checkmark is selected and the activity finishes 500 ms later.
                TransitionManager.beginDelayedTransition(
                    requireView().findViewById<ConstraintLayout>(R.id.parentLayout),
                    SuperAutoTransition().apply {
                        duration = 400
                        doOnEnd {
                            requireView().findViewById<CheckMarkView>(R.id.checkmark)
                                .isSelected = true
                            requireView().findViewById<CheckMarkView>(R.id.checkmark)
                                .postDelayed({
                                    // A null activity compares unequal to false, so finish is
                                    // skipped when the fragment is detached or the activity is
                                    // already finishing.
                                    if (activity?.isFinishing == false) {
                                        activity?.finish()
                                    }
                                }, 500)
                        }
                    }
                )

                context?.let {
                    it.announce(requireView().findViewById<TextView>(R.id.successTextView).text.toString())
                }

                showViewGroup(
                    requireView().findViewById<CheckMarkView>(R.id.checkmark),
                    requireView().findViewById<TextView>(R.id.successTextView)
                )
            }
        }

        // Must start before hideViewGroup so the hiding is captured as this transition's
        // animation.
        TransitionManager.beginDelayedTransition(
            requireView().findViewById<ConstraintLayout>(R.id.parentLayout),
            autoTransition
        )

        hideViewGroup(
            requireView().findViewById<TextView>(R.id.titleTextView),
            requireView().findViewById<LinearRecyclerView>(R.id.recyclerView),
            requireView().findViewById<Button>(R.id.submitButton),
            requireView().findViewById<ProgressViewLayout>(R.id.progressLayout)
        )
    }

    override fun onDestroy() {
        // Restores the action bar hidden by showSuccessAnimation, however the screen is left.
        showActionBar(true)
        super.onDestroy()
    }

    /**
     * The provider returns the view model already stored for this fragment, or builds one through
     * this factory.
     */
    override fun getViewModel(): SecurityQuestionSettingViewModel =
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                // Only the setting view model class is accepted; any other class throws
                // IllegalArgumentException.
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {

                    return when(modelClass) {
                        SecurityQuestionSettingViewModel::class.java -> (CustomerMobileApp.appComponent.getSecurityQuestionSettingViewModel() as T)
                        else -> throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }

                }

            })[SecurityQuestionSettingViewModel::class.java]


}

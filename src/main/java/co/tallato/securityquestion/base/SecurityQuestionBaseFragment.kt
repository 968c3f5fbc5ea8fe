/*
 * Runs a security-question screen, leaving the view model, button text and error, final-question
 * and success handling to concrete subclasses. onViewCreated styles the views with theme colours,
 * calls the view model's get(), and observes its LiveData. Loading state drives the progress bar,
 * and an arriving adapter reveals the question list. The connectivity callbacks use
 * securityQuestionFetched to decide whether to show a no-network overlay or fetch again. Submit
 * hides the keyboard and calls submit(), while sign-out asks for confirmation before logging out.
 */
package co.tallato.securityquestion.base

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.formly.FormlyUtil
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.sdk.show
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.util.hideViewGroup
import co.tallato.widgets.util.showViewGroup
import co.tallato.widgets.util.Util

import com.afollestad.materialdialogs.MaterialDialog

import kotlinx.android.synthetic.main.fragment_security_question.*

abstract class SecurityQuestionBaseFragment : BaseMvvmFragment() {
  // When true, the sign-out button is shown once the questions adapter arrives.
  var isSignOutButtonRequired = false
  abstract val submitButtonText: String
  abstract fun getViewModel(): SecurityQuestionBaseViewModel
  // Set only when an adapter arrives, and never reset here; it stops the offline overlay or a
  // refetch from replacing a loaded form.
  var securityQuestionFetched = false

  override fun onInject() {
    CustomerMobileApp.component.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(co.tallato.R.layout.fragment_security_question, container, false)
  }

  override fun onOnline() {
    // A visible progress bar means a request is already running, so no second get() is started.
    if (progressBar.visibility == View.VISIBLE) {
      return
    }
    // Refetch only if nothing has loaded yet and the overlay from onOffline is still showing.
    if (!securityQuestionFetched && ll_network_connectivity_error_view.visibility == View.VISIBLE) {
      hideViewGroup(ll_network_connectivity_error_view)
      getViewModel().get()
    }
    super.onOnline()
  }

  override fun onOffline() {
    // Once questions have loaded, going offline leaves the form on screen.
    if (!securityQuestionFetched) {
      hideViewGroup(progressBar, recyclerView, submitButton, signOutButton)
      showNoInternetOverlay()
    }
    super.onOffline()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    checkmark.setMaterialWidth(Util.dpToPx(2.0))
    submitButton.text = submitButtonText
    val confHelper = confHelper
    val themeAccentColor = confHelper.backgroundThemeAccentColor
    FormlyUtil.themeButtonBackground(submitButton.background, themeAccentColor)
    checkmark.setCheckMarkColor(themeAccentColor)
    val themePrimaryTextColor = confHelper.backgroundThemePrimaryTextColor
    titleTextView.setTextColor(themePrimaryTextColor)
    tv_network_error_1.setTextColor(themePrimaryTextColor)
    tv_network_error_2.setTextColor(themePrimaryTextColor)
    signOutButton.setTextColor(ColorStateList.valueOf(themePrimaryTextColor))
    val viewModel = getViewModel()
    // get() runs before the observers attach; LiveData hands its latest value to a new observer,
    // so a value set meanwhile is still received.
    viewModel.get()
    viewModel.loadingStateLiveData.observe(
      this,
      Observer { enabled ->
        if (enabled != null) {
          recyclerView.isEnabled = enabled
          // INVISIBLE rather than GONE keeps the progress bar's layout space when loading ends.
          progressBar.visibility = (if (enabled) View.VISIBLE else View.INVISIBLE)
        }
      })
    viewModel.securityQuestionsAdapterLiveData.observe(
      this,
      Observer { adapter ->
        if (adapter != null) {
          // Marks the screen as loaded before revealing the title, list and submit button.
          securityQuestionFetched = true
          showViewGroup(
            titleTextView,
            recyclerView,
            submitButton
          )
          if (isSignOutButtonRequired) {
            signOutButton.show()
          }
          recyclerView.adapter = adapter
          // These buttons become reachable by accessibility services only once the form is
          // populated.
          submitButton.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
          signOutButton.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
          titleTextView.announceForAccessibility(getString(co.tallato.R.string.sign_up_select_security_question))
        }
      })
    viewModel.finalQuestionAnswerLiveData.observe(
      this,
      Observer { question -> if (question != null) observeFinalSecurityQuestion(question) })
    viewModel.errorLiveData.observe(
      this,
      Observer { error -> if (error != null) observeError(error) })
    viewModel.successLiveData.observe(
      this,
      Observer { success -> if (success != null) observeSuccess(success) })
    submitButton.setOnClickListener {
      hideKeyboard()
      this@SecurityQuestionBaseFragment.getViewModel().submit()
    }
    signOutButton.setOnClickListener { showSignOutConfirmationDialog() }
  }

  private fun showNoInternetOverlay() {
    showViewGroup(ll_network_connectivity_error_view)
    hideViewGroup(recyclerView, submitButton, signOutButton)
    // Move accessibility focus to the no-network texts once the overlay is laid out
    Handler().postDelayed({
      ll_no_network_texts.isFocusableInTouchMode = true
      ll_no_network_texts.sendAccessibilityEvent(8)
    }, 100)
  }

  open fun showSignOutConfirmationDialog() {
    MaterialDialog.Builder(requireContext()).title(co.tallato.R.string.settings_popup_logout_confirmation_title)
      .content(co.tallato.R.string.settings_popup_logout_confirmation_body)
      .positiveText(co.tallato.R.string.settings_popup_signout).negativeText(co.tallato.R.string.receipt_popup_cancel)
      .onPositive(MaterialDialog.SingleButtonCallback { dialog, which ->
        TallatoSDK.logout(requireContext())
        // Closes this activity's task stack so Back cannot return to the security-question screen
        // after logout.
        activity?.finishAffinity()
        startActivity(Intent(activity, UseTicketsActivity::class.java))
      }).onNegative(MaterialDialog.SingleButtonCallback { dialog, which -> dialog.dismiss() })
      .show()
  }

  // Subclasses decide how a failed fetch or submit is presented.
  abstract fun observeError(error: BMError)

  // Receives the question list the view model posts to finalQuestionAnswerLiveData.
  abstract fun observeFinalSecurityQuestion(question: ArrayList<SecurityQuestionInfo>)

  abstract fun observeSuccess(success: SecurityQuestionsResponse)

  protected fun showActionBar(show: Boolean) {
    // Requires the host activity to be a SecurityQuestionActivity, because the cast is unchecked;
    // with no activity or no action bar, nothing happens.
    if (activity != null && (activity as SecurityQuestionActivity).supportActionBar != null) {
      if (show) {
        (activity as SecurityQuestionActivity).supportActionBar!!.show()
      } else {
        (activity as SecurityQuestionActivity).supportActionBar!!.hide()
      }
    }
  }
}

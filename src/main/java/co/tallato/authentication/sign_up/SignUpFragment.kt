/*
 * Runs the sign-up screen: it loads a dynamic form from SignUpViewModel into a FormlyAdapter,
 * collects each field's trimmed value into formlyMap, and submits that map when the "sign_up"
 * button passes validation. Submission goes straight to viewModel.signUp, or first through
 * SecurityQuestionActivity when security questions are enabled, finishing in handleSecurityResult.
 * Outcomes come back through the view model's LiveData: errors, a signed-in user, or
 * verification-email state. Each outcome drives dialogs, the loading transition and analytics
 * timings. Adapter subscriptions are made in onViewCreated and cleared in onDestroyView.
 */
package co.tallato.authentication.sign_up

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.transition.TransitionManager
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.AuthenticationActivity
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.BMError
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.helpers.AppConstants
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.User
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_sign_up.*

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class SignUpFragment : BaseMvvmFragment() {
    /**
     * Holds the three adapter stream subscriptions; cleared, not unsubscribed, in onDestroyView so
     * the same composite can take new subscriptions when the view is recreated.
     */
    private val subs =  CompositeSubscription()
    /**
     * Form values keyed by Formly key, written by both text changes and dropdown selections; a
     * later value for the same key overwrites the earlier one, and the whole map is passed to
     * signUp.
     */
    private val formlyMap = mutableMapOf<String, Any>()
    /**
     * Milliseconds timestamp taken in onCreate, the start point for the timeToCreateAccount
     * analytics value.
     */
    private var enterTime: Long = 0
    /**
     * Set to the current milliseconds immediately before each viewModel.signUp call, on both the
     * direct and the security-question path.
     */
    private var formSubmitTime: Long = 0

    /**
     * Filled by injection, then reassigned in onViewCreated to the instance held by the
     * ViewModelProvider store.
     */
    @Inject
    lateinit var viewModel: SignUpViewModel

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var formlyAdapter: FormlyAdapter

    override fun onInject() {
        CustomerMobileApp.getComponent().inject(this)
    }

    /**
     * Lifecycle callback for when the fragment is first created. The callback
     * precedes the onCreateView(LayoutInflater, ViewGroup, Bundle) callback.
     *
     * @param savedInstanceState a Bundle that may potentially include the
     * fragment's prior state.
     */
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with startPostponedEnterTransition in the form data observer, so the enter
        // transition waits until the form list has been handed to the adapter.
        postponeEnterTransition()
        enterTime = System.currentTimeMillis()
        (activity as AuthenticationActivity?)?.let {
            if (it.supportActionBar != null) {
                it.supportActionBar?.title = getString(R.string.sign_up)
                it.enableOrDisableDrawerHack(true)
            }
        }
        // Needed so onPrepareOptionsMenu is called and can hide the notifications item.
        setHasOptionsMenu(true)
    }

    /**
     * Instantiate and setup the UI at the first creation of the fragment
     *
     * @param inflater the layout inflater
     * @param container the container inflated view
     * @param savedInstanceState a Bundle that may potentially include the
     * fragment's prior state.
     * @return a view instance
     */
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    /**
     * Lifecycle operation method which is called after the fragment's view is created.
     *
     * @param savedInstanceState the saved state from the activity/application
     */
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory returns this component instance, but ViewModelProviders only calls create
        // when its store has no SignUpViewModel yet, so an already retained instance is reused.
        val signUpViewModel = CustomerMobileApp.getAppComponent().getSignUpViewModel()
        // Factory handing out the injected view model instance
        viewModel = ViewModelProviders.of(this,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = signUpViewModel as T
                })
                .get(SignUpViewModel::class.java)
        viewModel.logAccessTime()
        // The adapter renders into recyclerViewSignUp and exposes button, text and dropdown events
        // as streams subscribed below.
        formlyAdapter = FormlyAdapter(
            recyclerViewSignUp,
            fragmentManager
        )
        subs.add(formlyAdapter.buttonClicks().subscribe(object : Action1<Formly> {
            override fun call(formly: Formly) {
                onAdapterButtonClicked(formly)
            }
        }))

        // Text edits update both the view model's login model and formlyMap; dropdown selections
        // below update only formlyMap.
        subs.add(formlyAdapter.textChanges().subscribe(object : Action1<Pair<Formly, String>> {
            override fun call(textChanges: Pair<Formly, String>) {
                viewModel.updateLoginModel(textChanges)
                updateFormlyModel(textChanges)
            }
        }))

        subs.add(formlyAdapter.dropdownSelects().subscribe(object : Action1<Pair<Formly, String>> {
            override fun call(values: Pair<Formly, String>) {
                updateFormlyModel(values)
            }
        }))

        // Check mark stroke is 2 dp, converted to pixels for the current display.
        checkmarkSignUp.setMaterialWidth(Util.dpToPx(2.0))
        recyclerViewSignUp.adapter = formlyAdapter

        // Starts loading the form; the list arrives through formDataLiveData, which also hands its
        // current value to the observer registered just after.
        viewModel.getFormData()
        analyticsPlatformAdapter.signUpScreenDisplayed()
        viewModel.formDataLiveData.observe(viewLifecycleOwner, Observer { formlyList ->
            formlyList?.let {formList ->
                formlyAdapter.setFormlyList(formList)
                // Posting queues the start on the view's message queue, giving the new list a
                // chance to lay out before the postponed transition runs.
                recyclerViewSignUp.post(object : Runnable {
                    override fun run() {
                        startPostponedEnterTransition()
                    }
                })
            }
        })

        // Every error first hides the loading state; ACCOUNT_ACTIVATION_REQUIRED shows a dialog
        // with the message (empty when null), and all other codes go to handleError.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            hideLoadingTransition()
            it?.let {
                when(it.code){
                    TallatoSDK.ResponseCode.ACCOUNT_ACTIVATION_REQUIRED->showErrorDialogOnSignUp(it.message ?: "")
                    else->{
                        handleError(it)
                    }
                }
            }
        })

        // Only a true value shows the dialog; false and null are ignored.
        viewModel.isEmailVerificationSent.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                showEmailVerificationDialog()
            }
        })

        viewModel.userData.observe(viewLifecycleOwner, Observer {user->
            if (user != null) {
                onUserSignedIn(user)
            }
        })

        viewModel.isEmailVerificationSuccessful.observe(viewLifecycleOwner, Observer { status->
            status?.let {
                handleEmailVerificationResponse(it)
            }
        })
    }

    /**
     * When attached, the form gives way to an animated confirmation. When the transition ends, the
     * check mark is selected, and 500 ms later the host activity finishes with RESULT_OK. When
     * detached, only the loading state is hidden.
     */
    private fun onUserSignedIn(user: User) {
        if (isAdded) {
            progressBar.invisible()
            val transition = SuperAutoTransition()
            transition.duration = 300
            transition.doOnEnd(object : Runnable {
                override fun run() {
                    checkmarkSignUp?.isSelected = true
                    checkmarkSignUp?.postDelayed(object : Runnable {
                        override fun run() {
                            // The delayed runnable can fire after the activity started finishing,
                            // so it does nothing in that case.
                            if ((null != activity) && !(activity!!.isFinishing)) {
                                // UseTicketsActivity is started only when the host is the task's
                                // root; otherwise finishing returns to the activity beneath it.
                                if (activity?.isTaskRoot == true) {
                                    startActivity(Intent(activity, UseTicketsActivity::class.java))
                                }
                                finishWithResult(Activity.RESULT_OK)
                            }
                        }

                    }, 500)
                }
            })
            // Cleared before beginDelayedTransition so the name set below counts as a change the
            // transition animates.
            authenticationUserName?.text = ""
            rootLayoutSignUp.clearAnimation()
            TransitionManager.beginDelayedTransition(rootLayoutSignUp, transition)
            when {
                !TextUtils.isEmpty(user.fullName) -> {
                    authenticationUserName?.text = user.fullName
                }
                !TextUtils.isEmpty(user.email) -> {
                    authenticationUserName?.text = user.email
                }
            }

            authenticationLoggedIn?.show()
            authenticationUserName?.show()
            checkmarkSignUp?.show()

            view?.let {
                it.announceForAccessibility(authenticationLoggedIn.text.toString() + " " + authenticationUserName.text)
            }
            // TimeUnit.convert truncates, so 95,800 ms becomes 95 seconds; both values are
            // measured to formSubmitTime.
            val timeToCreateAccount= TimeUnit.SECONDS.convert(formSubmitTime-enterTime,TimeUnit.MILLISECONDS)
            val timeFromFirstOpen= TimeUnit.SECONDS.convert(formSubmitTime-TallatoSDK.SDKUtility.getFirstOpenTimeStamp(),TimeUnit.MILLISECONDS)
            analyticsPlatformAdapter.signUp(timeFromFirstOpen,timeToCreateAccount, "success", "")


        }
        else {
            hideLoadingTransition()
        }
        // Runs whether or not the fragment is still added.
        if(confHelper.isElertSdkEnabled()){
            Util.regUserAndOrgForECUI(activity!!.application)

        }
    }

    /**
     * Shows the result of a resend request: the sent message for true, the problem message for
     * false; OK hides the loading state and logs out.
     */
    private fun handleEmailVerificationResponse(status: Boolean) {
        var body = getString(R.string.msg_verification_email_sent)
        if(!status) {
            body = getString(R.string.msg_problem_sending_verification_email)
        }
        activity?.let {
            MaterialDialog.Builder(it)
                    .title(R.string.resend_verification_email)
                    .positiveText(android.R.string.ok)
                    .content(body)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            hideLoadingTransition()
                            logout()
                        }
                    })
                    .show()
        }
    }

    private fun showEmailVerificationDialog() {
        // Marks the SDK as awaiting logout before the dialog, which cannot be cancelled, so the
        // user must pick OK (logout) or resend.
        TallatoSDK.setAwaitingLogout(context)
        activity?.let {
            MaterialDialog.Builder(it)
                    .title(R.string.APP_NAME)
                    .content(R.string.sign_up_email_verification_required)
                    .positiveText(android.R.string.ok)
                    .negativeText(R.string.resend_verification_email)
                    .cancelable(false)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            dialog.dismiss()
                            logout()
                        }
                    })
                    .onNegative(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            showLoadingTransition(getString(R.string.msg_request_verification_email))
                            // The resend result arrives through isEmailVerificationSuccessful and
                            // handleEmailVerificationResponse, which also ends in logout.
                            viewModel.resendVerificationEmail()
                            dialog.dismiss()
                        }
                    })
                    .show()
        }
    }

    /**
     * Only the button with key "sign_up" reacts. Validation is switched on before isValid so field
     * errors show. An invalid form stops silently, and no connection shows a dialog before any
     * request is made.
     */
    private fun onAdapterButtonClicked(formly: Formly) {
        if ("sign_up" == formly.key) {
            hideKeyboard()
            formlyAdapter.enableValidation()
            if (formlyAdapter.isValid()) {
                if (!isOnline) {
                    connectionErrorDialog()
                    return
                }
                if (confHelper.isSecurityQuestionsEnabled()) {
                    // The security-question path defers signUp until handleSecurityResult gets
                    // RESULT_OK.
                    navigateToSecurityQuestion()
                } else {
                    showLoadingTransition(getString(R.string.sign_up_creating_account))
                    formSubmitTime=System.currentTimeMillis()
                    viewModel.signUp(formlyMap)
                }
            }
        }
    }

    /**
     * Navigates to security questions screen
     */
    private fun navigateToSecurityQuestion() {
        val intent = Intent(activity, SecurityQuestionActivity::class.java)
        intent.putExtra("SECURITY_QUESTIONS_SIGN_UP", true)
        intent.putExtra("title", getString(R.string.sign_up))
        // The request code must match the check in onActivityResult.
        startActivityForResult(intent, AppConstants.SECURITY_QUESTIONS_REQUEST_CODE)
    }

    /**
     * Reached only for ACCOUNT_ACTIVATION_REQUIRED. It logs a "failure" sign-up with the message,
     * timing to now rather than to formSubmitTime, and OK navigates back.
     */
    private fun showErrorDialogOnSignUp(errorMsg: String) {
        context?.let {
            MaterialDialog.Builder(it)
                    .title(R.string.popup_success)
                    .content(errorMsg)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .positiveColor(confHelper.getDataThemeAccentColor())
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            dialog.dismiss()
                            activity?.onBackPressed()
                        }

                    }).show()
            val timeToCreateAccount= TimeUnit.SECONDS.convert(System.currentTimeMillis()-enterTime,TimeUnit.MILLISECONDS)
            val timeFromFirstOpen= TimeUnit.SECONDS.convert(System.currentTimeMillis()-TallatoSDK.SDKUtility.getFirstOpenTimeStamp(),TimeUnit.MILLISECONDS)
            analyticsPlatformAdapter.signUp(timeFromFirstOpen,timeToCreateAccount, "failure", errorMsg)

        }
    }

    /**
     * Hides the form, centres the container, shows the message with the progress bar and hides the
     * action bar, all inside one delayed transition; the message is announced for accessibility
     * 300 ms later.
     */
    private fun showLoadingTransition(message: String) {
        val transition = SuperAutoTransition()
        transition.interpolator = LinearOutSlowInInterpolator()
        TransitionManager.beginDelayedTransition(rootLayoutSignUp, transition)
        recyclerViewSignUp?.let(View::hide)
        listContainerSignUp?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        authenticationUserName?.let(View::show)
        authenticationUserName?.text = message
        progressBar?.let(View::show)
        showActionBar(false)

        Handler().postDelayed(object : Runnable {
            override fun run() {
                view?.announceForAccessibility(message)
            }

        }, 300)
    }

    /**
     * Reverses showLoadingTransition after a 500 ms delay, restoring the form, clearing the
     * message, hiding progress and showing the action bar again.
     */
    private fun hideLoadingTransition() {
        rootLayoutSignUp.clearAnimation()
        Handler().postDelayed(object : Runnable {
            override fun run() {
                recyclerViewSignUp?.let(View::show)
                authenticationUserName?.invisible()
                authenticationUserName?.text = ""
                progressBar?.invisible()
                showActionBar(true)
            }

        }, 500)
    }

    private fun showActionBar(show: Boolean) {
        if (activity != null) {
            (activity as AuthenticationActivity?)?.apply {
                // Does nothing when the host has no support action bar.
                if (supportActionBar != null) {
                    if (show) (activity as AuthenticationActivity?)?.supportActionBar?.show()
                    else (activity as AuthenticationActivity?)?.supportActionBar?.hide()
                }
            }
        }
    }

    
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_notifications)?.isVisible = false
    }

    private fun updateFormlyModel(values: Pair<Formly, String>) {
        formlyMap[values.first.key] = values.second.trim()
    }

    fun finishWithResult(result: Int) {
        // The result is set before finish so the caller receives it.
        activity?.setResult(result)
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored here.
        if (requestCode == AppConstants.SECURITY_QUESTIONS_REQUEST_CODE) {
            handleSecurityResult(resultCode, data)
        }
    }

    /**
     * Without an intent or its extras nothing happens and the form stays visible. RESULT_OK stores
     * the returned questions and submits. Any other result reads a BMError from the same extra key
     * and reports it.
     */
    private fun handleSecurityResult(resultCode: Int, data: Intent?) {
        if (data != null && data.extras != null) {
            var bmError: BMError? = null
            if (resultCode == Activity.RESULT_OK) {
                val extras = data.extras
                viewModel.setSecurityQuestions(extras?.getParcelableArrayList("SECURITY_QUESTIONS_DATA"))
                showLoadingTransition(getString(R.string.sign_up_creating_account))
                formSubmitTime=System.currentTimeMillis()
                viewModel.signUp(formlyMap)
            } else {
                val extras = data.extras
                if (extras != null) {
                    bmError = extras.getParcelable("SECURITY_QUESTIONS_DATA")
                }
                bmError?.let {
                    handleError(it)
                }
            }
        }
    }

    private fun logout() {
        // The SDK logout runs in all cases; the back stack is popped only while the fragment is
        // attached to an activity.
        TallatoSDK.logout(context)
        if (activity != null && isAdded) {
            val fragmentManager = fragmentManager
            fragmentManager?.popBackStack()
        }
    }

    
    override fun setUpColors() {
        super.setUpColors()
        rootLayoutSignUp.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
        checkmarkSignUp.setCheckMarkColor(confHelper.getBackgroundThemeAccentColor())
    }

    
    override fun showAppUpdateDialog() {
        // Only delegates to the base implementation.
        super.showAppUpdateDialog()
    }

    
    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the adapter subscriptions before the adapter is cleaned up, and restores the action
        // bar that a loading transition may have hidden.
        subs.clear()
        showActionBar(true)
        formlyAdapter.cleanUp()
    }

    companion object {
        /**
         * Creates an instance of the fragment
         *
         * @return an instance of the fragment
         */
        @JvmStatic
        fun newInstance(): SignUpFragment {
            // Takes no arguments; the fragment reads all its input from the view model and the
            // security-question result.
            return SignUpFragment()
        }
    }
}

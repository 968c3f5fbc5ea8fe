/*
 * Drives the sign-in screen, where users sign in with email and password or through Google,
 * Facebook or Apple, then see a welcome animation and leave for the next activity. Native
 * credentials come from the binding adapter's sign-in fields, and social sign-in reports back
 * through the SocialSignInCallbacks methods. Both paths end in SignInViewModel.getOauthToken,
 * whose LiveData outputs are observed here to show dialogs, toggle the progress view, log
 * analytics or run the success flow. The fields signInType and socialSignIn are set by the last
 * button tapped and are read later by analytics and sign-out.
 */
package co.tallato.authentication.signin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.AuthenticationActivity
import co.tallato.authentication.forgot_password.ForgotPasswordFragment
import co.tallato.authentication.sign_up.SignUpFragment
import co.tallato.authentication.signin.binding.SignInBindingAdapter
import co.tallato.authentication.signin.binding.SignInBindingConfig
import co.tallato.authentication.signin.socialsignin.SocialSignIn
import co.tallato.authentication.signin.socialsignin.SocialSignInCallbacks
import co.tallato.authentication.signin.socialsignin.SocialSignInConfig
import co.tallato.authentication.signin.socialsignin.SocialSignInFactory
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentSignInBinding
import co.tallato.helpers.RatingAndFeedBackHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.User
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.transition.MoveTransition
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.addFragment
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.setCursorForEditTextInAccessibilityMode
import co.tallato.widgets.util.showMaterialDialog
import kotlinx.android.synthetic.main.fragment_sign_in.*
import kotlinx.android.synthetic.main.fragment_sign_in.view.*
import javax.inject.Inject

/**
 * Acts as its own social sign-in callback, so provider results come back into onSignInSuccess,
 * onSignInCancelled and onSignInError below.
 */
class SignInFragment : BaseMvvmFragment(), SocialSignInCallbacks {
    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }


    /**
     * Screen that opened sign-in, passed to every sign-in analytics event.
     */
    private var originScreen: String? = null
    /**
     * Starts as "native" and is replaced by "google", "facebook" or "apple" when a social button
     * is tapped; the native fields observer sets it back to "native".
     */
    private var signInType: String = "native"
    /**
     * Holds the provider built by the last social button tap; null until one is tapped, so the
     * signOut and activityResult calls do nothing before then.
     */
    private var socialSignIn: SocialSignIn? = null
    private var config: SocialSignInConfig? = null
    private lateinit var binding: FragmentSignInBinding
    private lateinit var signInBindingAdapter: SignInBindingAdapter

    companion object {
        /**
         * The origin is always stored, even when null; onCreate then falls back to "settings".
         */
        fun newInstance(origin: String?) = SignInFragment().apply {
            arguments = Bundle().apply {
                putString("origin", origin)
            }
        }
    }

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var viewModel: SignInViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val signInViewModel = CustomerMobileApp.appComponent.getSignInViewModel()
        // Factory hands out the view model instance provided by the app component
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // The cast is unchecked because create ignores modelClass; it only holds while get
            // asks for SignInViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = signInViewModel as T
        }).get(SignInViewModel::class.java)
        viewModel.logAccessTime()
        // Only an exact true value shows the rating popup, and the flag is cleared straight away,
        // so the popup appears once until it is set again.
        if (CustomerMobileApp.getIsRatingPopUPRequired() == true) {
            activity?.let { activityContext ->
                RatingAndFeedBackHelper(activityContext).showRatingPopUP()
            }
            CustomerMobileApp.isRatingPopUpRequired = false
        }
        // Bundle.getString returns the default for a missing key or a null value, so
        // newInstance(null) gives originScreen "settings".
        originScreen = arguments?.getString("origin", "settings")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, paired with clearLiveData in onPause.
        viewModel.loadNotification()
    }

    override fun onPause() {
        super.onPause()
        viewModel.clearLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // signInBindingAdapter must exist before observeLiveData, which observes its sign-in
        // fields, and config must exist before a social button can be tapped.
        setBindingAdapterData()
        analyticsPlatformAdapter.signInScreenDisplayed()
        setSocialConfig()
        observeLiveData()
        handleViewClick()
        setupAccessibility()
    }

    private fun setBindingAdapterData() {
        signInBindingAdapter = SignInBindingAdapter()
        binding.model = signInBindingAdapter
        binding.config = getSignInBindingConfig()
        // Lets LiveData bound in the layout update the views while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    fun getSignInBindingConfig(): SignInBindingConfig {
        val logoVisible = confHelper.isSignInLogoVisible
        // Any null link in this chain yields a null list, which is passed on unchanged.
        val socialSignInList = CustomerMobileApp.conf?.clients?.customerMobile?.socialSignInList
        return SignInBindingConfig(logoVisible, socialSignInList)
    }

    private fun setSocialConfig() {
        config = SocialSignInConfig()
        // Providers launch from this fragment and report back to its callback methods.
        config?.activity = this
        config?.callback = this
    }

    private fun observeLiveData() {
        viewModel.unreadNotificationLiveData.observe(this, Observer { unreadNotificationCount ->
            (activity as AuthenticationActivity?)?.onUnreadNotificationsCountChanged(unreadNotificationCount)
        })
        viewModel.resendVerificationLiveData.observe(this, Observer { message ->
            context?.let {
                // Tapping OK closes the dialog and logs the user out through the SDK.
                it.showMaterialDialog(title = R.string.resend_verification_email, body = message, positiveButton = android.R.string.ok, positiveAction = { dialog, _ ->
                    dialog.dismiss()
                    TallatoSDK.logout(context)
                })
            }
        })
        viewModel.errorLiveData.observe(this, Observer { error ->
            error?.let {
                handleError(it)
                // On any error, the social provider session is closed so the next tap starts
                // fresh.
                socialSignIn?.signOut()
            }
        })
        viewModel.signInSuccessLiveData.observe(this, Observer { user ->
            analyticsPlatformAdapter.signIn(originScreen, signInType, "success", "")
            onSuccessSignIn(user)
        })
        // OK logs out. The resend button calls resendVerificationEmail, whose message arrives
        // through resendVerificationLiveData above.
        viewModel.emailConfirmationLiveData.observe(this, Observer { _ ->
            context?.showMaterialDialog(title = R.string.sign_in_cant_login, body = R.string.sign_in_email_verification_required,
                    positiveButton = android.R.string.ok, negativeButton = R.string.resend_verification_email,
                    positiveAction = { dialog, _ ->
                        dialog.dismiss()
                        TallatoSDK.logout(context)
                    },
                    negativeAction = { _, _ ->
                        viewModel.resendVerificationEmail()
                    }
            )
        })
        // A false value is ignored, so only a true value shows the dialog.
        viewModel.invalidUserNamePasswordLiveData.observe(this, Observer { isInvalid ->
            if (isInvalid) {
                showInvalidCredentialDialog()
            }
        })
        viewModel.loadingLiveData.observe(this, Observer { loading ->
            if (loading)
                requireView().progressViewSignIn.announceForAccessibility(getString(R.string.loading))
            // True here turns all four sign-in buttons off, so a second request cannot start while
            // one is running.
            makeAllButtonEnableDisable(loading)
            hideKeyboard()
            // Animates the progress view appearing or disappearing inside the root layout.
            TransitionManager.beginDelayedTransition(requireView().signInRootLayout)
            requireView().progressViewSignIn.visibility = if (loading) View.VISIBLE else View.GONE
        })
        signInBindingAdapter.getSignInFields().observe(this, Observer { signInFields ->
            signInType = "native"
            // Native sign-in sends only email and password; the social-only arguments stay null.
            viewModel.getOauthToken(displayName = null, email = signInFields?.email, password = signInFields?.password, signInType = null, accessToken = null)
        })

    }

    private fun handleViewClick() {
        requireView().signUpTextView.setOnClickListener {
            addFragment(context as AppCompatActivity, applyAnimationToFragment(SignUpFragment.newInstance()), R.id.fragment, true)
        }
        requireView().forgotPasswordTextView.setOnClickListener {
            addFragment(context as AppCompatActivity, applyAnimationToFragment(ForgotPasswordFragment.newInstance()), R.id.fragment, true)
        }
        requireView().googleSignInButton.setOnClickListener {
            // Progress shows before the provider flow starts; cancel or error hides it through the
            // callbacks below, and success keeps it until the view model reports a result.
            viewModel.setProgressBarVisibility(true)
            signInType = "google"
            // The factory is keyed by these exact strings: "googleplus", "Facebook" and "AppleId".
            socialSignIn = SocialSignInFactory.build("googleplus")
            socialSignIn?.signIn(config)
        }
        requireView().facebookSignInButton.setOnClickListener {
            viewModel.setProgressBarVisibility(true)
            signInType = "facebook"
            socialSignIn = SocialSignInFactory.build("Facebook")
            socialSignIn?.signIn(config)
        }
        requireView().appleSignInButton.setOnClickListener {
            viewModel.setProgressBarVisibility(true)
            signInType = "apple"
            socialSignIn = SocialSignInFactory.build("AppleId")
            socialSignIn?.signIn(config)
        }
    }

    private fun onSuccessSignIn(user: User?) {
        // The provider session is closed even on success, since the app signs in with its own
        // token from here on.
        socialSignIn?.signOut()
        user?.let {
            hideKeyboard()
            requireView().signInGroup.visibility = View.GONE
            requireView().appLogoSignInImageView.visibility = View.GONE
            requireView().appleSignInButton.visibility = View.GONE
            requireView().googleSignInButton.visibility = View.GONE
            requireView().facebookSignInButton.visibility = View.GONE
            requireView().signInWelcomeBackTextView.visibility = View.VISIBLE
            // Falls back to the email when the user has no full name.
            requireView().signInUserNameTextView.text = it.fullName ?: it.email
            requireView().signInRootLayout.announceForAccessibility("${requireView().signInWelcomeBackTextView.text}  ${requireView().signInUserNameTextView.text}")

            // After 400 ms the name slides down by its own height and is shown when the animation
            // ends, and the check mark replaces the progress view.
            postDelay(400L) {
                TransitionManager.beginDelayedTransition(requireView().signInRootLayout)
                requireView().signInUserNameTextView.animate().translationY(requireView().signInUserNameTextView.height.toFloat()).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        requireView().signInUserNameTextView.visibility = View.VISIBLE
                    }
                })
                requireView().progressViewSignIn.visibility = View.INVISIBLE
                requireView().signInCheckMarkView.visibility = View.VISIBLE
                requireView().signInCheckMarkView.isSelected = true
                // After another 1000 ms the activity is left, but only if it is still present and
                // not finishing.
                postDelay(1000L) {
                    if (activity != null && !activity!!.isFinishing) {
                        // Tracing both checks: task root without deep link starts
                        // UseTicketsActivity and finishes; not root without deep link only sets
                        // RESULT_OK and finishes; not root with deep link starts
                        // UseTicketsActivity and then finishAffinity closes the whole task stack.
                        if (activity!!.isTaskRoot || (activity as AuthenticationActivity)?.deepLinkUrl != null) {
                            val intent = Intent(activity, UseTicketsActivity::class.java)
                            intent.putExtra("deepLinkUrl", (activity as AuthenticationActivity)?.deepLinkUrl)
                            startActivity(intent)
                        }
                        if (activity?.isTaskRoot!! || (activity as AuthenticationActivity)?.deepLinkUrl == null) {
                            (activity as AuthenticationActivity?)?.setResult(RESULT_OK)
                            (activity as AuthenticationActivity?)?.finish()
                        } else {
                            (activity as AuthenticationActivity?)?.finishAffinity()
                        }
                    }
                }
            }
        }

        // Runs on every call, even when user is null and the welcome flow is skipped.
        if (confHelper.isElertSdkEnabled()) {
            Util.regUserAndOrgForECUI(activity?.application!!)
        }
    }

    private fun showInvalidCredentialDialog() {
        // The failure event is logged before any dialog, whether online or not.
        analyticsPlatformAdapter.signIn(originScreen, signInType, "failure", getString(R.string.sign_in_popup_wrong_credentials))

        // When online, the server rejected the credentials; when offline, a connection error is
        // shown instead.
        if (isOnline()) {
            showDefaultErrorDialog(getString(R.string.sign_in_cant_login), getString(R.string.sign_in_popup_wrong_credentials))
        } else {
            connectionErrorDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passed to the active provider first, so its own sign-in screen result can finish the
        // flow.
        socialSignIn?.activityResult(requestCode, resultCode, data, config)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSignInSuccess(accessToken: String?, email: String?, name: String?, signInType: String) {
        // Reuses the native token path with the provider's token and name; password stays null.
        viewModel.getOauthToken(displayName = name, email = email, password = null, signInType = signInType, accessToken = accessToken)
    }

    override fun onSignInCancelled() {
        viewModel.setProgressBarVisibility(false)
    }

    override fun onSignInError(errorCode: String?, errorMessage: String?, signInType: String) {
        viewModel.setProgressBarVisibility(false)
        if (isOnline()) {
            // Provider error details are not shown; the user sees a generic message, or a
            // connection error when offline.
            showDefaultErrorDialog(errorMsg = getString(R.string.something_went_wrong))
        } else {
            connectionErrorDialog()
        }
    }

    private fun setupAccessibility() {
        // Both input fields get the accessibility-mode cursor handling.
        context?.let { context ->
            setCursorForEditTextInAccessibilityMode(context, mutableListOf(requireView().emailSignInTextInputEditText, requireView().passwordSignInTextInputEditText))
        }
    }

    private fun applyAnimationToFragment(fragment: Fragment): Fragment {
        // Transitions are set on the new fragment before addFragment shows it.
        fragment.sharedElementEnterTransition = MoveTransition()
        fragment.enterTransition = Fade()
        fragment.exitTransition = Fade()
        return fragment
    }

    /**
     * The flag is inverted: enable true turns the Apple, Facebook, Google and sign-in buttons off,
     * and false turns them back on.
     */
    private fun makeAllButtonEnableDisable(enable:Boolean){
        requireView().appleSignInButton.isEnabled = !enable
        requireView().facebookSignInButton.isEnabled = !enable
        requireView().googleSignInButton.isEnabled = !enable
        requireView().signInButton.isEnabled = !enable
    }
}

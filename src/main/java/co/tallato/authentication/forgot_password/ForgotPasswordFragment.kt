/*
 * Runs a form-driven forgot-password screen: the view model supplies the form fields for a list
 * through FormlyAdapter, text edits are gathered into a key/value map, and the reset button
 * validates the form before passing that map to the view model. Four view-model LiveData streams,
 * for form data, errors, success and loading, are observed against the view lifecycle. On success,
 * two chained transitions hide the form and show a message and check mark, then an OK button fades
 * in that goes back. Adapter subscriptions live in one CompositeSubscription that is cleared when
 * the view is destroyed.
 */
package co.tallato.authentication.forgot_password

import android.os.Bundle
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
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_forgot_password.*

import rx.subscriptions.CompositeSubscription

class ForgotPasswordFragment : BaseMvvmFragment() {

    /**
     * Field injection fills this first, and onViewCreated then reassigns it to the instance held
     * by the fragment's ViewModelStore, so the observers always use the provider-scoped one.
     */
    @Inject
    lateinit var viewModel: ForgotPasswordViewModel

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Request body for the reset call: each edited field key maps to its trimmed text, plus
     * client_id, and fields never typed into are absent.
     */
    private val formlyMap = mutableMapOf<String, String>()
    private lateinit var formlyAdapter: FormlyAdapter

    /**
     * Cleared rather than unsubscribed in onDestroyView, so the same composite can take new
     * subscriptions if the view is created again.
     */
    private val subs = CompositeSubscription()

    companion object {

        @JvmStatic
        fun newInstance() = ForgotPasswordFragment()
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resumed only by the form observer once the list is laid out, so the enter transition
        // stays held until form data arrives.
        postponeEnterTransition()
        // The cast throws if this fragment is hosted by any other activity.
        with(activity as AuthenticationActivity) {
            supportActionBar?.title = getString(R.string.forgot_password_titile)
            enableOrDisableDrawerHack(true)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val forgotPasswordViewModel = CustomerMobileApp.appComponent.getForgotPasswordViewModel()
        // the factory hands out the view model instance provided by the app component
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = forgotPasswordViewModel as T
        }).get(ForgotPasswordViewModel::class.java)

        formlyAdapter = FormlyAdapter(forgotPasswordList, fragmentManager)

        subs.add(formlyAdapter.buttonClicks().subscribe { onButtonClicked(it) })
        subs.add(formlyAdapter.textChanges().subscribe {
            updateFormlyModel(it)
        })
        //set the material width of the check mark circle
        forgotPasswordCheckmark.setMaterialWidth(Util.dpToPx(2.0))
        forgotPasswordList.adapter = formlyAdapter

        // Requested before the observers are attached, which still works because LiveData hands
        // its latest value to each new observer.
        viewModel.getFormData()
        with(viewModel) {
            formLiveData.observe(viewLifecycleOwner, Observer {
                it?.let {
                    formlyAdapter.setFormlyList(it)
                    // start the postponed enter transition once the list has been laid out
                    forgotPasswordList.post { startPostponedEnterTransition() }
                }
            })
            errorLiveData.observe(viewLifecycleOwner, Observer {
                it?.let {
                    handleError(it)
                    analyticsPlatformAdapter.forgotPassword("failure", it.message)
                }
            })
            isResetPasswordSuccessful.observe(viewLifecycleOwner, Observer {
                // The !! throws if the view model ever posts null here.
                if (it!!) {
                    onResetPasswordSuccess()
                }
            })
            isLoading.observe(viewLifecycleOwner, Observer {
                if (it!!) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })
        }
    }

    private fun onButtonClicked(formly: Formly) {
        hideKeyboard()
        // Only the reset_password key triggers work; any other button just hides the keyboard.
        when (formly.key) {
            "reset_password" -> {
                // Validation is switched on before checking, so invalid fields show their errors
                // on this first press.
                formlyAdapter.enableValidation()
                if (formlyAdapter.isValid()) {
                    if (isOnline) resetPassword() else connectionErrorDialog()
                }
            }
        }
    }

    private fun updateFormlyModel(value: Pair<Formly, String>) {
        // Written again on every text change, with an empty string when the config has no client
        // id.
        formlyMap["client_id"] = confHelper.clientId() ?: ""
        formlyMap[value.first.key] = value.second.trim()
    }

    /**
     * Reset password.
     */
    private fun resetPassword() {
        viewModel.resetPassword(formlyMap)
    }

    /**
     * Shows loading indicator.
     */
    private fun showLoading() {
        hideKeyboard()
        // The adapter finds the button by its form key, so this key must match the one in
        // onButtonClicked.
        formlyAdapter.setLoading("reset_password", true)
    }

    /**
     * Hides loading indicator.
     */
    private fun hideLoading() {
        formlyAdapter.setLoading("reset_password", false)
    }

    /**
     * The first 300 ms transition hides the list and centers its container; when it ends, a second
     * 300 ms transition reveals the success text and check mark, and 400 ms after that ends the
     * check mark is selected and the OK button fades in.
     */
    private fun onResetPasswordSuccess() {
        analyticsPlatformAdapter.forgotPassword("success", "")
        val changeBounds = SuperAutoTransition()
        changeBounds.setDuration(300L)
        changeBounds.interpolator = LinearOutSlowInInterpolator()
        changeBounds.doOnEnd {
            //success transition
            val set = SuperAutoTransition()
            set.setDuration(300L)
            set.doOnEnd {
                forgotPasswordCheckmark.isSelected = true
                forgotPasswordCheckmark.postDelayed({
                    // The delayed callback can run after the fragment is detached, when its views
                    // and activity are gone.
                    if (isAdded) {
                        forgotPasswordButtonOk.visibility = View.VISIBLE
                        forgotPasswordButtonOk.animate().alpha(1F).duration = 300
                        forgotPasswordButtonOk.setOnClickListener {
                            // Skips going back while the activity is already finishing.
                            if (activity?.isFinishing == false)
                                activity?.onBackPressed()
                        }
                    }
                }, 400)
            }
            //event animation
            TransitionManager.beginDelayedTransition(forgotPasswordRootLayout, set)
            view?.announceForAccessibility(forgotPasswordSuccess.text)
            forgotPasswordSuccess.show()
            forgotPasswordCheckmark.show()
        }

        TransitionManager.beginDelayedTransition(forgotPasswordRootLayout, changeBounds)
        forgotPasswordList.hide()
        forgotPasswordListContainer.gravity = Gravity.CENTER
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the adapter streams must be dropped here to stop them
        // reaching views that no longer exist.
        subs.clear()
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_notifications)?.isVisible = false
    }

    override fun showAppUpdateDialog() {
        // Resets the button's loading state so it does not stay spinning behind the update dialog.
        hideLoading()
        super.showAppUpdateDialog()
    }

    override fun setUpColors() {
        // The check mark takes the theme's background accent color from the app configuration.
        forgotPasswordCheckmark.checkMarkColor = confHelper.getBackgroundThemeAccentColor()
    }
}

/*
 * Profile-editing screen. After the view exists, a main-thread coroutine loads the form definition
 * from the view model and gives it to the adapter, and only then starts observing the user
 * profile, whose values are written into the form. Text and dropdown events from the adapter feed
 * `formlyMap`, and the update button sends that map to the view model. A successful save plays a
 * two-step animation and then finishes the host activity. The activity also logs out when the
 * email was edited while the loaded organization required email verification; that case is tracked
 * across callbacks by `user`, `enableEmailVerification` and `emailAddressChanged`.
 */
package co.tallato.authentication.account_management

import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import android.transition.TransitionManager
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.AuthenticationActivity
import co.tallato.authentication.delete_account.DeleteAccountFragment
import co.tallato.authentication.delete_account.InitDeleteAccountFragment
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.interactor.authentication.UpdateUserRequestValues
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.common.api_response_data.UserProfileData
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.User
import co.tallato.widgets.CheckMarkView
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.replaceFragment
import co.tallato.widgets.util.Util
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class AccountManagementFragment : BaseMvvmFragment() {
    companion object {
        const val EXTRA_TAG = "ACCOUNT_MANAGEMENT"
        fun newInstance() = AccountManagementFragment()
    }

    @Inject
    lateinit var accountManagementViewModel: AccountManagementViewModel

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Recomputed on each email text change and read in two places: the update click, which then
     * shows the verification dialog, and the end of the success animation, which then logs out
     * before finishing.
     */
    internal var emailAddressChanged: Boolean = false

    private lateinit var formlyAdapter: FormlyAdapter

    /**
     * Holds the user from the most recent successful profile load, as the baseline for the email
     * comparison. While it is null, any email text counts as changed, because null never equals a
     * string.
     */
    private var user: User? = null

    /**
     * Filled only from text-change and dropdown events, keyed by the form field key, with trimmed
     * values. The whole map is sent on update, so it carries only fields that raised such an
     * event.
     */
    private val formlyMap = mutableMapOf<String, String>()

    /**
     * Nullable, and starts false. It is overwritten only when the organization details carry a
     * non-null flag, and it is read with `== true`, so null behaves like false.
     */
    private var enableEmailVerification: Boolean? = false

    /**
     * A single `val` reused across view recreations. `onDestroyView` calls `clear()`, which
     * unsubscribes everything and leaves the composite usable for the next `onViewCreated`.
     */
    private val subs = CompositeSubscription()

    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Held until `loadFormly` has set the form list and posted to the list view, so the screen
        // does not animate in empty.
        postponeEnterTransition()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item, including ones the host activity added, so this screen shows no menu
        // actions.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_account_management, container, false)
        // The cast throws if the fragment is hosted by any other activity type.
        val activity = this.activity as AuthenticationActivity
        activity.supportActionBar?.title = getString(R.string.settings_your_profile)
        activity.enableOrDisableDrawerHack(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearRecyclerView>(R.id.accountManagementList).layoutManager = LinearLayoutManager(context)
        formlyAdapter = FormlyAdapter(requireView().findViewById(R.id.accountManagementList), fragmentManager)
        subs.add(formlyAdapter.buttonClicks().subscribe { onButtonClicked(it) })
        subs.add(formlyAdapter.textChanges().subscribe { textChange ->
            if (enableEmailVerification == true && textChange.first.key == "email") {
                // Only recomputed for the email field while email verification is required. The trimmed field text is
                // compared with the email from the last loaded profile, and the result decides
                // whether saving shows the verification dialog and logs out afterwards.
                emailAddressChanged = user?.email != textChange.second.trim { it <= ' ' }
            }
            // Runs for every field, including email, whether or not email verification applies.
            updateFormlyModel(textChange)
        })
        subs.add(formlyAdapter.dropdownSelects().subscribe { updateFormlyModel(it) })
        requireView().findViewById<CheckMarkView>(R.id.checkmark).setMaterialWidth(Util.dpToPx(2.0))
        requireView().findViewById<LinearRecyclerView>(R.id.accountManagementList).adapter = formlyAdapter
        // Launched on the main dispatcher, so the adapter and views are touched on the UI thread.
        // The job is kept so `onDestroyView` can cancel it if loading outlives the view.
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            loadFormly()
        }
        requireView().findViewById<CheckMarkView>(R.id.checkmark).checkMarkColor = confHelper.backgroundThemeAccentColor
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        subs.clear()
        super.onDestroyView()
    }

    private fun updateFormlyModel(it: Pair<Formly, String>) {
        val key = it.first.key
        val value = it.second
        // Uses Kotlin's `trim()`, which strips Unicode whitespace. The email comparison strips
        // only characters up to the space character.
        formlyMap[key] = value.trim()
    }

    /**
     * Loads the form fields and starts observing the user profile.
     */
    private suspend fun loadFormly() {
        val formly = accountManagementViewModel.getFormly()
        formlyAdapter.setFormlyList(formly)
        // Posting defers the transition start until after work already queued on the list's
        // message queue, such as the layout triggered by the new list.
        requireView().findViewById<LinearRecyclerView>(R.id.accountManagementList)?.post {
            startPostponedEnterTransition()
        }
        // Tied to the view lifecycle, so updates stop once the view is destroyed and resume on
        // recreation with a new observation.
        accountManagementViewModel.getUser().observe(viewLifecycleOwner) { onGetUserResult(it) }
    }

    /**
     * Function to handle the user data results.
     */
    internal fun onGetUserResult(result: Result<UserProfileData>?) {
        // Every result first clears the spinner on the "update" button. A Loading result then
        // turns it back on, so the button shows loading only while the latest emission is Loading.
        hideLoading()
        result?.let {
            Timber.tag("AccountManagement").d("OnGetUserResult : ${Thread.currentThread().name}")
            when (it) {
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    updateUserDetails(it.data)
                    analyticsPlatformAdapter.profileLoadingCompleted("success", "")
                }
                is Result.Failure -> {
                    // Only the first error is handled and reported. `first()` throws if the
                    // failure carries an empty error list.
                    val error = it.bmError.first()
                    handleError(error)
                    analyticsPlatformAdapter.profileLoadingCompleted("failure", error.message)
                }
            }
        }
    }

    private fun onButtonClicked(formly: Formly) {
        hideKeyboard()
        when (formly.key) {
            "update" -> {
                // Validation is switched on before the check, so field errors become visible. An
                // invalid form stops here with no request and no dialog.
                formlyAdapter.enableValidation()
                if (formlyAdapter.isValid()) {
                    if (isOnline()) {
                        if (emailAddressChanged) {
                            showVerifyEmailDialog()
                        } else {
                            updateUser()
                        }
                    } else {
                        connectionErrorDialog()
                    }
                }
            }
            "delete_account" -> {
                (activity as AuthenticationActivity).replaceFragment(DeleteAccountFragment.newInstance(), R.id.fragment, true)
            }
            "init_delete_account" -> {
                (activity as AuthenticationActivity).replaceFragment(InitDeleteAccountFragment.newInstance(), R.id.fragment, true)
            }
        }
    }

    private fun updateUser() {
        // Each call creates a new request and a new observation, so repeated taps send repeated
        // updates, each with the map's current contents.
        accountManagementViewModel.updateUser(UpdateUserRequestValues(formlyMap)).observe(viewLifecycleOwner) { onUpdateUserResult(it) }
    }

    private fun showLoading() {
        hideKeyboard()
        formlyAdapter.setLoading("update", true)
    }

    private fun hideLoading() {
        formlyAdapter.setLoading("update", false)
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    private fun onUpdateUserResult(result: Result<UserProfileData>?) {
        hideLoading()
        result?.let {
            when (it) {
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    // The profile update is passed on to `Util.userUpdate` only when the
                    // configuration flag is set. A null application or null user is passed through
                    // as is.
                    if (confHelper.isElertSdkEnabled) Util.userUpdate(
                        activity?.application,
                        it.data?.user
                    )
                    updateUserSuccessful()
                    analyticsPlatformAdapter.profileUpdated("success", "")
                }
                is Result.Failure -> {
                    val error = it.bmError.first()
                    handleError(error)
                    analyticsPlatformAdapter.profileUpdated("failure", error.message)
                }
            }
        }
    }

    /**
     * The first transition collapses the form list and centres the container, taking 300 ms. Its
     * end starts a second 300 ms transition that reveals the success text and checkmark. The
     * checkmark is then selected, and the activity is finished 400 ms later, about 1000 ms after
     * saving.
     */
    private fun updateUserSuccessful() {
        val collapseTransition = SuperAutoTransition()
        collapseTransition.duration = 300
        collapseTransition.interpolator = LinearOutSlowInInterpolator()
        collapseTransition.doOnEnd {
            val expandIntoView = SuperAutoTransition()
            expandIntoView.duration = 300
            expandIntoView.doOnEnd {
                requireView().findViewById<CheckMarkView>(R.id.checkmark).isSelected = true
                requireView().findViewById<CheckMarkView>(R.id.checkmark).postDelayed({
                    activity?.let { activity ->
                        if (emailAddressChanged) {
                            TallatoSDK.logout(context)
                        }
                        // Guards against finishing an activity that is already closing, for
                        // example if the user left during the animation.
                        if (!activity.isFinishing) activity.finish()
                    }
                }, 400)
            }
            TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.rootLayout), expandIntoView)
            // The guard skips the announcement when the view is gone, but the `requireView()`
            // calls on the lines after it would still throw in that case.
            view?.let {
                requireView().announceForAccessibility(requireView().findViewById<TextView>(R.id.accountManagementSuccess).text)
            }
            requireView().findViewById<TextView>(R.id.accountManagementSuccess).visibility = View.VISIBLE
            requireView().findViewById<CheckMarkView>(R.id.checkmark).visibility = View.VISIBLE
        }
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.rootLayout), collapseTransition)
        requireView().findViewById<LinearRecyclerView>(R.id.accountManagementList).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.listContainer).gravity = Gravity.CENTER
    }

    private fun showVerifyEmailDialog() {
        // Requires an attached activity, because `activity!!` throws otherwise. The dialog is not
        // cancelable, so it closes only through one of its two buttons.
        MaterialDialog.Builder(activity!!)
            .title(R.string.email_verification_required)
            .positiveText(android.R.string.ok)
            .negativeText(R.string.popup_cancel)
            .content(R.string.msg_email_verification_profile_change)
            .cancelable(false)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                // The profile is saved only after the user confirms. Cancel leaves the edits in
                // the form, and `emailAddressChanged` stays true.
                updateUser()
            }
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun updateUserDetails(userProfileData: UserProfileData?) {
        userProfileData?.let {
            // The verification flag is updated only when the organization details and their flag
            // are both present, so a profile without them keeps the previous value.
            it.organizationDetails?.requiresEmailVerification?.let {
                enableEmailVerification = it
            }
            this.user = it.user
            it.user?.let {
                formlyAdapter.setValue("first_name",it.firstName)
                formlyAdapter.setValue("last_name",it.lastName)
                formlyAdapter.setValue("email",it.email)
                formlyAdapter.setValue("username",it.username)
                formlyAdapter.setValue("phone",it.mobile)
                // The profile has one mobile number, and it fills both the "phone" and "mobile"
                // keys, whichever the form defines.
                formlyAdapter.setValue("mobile",it.mobile)
                // Destructuring follows the address's component order, so the second component is
                // skipped and the fifth fills "postal_code". Any address whose type contains
                // "Shipping" writes the fields, so with several such addresses the last one wins.
                // A null type throws because of `!!`.
                it.addresses?.forEach { (type, _, addressLine1, addressLine2, district, city, state, country) ->
                    if (type!!.contains("Shipping")) {
                        formlyAdapter.setValue("address_line1",addressLine1 ?: "")
                        formlyAdapter.setValue("address_line2",addressLine2 ?: "")
                        formlyAdapter.setValue("postal_code",district ?: "")
                        formlyAdapter.setValue("city",city ?: "")
                        formlyAdapter.setValue("state",state ?: "")
                        formlyAdapter.setValue("country",country ?: "")
                    }
                }
            }
        }
    }
}

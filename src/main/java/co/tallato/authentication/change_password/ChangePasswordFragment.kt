/*
 * Shows a change-password form and submits it, then plays a success animation and closes the host
 * activity. Form definitions come from ChangePasswordViewModel and are rendered by FormlyAdapter.
 * The adapter's text-change stream fills formlyMap with the latest trimmed value per form key. Its
 * button stream triggers validation, an online check and submission. The resulting LiveData drives
 * the loading state, error handling and analytics. On success, two chained transitions hide the
 * list and reveal a checkmark before the activity finishes.
 */
package co.tallato.authentication.change_password

import android.os.Bundle
import android.transition.TransitionManager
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
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.AuthenticationActivity
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.interactor.authentication.ChangePasswordRequestValues
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.widgets.CheckMarkView
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ChangePasswordFragment : BaseMvvmFragment() {
	@Inject
	lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

	@Inject
	lateinit var changePasswordViewModel: ChangePasswordViewModel

	private lateinit var formlyAdapter: FormlyAdapter
	/**
	 * Holds one trimmed entry per form key, overwritten on each edit, and is sent whole as the
	 * request; LinkedHashMap keeps keys in the order first typed.
	 */
	private val formlyMap: MutableMap<String, String> = LinkedHashMap()
	/**
	 * Cleared in onDestroyView so adapter callbacks stop once the view is gone.
	 */
	private val subs: CompositeSubscription = CompositeSubscription()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
		// The enter transition stays paused until loadForms posts startPostponedEnterTransition
		// after the list is populated.
		postponeEnterTransition()
		(activity as AuthenticationActivity?)?.supportActionBar?.apply {
			title = getString(R.string.settings_change_password)
		}
		(activity as AuthenticationActivity).enableOrDisableDrawerHack(true)
		setDefaultErrorTitle(getString(R.string.change_password_failed))
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		// Removing every item leaves this screen with no options menu entries.
		menu.clear()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_change_password, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<LinearRecyclerView>(R.id.changePasswordList)?.layoutManager = LinearLayoutManager(context)
		formlyAdapter = FormlyAdapter(requireView().findViewById(R.id.changePasswordList), fragmentManager)
		// Both streams are subscribed before the adapter is attached and forms loaded, so no early
		// click or edit is missed.
		subs.add(formlyAdapter.buttonClicks()?.subscribe { formly -> onButtonClicked(formly) })
		subs.add(formlyAdapter.textChanges().subscribe { textChange -> updateFormlyModel(textChange) })
		requireView().findViewById<CheckMarkView>(R.id.checkmark)?.setMaterialWidth(Util.dpToPx(2.0))
		requireView().findViewById<LinearRecyclerView>(R.id.changePasswordList)?.adapter = formlyAdapter
		loadForms()
	}

	override fun onDestroyView() {
		subs.clear()
		super.onDestroyView()
	}

	private fun loadForms() {
		val forms: List<Formly> = changePasswordViewModel.getForms()
		formlyAdapter.setFormlyList(forms)
		// post queues the start behind the list's pending layout, so the transition begins once
		// the forms can be drawn.
		requireView().findViewById<LinearRecyclerView>(R.id.changePasswordList)?.post { startPostponedEnterTransition() }
	}

	private fun updateFormlyModel(value: Pair<Formly, String>) {
		formlyMap[value.first.key] = value.second.trim()
	}

	private fun onButtonClicked(formly: Formly) {
		hideKeyboard()
		// Only the "change_password" button submits; any other key just hides the keyboard.
		when (formly.key) {
			"change_password" -> {
				formlyAdapter.enableValidation()
				// An invalid form sends nothing, and an offline device gets the connection dialog
				// instead of a request.
				if (formlyAdapter.isValid()) {
					if (isOnline) {
						changePassword()
					} else {
						connectionErrorDialog()
					}
				}
			}
		}
	}

	private fun changePassword() {
		// Each submit starts a new observation tied to this fragment's lifecycle.
		changePasswordViewModel.changePassword(ChangePasswordRequestValues(formlyMap)).observe(this,  { result ->
			onChangePassword(result)
		})
	}

	private fun onChangePassword(result: Result<Boolean>?) {
		// Loading is cleared for every result and re-enabled only for Result.Loading, so the
		// button always reflects the latest state; a null result just clears it.
		hideLoading()
		when (result) {
			is Result.Loading -> showLoading()
			is Result.Success -> {
				onChangePasswordSuccessful()
				analyticsPlatformAdapter.passwordChanged("success", "")
			}
			is Result.Failure -> {
				// Only the first error is shown and reported, and first() requires the list to be
				// non-empty.
				val bmError: BMError = result.bmError.first()
				handleError(bmError)
				analyticsPlatformAdapter.passwordChanged("failure", bmError.message)
			}

		}
	}

	private fun showLoading() {
		hideKeyboard()
		formlyAdapter.setLoading("change_password", true)
	}

	private fun hideLoading() {
		formlyAdapter.setLoading("change_password", false)
	}

	override fun showAppUpdateDialog() {
		// Stops the button spinner so it isn't left loading behind the update dialog.
		hideLoading()
		super.showAppUpdateDialog()
	}

	override fun onInject() {
		CustomerMobileApp.component.inject(this)
	}

	private fun onChangePasswordSuccessful() {
		hideLoading()
		// The first 300 ms transition animates the list hiding and the container centring. When it
		// ends, a second 300 ms transition reveals the success text and checkmark. The checkmark
		// is then selected and the activity finishes 400 ms later, about one second in total.
		val transition = SuperAutoTransition().apply {
			duration = 300
			interpolator = LinearOutSlowInInterpolator()
			doOnEnd {
				val successTransition = SuperAutoTransition().apply {
					duration = 300
					doOnEnd {
						requireView().findViewById<CheckMarkView>(R.id.checkmark)!!.isSelected = true
						requireView().findViewById<CheckMarkView>(R.id.checkmark)?.postDelayed({
							// The delayed runnable can run after the fragment detaches or the
							// activity starts finishing, so both are checked first.
							if (activity != null && !requireActivity().isFinishing) {
								activity?.finish()
							}
						}, 400)
					}
				}
				TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.root_layout), successTransition)

				// Announces the success message because the visual change alone gives
				// screen-reader users no feedback.
				view?.announceForAccessibility(requireView().findViewById<TextView?>(R.id.changePasswordSuccess)!!.text)
				requireView().findViewById<TextView?>(R.id.changePasswordSuccess)?.visibility = View.VISIBLE
				requireView().findViewById<CheckMarkView?>(R.id.checkmark)?.visibility = View.VISIBLE
			}
		}
		// beginDelayedTransition must come before the visibility and gravity changes below, or
		// they would apply instantly without animating.
		TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.root_layout), transition)
		requireView().findViewById<LinearRecyclerView?>(R.id.changePasswordList)?.visibility = View.GONE
		requireView().findViewById<LinearLayout?>(R.id.changePasswordListContainer)?.gravity = Gravity.CENTER
	}

	companion object {

		fun newInstance(): ChangePasswordFragment {
			return ChangePasswordFragment()
		}
		const val EXTRA_TAG = "CHANGE_PASSWORD"
	}
}

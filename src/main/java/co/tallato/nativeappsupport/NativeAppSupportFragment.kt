/*
 * Shows a support form rendered by FormlyAdapter, keeps each edited field's trimmed text in a
 * key-to-value map, and sends that map through the view model when the submit button is pressed
 * and the form validates. onViewCreated binds the view model, registers the LiveData observers,
 * builds the adapter and subscribes to its click and text streams, then asks for the forms. The
 * observers fill the list, toggle the submit button's loading state, report errors and, after a
 * successful send, play a two-stage transition to a check mark before finishing the activity. The
 * adapter subscriptions live in one CompositeSubscription that is cleared in onDestroyView.
 */
package co.tallato.nativeappsupport

import android.os.Bundle
import android.os.Handler
import android.transition.TransitionManager
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Display
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.sdk.UserInfoDatabaseManager
import co.tallato.widgets.CheckMarkView
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class NativeAppSupportFragment : BaseMvvmFragment() {
    private val subs = CompositeSubscription()
    /**
     * Latest trimmed text for each field key, written only by textChanges; the whole map is what
     * gets submitted.
     */
    private val formlyMap = mutableMapOf<String, String>()
    private lateinit var formlyAdapter: FormlyAdapter

    @Inject
    lateinit var nativeAppSupportViewModel: NativeAppSupportViewModel

    companion object {
        fun newInstance() = NativeAppSupportFragment()
    }
    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_native_app_support, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory hands out the view model provided by the app component
        val appViewModel: ViewModel = CustomerMobileApp.appComponent.getNativeAppSupportViewModel()
        // The factory ignores modelClass and returns the app-component instance, so the provider
        // stores that object in this fragment's ViewModelStore and it replaces the instance
        // injected in onInject.
        nativeAppSupportViewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = appViewModel as T
        }).get(NativeAppSupportViewModel::class.java)
        // The observers use formlyAdapter, which is only assigned below; this works because
        // LiveData delivers values once the lifecycle is started, after onViewCreated has
        // returned.
        observerLiveData()
        requireView().findViewById<LinearRecyclerView>(R.id.appSupportList)?.layoutManager = LinearLayoutManager(context)
        formlyAdapter = FormlyAdapter(requireView().findViewById<LinearRecyclerView>(R.id.appSupportList), fragmentManager)
        subs.add(formlyAdapter
            .buttonClicks()
            ?.subscribe {
                onButtonClicked(it)
            })
        subs.add(formlyAdapter.textChanges()
            .subscribe {
                updateFormlyModel(it)
            })
            requireView().findViewById<CheckMarkView>(R.id.checkMarkAppSupport)?.setMaterialWidth(Util.dpToPx(2.0).toFloat())
        requireView().findViewById<LinearRecyclerView>(R.id.appSupportList)?.adapter = formlyAdapter

        nativeAppSupportViewModel.getForms()
    }
    override fun onDestroyView() {
        // clear() unsubscribes everything but leaves the composite usable, so a recreated view can
        // add new subscriptions to the same field.
        subs.clear()
        super.onDestroyView()
    }
    private fun observerLiveData() {
        observeFormLiveData()
        observeNativeAppSupportMailLiveData()
        observeErrorLiveData()
        observeDisplayLiveData()
    }
    private fun observeFormLiveData() {
        nativeAppSupportViewModel.nativeAppSupportFormsLiveData
            .observe(this, Observer { formlyList ->
                formlyList?.let {
                    formlyAdapter.setFormlyList(it)
                    // Posting waits until the list has laid out its new items before the postponed
                    // enter transition starts.
                    requireView().findViewById<LinearRecyclerView>(R.id.appSupportList)?.post {
                        startPostponedEnterTransition()
                    }
                    // One second after the list is set, emoji input is turned off and the email
                    // field is filled from the stored user; with no stored user the value passed
                    // is null.
                    Handler().postDelayed({
                        formlyAdapter.disableEmojiInput()
                        formlyAdapter.setValue("email_address", UserInfoDatabaseManager.getInstance(
                            context
                        ).userFromDB?.email)
                    }, 1000)
                }
            })
    }
    private fun observeNativeAppSupportMailLiveData() {
        nativeAppSupportViewModel.sentAppSupportMailLiveData
            .observe(this, Observer<Boolean> { sent ->
                sent?.let {
                    onAppSupportEmailSentSuccessfully()
                }
            })
    }
    private fun observeErrorLiveData() {
        nativeAppSupportViewModel.errorLiveData.observe(this, Observer { error ->
            error?.let {
                handleError(it)
            }
        })
    }
    private fun observeDisplayLiveData() {
        nativeAppSupportViewModel.displayLiveData
            .observe(this, Observer { display ->
                when (display) {
                    is Display.EmptyState.Loading -> {
                        hideKeyboard()
                        formlyAdapter.setLoading("app_support_submit", true)
                    }
                    is Display.EmptyState.ShowContent -> {
                        formlyAdapter.setLoading("app_support_submit", false)
                    }
                }
            })
    }
    private fun onButtonClicked(formly: Formly) {
        hideKeyboard()
        // Only the submit key is handled; any other button just hides the keyboard.
        when (formly.key) {
            "app_support_submit" -> {
                // Validation is switched on before the check so field errors become visible; an
                // invalid form sends nothing and the user stays on the form.
                formlyAdapter.enableValidation()
                if (formlyAdapter.isValid()) {
                    if (isOnline()) {
                        nativeAppSupportViewModel.sendAppSupportMail(
                            formlyMap
                        )
                    } else {
                        connectionErrorDialog()
                    }
                }
            }
        }
    }
    private fun onAppSupportEmailSentSuccessfully() {
        // Stage one animates the list being hidden and the container re-centred, because those
        // changes at the end of this method are made after beginDelayedTransition captures the
        // start state. When it ends, stage two reveals the success text and check mark over 300
        // ms. When that ends, the check mark is selected and 2000 ms later the activity is
        // finished if it still exists and is not already finishing.
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.root_layout),
            SuperAutoTransition().apply {
                duration = 300
                interpolator = LinearOutSlowInInterpolator()
                doOnEnd {
                    val successTransition = SuperAutoTransition().apply {
                        duration = 300
                        doOnEnd {
                            requireView().findViewById<CheckMarkView>(R.id.checkMarkAppSupport).isSelected = true
                            requireView().findViewById<CheckMarkView>(R.id.checkMarkAppSupport)?.postDelayed({
                                if(activity!=null){
                                    if(activity?.isFinishing==false){
                                        activity?.finish()
                                    }
                                }

                            }, 2000)


                        }
                    }
                    // The transition name comes from the "title" argument and is null when no such
                    // argument was given.
                    requireView().findViewById<TextView>(R.id.appSupportSuccess).transitionName = arguments?.getString("title")
                    TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.root_layout),
                        successTransition)
                    view?.announceForAccessibility(requireView().findViewById<TextView>(R.id.appSupportSuccess)?.text)
                    requireView().findViewById<TextView>(R.id.appSupportSuccess)?.visibility= View.VISIBLE
                    requireView().findViewById<CheckMarkView>(R.id.checkMarkAppSupport)?.visibility = View.VISIBLE
                }
            })
        requireView().findViewById<LinearRecyclerView>(R.id.appSupportList)?.visibility = android.view.View.GONE
        requireView().findViewById<LinearLayout>(R.id.nativeAppSupportListContainer)?.gravity = android.view.Gravity.CENTER
    }
    private fun updateFormlyModel(it: Pair<Formly, String>) {
        // A later edit of the same key overwrites the earlier value; for example "  hi " is stored
        // as "hi".
        formlyMap[it.first.key] = it.second.trim()
    }
}

/*
 * Shows the user's subscriptions, or the auto-renewals of one fare medium when the launching
 * intent carries a "fare_media_id" extra, and lets the user cancel one of them. onCreate builds
 * the view model and watches connectivity: an available connection triggers a reload and a lost
 * one shows an error. loadSubscriptions moves an EmptyStateLayout through loading, content, empty
 * and error states and puts a fresh adapter over the shared subscriptionList. A cancel tap either
 * opens a confirmation dialog (fare medium mode) or calls unSubscribe directly. On success,
 * unSubscribe removes the item from that same list.
 */
package co.tallato.subscriptions

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.sdk.model.subscriptions.Subscriptions
import co.tallato.use_tickets.UseTicketsAccessibility
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.ConnectivityLiveData
import co.tallato.widgets.util.isOnline

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.StackingBehavior
import com.google.gson.JsonObject

import me.grantland.widget.AutofitHelper

class ListSubscriptionsFragment : BaseMvvmFragment() {

    private lateinit var viewModel: SubscriptionsViewModel
    /**
     * Held in a field so onOffline can dismiss the dialog while it is showing.
     */
    private var materialDialog: MaterialDialog? = null
    /**
     * When non-empty, this switches the wording, the cancel path and the cancel request body to
     * the fare medium mode.
     */
    var fareMediaId: String? = null
    /**
     * The single list instance handed to every adapter; each successful load clears and refills it
     * in place. showDefaultErrorDialog reads its size.
     */
    private var subscriptionList = mutableListOf<Subscriptions>()
    lateinit var subscriptionsAdapter: SubscriptionsAdapter

    private lateinit var connectivityLiveData: ConnectivityLiveData

    override fun onInject() {
        CustomerMobileApp.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_subcriptions, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fareMediaId = activity?.intent?.getStringExtra("fare_media_id")
        // The factory builds only SubscriptionsViewModel, obtained from the app component, and
        // throws IllegalArgumentException for any other class.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass != SubscriptionsViewModel::class.java) {
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
                return CustomerMobileApp.getAppComponent().getSubscriptionsViewModel() as T
            }
        }).get(SubscriptionsViewModel::class.java)

        connectivityLiveData = ConnectivityLiveData(activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Each connectivity value true reloads the list; false shows the connectivity error.
        connectivityLiveData.observe(this, Observer { isAvailable ->
            when (isAvailable!!) {
                true -> loadSubscriptions()
                else -> showError()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** Sets up an adapter with an empty list until the subscriptions are loaded */

        subscriptionsAdapter = SubscriptionsAdapter(confHelper = confHelper, subscriptionList = subscriptionList, cancelButtonText = getCancelButtonText()) {
            // In fare medium mode the tapped subscription first goes through a confirmation
            // dialog; otherwise it is cancelled at once.
            when {
                fareMediaId.isNullOrEmpty().not() -> {
                    showAutoRenewalDialog(it)
                }
                else -> {
                    unSubscribe(it)
                }
            }
        }

        requireView().findViewById<LinearRecyclerView>(R.id.subscriptionsRecyclerView).adapter = subscriptionsAdapter

        // First load; until it succeeds the adapter shows the still-empty subscriptionList.
        loadSubscriptions()

        // Pull-to-refresh runs the same load, and the success or failure handler clears the
        // spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { loadSubscriptions() }
    }

    private fun loadSubscriptions() {
        // Without a fare medium the message is built from popup_getting and the activity's
        // screenTitle plus "...", which requires the host to be a ListSubscriptionsActivity.
        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showLoading(R.drawable.ic_subscription_ticket_filled, when {
            !fareMediaId.isNullOrEmpty() -> getString(R.string.pass_auto_renewals_removing_loading)
            else -> "${getString(R.string.popup_getting)} ${(activity as ListSubscriptionsActivity).screenTitle}"
        } + "...")

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        // Every call observes a new LiveData returned by the view model, with this fragment as
        // owner.
        viewModel.getSubscriptions(fareMediaId = fareMediaId).observe(this, Observer<Result<Data>> { result ->
            when (result) {
                is Result.Success -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    result.data?.let { data ->
                        when {
                            // A null or empty subscriptions list shows the empty state instead of
                            // an empty list.
                            data.subscriptions.isNullOrEmpty() -> showEmpty()
                            else -> {
                                requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()

                                // A new adapter wraps the loaded list, which is copied into the
                                // subscriptionList field.
                                subscriptionList.clear()
                                data.subscriptions?.let { subscriptionList.addAll(it) }
                                // The adapter is replaced rather than notified, but it wraps the
                                // same subscriptionList object, so unSubscribe's later removal
                                // edits this field too.
                                subscriptionsAdapter = SubscriptionsAdapter(confHelper = confHelper,
                                        subscriptionList = subscriptionList,
                                        cancelButtonText = getCancelButtonText()) {
                                    when {
                                        fareMediaId.isNullOrEmpty().not() -> {
                                            showAutoRenewalDialog(it)
                                        }
                                        else -> {
                                            unSubscribe(it)
                                        }
                                    }
                                }

                                requireView().findViewById<LinearRecyclerView>(R.id.subscriptionsRecyclerView).adapter = subscriptionsAdapter
                            }
                        }
                    }
                }

                is Result.Failure -> {
                    // A failure while offline shows the connectivity error; while online only the
                    // first entry of bmError is passed to handleError.
                    when (context?.isOnline()!!) {
                        false -> showError()
                        else -> handleError(result.bmError[0])
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                }
            }
        })
    }

    /**
     * Nothing is sent while offline. Otherwise a loader is shown and a JSON body is posted to
     * cancel the subscription identified by subscriptionUuid.
     */
    private fun unSubscribe(subscriptions: Subscriptions) {
        when (context?.isOnline()!!) {
            false -> showError()
            else -> {
                val loaderMessage = "${when {
                    fareMediaId.isNullOrEmpty() -> getString(R.string.subscription_unsubscribing)
                    else -> getString(R.string.pass_auto_renewals_removing_loading)
                }}..."

                requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showLoading(R.drawable.ic_subscription_ticket_filled, loaderMessage)

                val body = JsonObject()
                // The body always carries create_subscription false and adds faremedia_id only in
                // fare medium mode.
                body.addProperty("create_subscription", false)
                if (!fareMediaId.isNullOrEmpty()) {
                    body.addProperty("faremedia_id", fareMediaId)
                }

                // On success the item is removed from the adapter's list and the view is redrawn.
                // One or more remaining items keep the content shown. For example, removing the
                // last of one item leaves size 0, which leads to showEmpty.
                viewModel.cancelSubscriptions(subscriptions.subscriptionUuid, body).observe(this, Observer {
                    when (it) {
                        is Result.Success -> {
                            (subscriptionsAdapter.subscriptionList as MutableList).remove(subscriptions)
                            subscriptionsAdapter.notifyDataSetChanged()
                            when (subscriptionsAdapter.subscriptionList.size) {
                                in 1..Int.MAX_VALUE -> requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()
                                else -> showEmpty()
                            }
                        }
                        is Result.Failure -> handleError(it.bmError[0])
                    }
                })
            }
        }
    }

    /**
     * The empty message uses the subscriptions wording without a fare medium. Otherwise it uses
     * the fare or the generic auto-renewal wording, depending on confHelper.useWordingFare.
     */
    private fun showEmpty() {
        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showEmpty(
                R.drawable.ic_subscription_ticket_filled, when {
            fareMediaId.isNullOrEmpty() -> R.string.subscriptions_popup_no_data
            else -> when (confHelper.useWordingFare) {
                true -> R.string.pass_auto_renewals_no_data_fare
                else -> R.string.pass_auto_renewals_no_data
            }
        })
        // Focus is moved to the empty layout for accessibility after a delay.
        setAccessibilityForEmptyView()
    }

    /**
     * Only fare medium mode offers a retry button, which reruns loadSubscriptions; the other mode
     * shows the error without an action.
     */
    private fun showError() {
        when {
            fareMediaId.isNullOrEmpty().not() ->
                requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(
                        R.drawable.error_material,
                        R.string.network_connectivity_error,
                        R.string.network_connectivity_error_message,
                        R.string.autoload_retry) { loadSubscriptions() }
            else
            -> requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(
                    R.drawable.error_material,
                    R.string.network_connectivity_error,
                    R.string.network_connectivity_error_message)
        }
    }

    private fun setAccessibilityForEmptyView() {
        // After 5000 ms the layout is looked up again through the fragment's current view. If the
        // activity or view is gone by then, the safe calls skip the focus change and the
        // TYPE_VIEW_FOCUSED event.
        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.postDelayed({
            activity?.run {
                view?.findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.isFocusable = true
                view?.findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }, 5000)
    }


    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity: Boolean) {
        // The caller's finishActivity flag is ignored. The activity finishes with the error dialog
        // only when no subscriptions are loaded, so a populated list stays on screen.
        super.showDefaultErrorDialog(title, errorMsg, finishActivity = subscriptionList.size == 0)
    }

    private fun getCancelButtonText(): String {
        return when {
            // Fare medium mode labels the button with the uppercased remove text; otherwise it
            // uses the unsubscribe text.
            fareMediaId.isNullOrEmpty().not() -> getString(R.string.shopping_cart_remove).toUpperCase()
            else -> getString(R.string.subscription_unsubscribe)
        }
    }

    private fun showAutoRenewalDialog(subscriptions: Subscriptions) {
        // The confirm dialog uses stacked buttons and the theme accent colour. Its content text
        // follows confHelper.useWordingFare.
        materialDialog = MaterialDialog.Builder(requireActivity())
                .title(R.string.pass_auto_renewals_cancel_popup_title)
                .stackingBehavior(StackingBehavior.ALWAYS)
                .content(
                        when (confHelper.useWordingFare) {
                            true -> R.string.pass_auto_renewals_cancel_popup_content_fare
                            else -> R.string.pass_auto_renewals_cancel_popup_content
                        })
                .positiveText(getString(R.string.pass_auto_renewals_cancel_popup_button))
                .negativeText(getString(R.string.popup_cancel).toUpperCase())
                .positiveColor(confHelper.dataThemeAccentColor)
                .negativeColor(confHelper.dataThemeAccentColor)

                .callback(object : MaterialDialog.ButtonCallback() {
                    override fun onPositive(dialog: MaterialDialog) {
                        super.onPositive(dialog)
                        // Confirming cancels through the same unSubscribe path used outside fare
                        // medium mode.
                        unSubscribe(subscriptions)
                    }

                    override fun onNegative(dialog: MaterialDialog) {
                        super.onNegative(dialog)
                        dialog.dismiss()
                    }
                }).build()

        // AutofitHelper shrinks the positive button text to fit. Any exception it throws is caught
        // so the dialog still shows.
        try {
            AutofitHelper.create(materialDialog!!.getActionButton(DialogAction.POSITIVE) as TextView)
        } catch (e: Exception) {
            e.stackTrace
        }
        materialDialog?.show()

        // The content is announced for accessibility only after show, when contentView exists.
        materialDialog?.contentView?.let {
            UseTicketsAccessibility.announceAccessibilityWithoutDoubleTapHint(it)
        }
    }

    override fun onOffline() {
        super.onOffline()
        // Losing connectivity closes an open confirmation dialog, so no cancel can be confirmed
        // while offline.
        if (materialDialog != null && materialDialog!!.isShowing) {
            materialDialog!!.dismiss()
        }
    }
}

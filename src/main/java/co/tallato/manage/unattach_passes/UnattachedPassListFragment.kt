/*
 * Shows the user's unattached passes, lets them select several, and sends the selection to
 * `attachPassCallback` along with the rider types those passes share. The view model supplies the
 * pass list through `unAttachPassLiveData` and the refresh, loading and empty states through
 * `displayLiveData`. Taps on adapter items add passes to or remove them from `passesToAttach`.
 * That list also drives the display button's visibility, label and spoken description. A new pass
 * list from the view model resets the selection and hides the button. `listViewModel` and
 * `useTicketsAdapter` are assigned in `onViewCreated`, so every other callback depends on that
 * having run first.
 */
package co.tallato.manage.unattach_passes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Display
import co.tallato.sdk.Pass
import co.tallato.sdk.RiderType
import co.tallato.use_tickets.ActionButtonDelegate
import co.tallato.use_tickets.EmptyStringDelegate
import co.tallato.use_tickets.PassType
import co.tallato.use_tickets.UseTicketsUIComponent
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnattachedPassListFragment : BaseMvvmFragment(), UseTicketsAdapterNew.ClickListener {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    /**
     * Stays null unless set from outside; while it is null, tapping the display button finds the
     * common rider types but goes no further.
     */
    var attachPassCallback: AttachPassCallBackListener? = null
    private val useTicketsUIComponent = UseTicketsUIComponent()
    /**
     * Time of the last accepted item tap in epoch milliseconds, used by `onClick` to ignore taps
     * that arrive 10 ms or less apart.
     */
    private var previousClick: Long = 0L
    /**
     * Selected passes in tap order, each held at most once; it is emptied when a new pass list
     * arrives and in `onDestroy`.
     */
    private val passesToAttach: MutableList<Pass> = ArrayList()
    /**
     * Assigned in `onViewCreated`, so `onOnline` and `onOffline` rely on being called only after
     * that.
     */
    private lateinit var listViewModel: UnAttachedPassListViewModel
    private lateinit var useTicketsAdapter: UseTicketsAdapterNew

    override fun onInject() =
        CustomerMobileApp.component.inject(this)

    override fun onOnline() {
        listViewModel.isOnline = true
    }

    override fun onOffline() {
        listViewModel.isOnline = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(context).inflate(R.layout.fragment_unattach_passes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory below returns this injected instance whatever class is asked for. The
        // provider keeps it for this fragment, so a later `get` returns the stored model instead
        // of calling the factory again.
        val unAttachedPassListViewModel = CustomerMobileApp.appComponent.getUnAttachedPassListViewModel()
        // Factory that hands out the injected view model instance
        listViewModel = ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    unAttachedPassListViewModel as T
            }
        ).get(UnAttachedPassListViewModel::class.java)
        // The pass observer uses `useTicketsAdapter`, which is assigned further down. `LiveData`
        // delivers to `viewLifecycleOwner` only once that owner is started, and that happens after
        // `onViewCreated` returns.
        observerLiveData()

        listViewModel.loadPasses()

        requireView().findViewById<BmSwipeRefreshLayout>(R.id.swipeRefreshLayoutUnAttachPass).setOnRefreshListener {
            listViewModel.onSwipeRefresh()
        }

        // The adapter shows its items as unattached passes and reports taps to this fragment
        // through `onClick`.
        useTicketsAdapter =
            UseTicketsAdapterNew(requireActivity()).also {
                it.setPassType(PassType.UNATTACHED)
                requireView().findViewById<LinearRecyclerView>(R.id.unAttachedPassRecyclerView).adapter = it
                it.setClickListener(this)
            }
        useTicketsUIComponent.initialiseAdapterAndAttachToRecycler(
            LinearLayoutManager(requireActivity()),
            requireView().findViewById<LinearRecyclerView>(R.id.unAttachedPassRecyclerView),
            useTicketsAdapter,
            PassType.EXPIRED,
            this
        )
        // Logged each time the view is created, so recreating the view logs the screen again.
        analyticsPlatformAdapter.unAttachedPassScreenDisplayed()

        // Passes without rider types take no part in the intersection, but they are still sent in
        // `passesToAttach`. If nothing is selected, neither branch runs and the tap does nothing.
        requireView().findViewById<Button>(R.id.displayButton).setOnClickListener {
            val passesWithoutRiderType = ArrayList<Pass>()
            val passesWithRiderType = ArrayList<Pass>()
            passesToAttach.forEach {
                if (it.riderTypes.isNullOrEmpty()) {
                    passesWithoutRiderType.add(it)
                } else {
                    passesWithRiderType.add(it)
                }
            }

            // Example: A has {Adult, Senior}, B has {Adult} and C has {Senior}. A∩B is {Adult},
            // but {Adult}∩C is empty, so the mismatch error is shown and no callback is made.
            if (passesWithRiderType.isNotEmpty()) {
                // With one typed pass, its own rider types count as the common set without any
                // intersection.
                if (passesWithRiderType.size == 1) {
                    moveToTheNextScreen(passesWithRiderType[0].riderTypes)
                } else if (passesWithRiderType.size >= 2) {
                    val firstRiderTypes: List<RiderType> = passesWithRiderType[0].riderTypes
                    val secondRiderTypes: List<RiderType> = passesWithRiderType[1].riderTypes
                    // `intersect` returns a `Set` that keeps the order of the first list and
                    // compares elements with `RiderType` equality.
                    val first = firstRiderTypes.intersect(secondRiderTypes)
                    if (first.isEmpty()) {
                        val errorMessageTitle = getString(R.string.attach_passes_dialog_title_invalid_selection)
                        val errorMessage = getString(R.string.attach_passes_dialog_error_rider_type_mismatch)
                        showErrorMessage(errorMessageTitle, errorMessage)
                        return@setOnClickListener
                    }
                    // Every further pass narrows the running intersection. This error has no
                    // title, unlike the two-pass mismatch above.
                    if (passesWithRiderType.size >= 3) {
                        var common = first
                        for (i in 2 until passesWithRiderType.size) {
                            val nextRiderTypes: List<RiderType> = passesWithRiderType[i].riderTypes
                            common = common.intersect(nextRiderTypes)
                            if (common.isEmpty()) {
                                val errorMessage = getString(R.string.attach_passes_dialog_error_rider_type_mismatch)
                                showErrorMessage(errorMessage = errorMessage)
                                return@setOnClickListener
                            }
                        }
                        moveToTheNextScreen(common.toMutableList())
                    } else {
                        moveToTheNextScreen(first.toMutableList())
                    }
                }
            } else if (passesWithoutRiderType.isNotEmpty()) {
                // When every selected pass lacks rider types, the callback gets an empty
                // rider-type list.
                moveToTheNextScreen(ArrayList())
            }
        }
    }

    private fun moveToTheNextScreen(commonRiderTypeList: List<RiderType>) {
        // Hands over the fragment's own `passesToAttach` list, which `hideDisplayButton` and
        // `onDestroy` later clear.
        attachPassCallback?.onPassesSelected(passesToAttach, commonRiderTypeList)
    }

    private fun showErrorMessage(
        errorMessageTitle: String? = null,
        errorMessage: String
    ) {
        showDefaultErrorDialog(errorMessageTitle, errorMessage)
    }

    private fun observerLiveData() {
        observeDisplayLiveData()
        observeUnAttachPassLiveData()
    }

    private fun observeUnAttachPassLiveData() {
        // Each new list clears the `selected` flag on every pass, replaces the adapter contents,
        // then drops the old selection and hides the button. This keeps `passesToAttach` and the
        // item overlays in step.
        listViewModel.unAttachPassLiveData.observe(viewLifecycleOwner, {
            useTicketsAdapter.setPassType(PassType.UNATTACHED)
            it?.forEach { pass -> pass.selected = false }
            useTicketsAdapter.setPassesAndNotify(it)
            hideDisplayButton()
        })
    }

    private fun hideDisplayButton() {
        passesToAttach.clear()
        // The hide runs in a coroutine after a 1 ms delay rather than at once, so it happens after
        // the current main-thread work.
        lifecycleScope.launch {
            delay(1)
            requireView().findViewById<Button>(R.id.displayButton).visibility = View.GONE
        }
    }

    private fun observeDisplayLiveData() =
        listViewModel.displayLiveData.observe(viewLifecycleOwner, {
            when (it) {
                is Display.SwipeRefreshLayout -> {
                    requireView().findViewById<BmSwipeRefreshLayout>(R.id.swipeRefreshLayoutUnAttachPass)
                        ?.isRefreshing = it.isRefreshing
                }
                is Display.EmptyState.Error -> {
                    // A null `errorTextContent` skips the error view entirely; otherwise the
                    // converted value is passed as the error text.
                    it.errorTextContent?.toInt()?.let { errorTextContent ->
                        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayoutUnAttachedPasses)
                            .showError(
                                it.errorImageDrawable,
                                it.errorTextTitle, errorTextContent,
                                it.errorButtonText,
                                it.retryListener
                            )
                    }
                }
                is Display.EmptyState.ShowContent ->
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayoutUnAttachedPasses).showContent()

                is Display.EmptyState.Loading ->
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayoutUnAttachedPasses)
                        .showLoading(it.drawable, it.title)

                is Display.EmptyState.ShowNoData ->
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayoutUnAttachedPasses).showError(
                        it.drawable,
                        R.string.attach_passes_no_passes,
                        ""
                    )
            }
        })

    private fun removeOrAddPassFromOrToList(pass: Pass?) {
        // Toggles membership by `Pass` equality, so a second tap on an equal pass removes it and
        // the list never holds duplicates.
        pass?.let {
            if (!passesToAttach.contains(it)) {
                passesToAttach.add(it)
            } else {
                passesToAttach.remove(it)
            }
        }
    }

    private fun selectUnselectPass(
        pass: Pass?,
        selectedOverlay: LinearLayout?
    ) {
        // When either argument is null, neither the flag nor the overlay changes.
        if (pass != null && selectedOverlay != null) {
            pass.selected = !pass.selected
            if (pass.selected) {
                selectedOverlay.visibility = View.VISIBLE
            } else {
                selectedOverlay.visibility = View.GONE
            }
        }
    }

    override fun onClick(pass: Pass?, selectedOverlay: LinearLayout?, noOfPasses: Int) {
        // Flow for each tap: debounce, toggle the pass in the list, flip its overlay, then update
        // the button. If the button is visible and the selection is now empty, it fades out. If it
        // is visible and passes remain, its label becomes, for example, "Attach (3)". If it is
        // hidden and `noOfPasses` is positive, it bounces in.
        val currentTime: Long = Calendar.getInstance().timeInMillis
        if (currentTime - previousClick > 10) {
            previousClick = currentTime
            removeOrAddPassFromOrToList(pass)
            selectUnselectPass(pass, selectedOverlay)
            if (requireView().findViewById<Button>(R.id.displayButton).visibility == View.VISIBLE) {
                if (passesToAttach.isEmpty()) {
                    fadeOutButton()
                } else {
                    requireView().findViewById<Button>(R.id.displayButton).text =
                        "${getString(R.string.attach_passes_attach)} (${passesToAttach.size})"
                    announceNoOfTicketsSelectedAccessibility()
                }
            } else if (noOfPasses > 0) {
                fadeInButtonWithBounce()
            }
        }
    }

    private fun announceNoOfTicketsSelectedAccessibility() {
        // An empty delegate is set before focusing and then clearing focus on the button, and the
        // counted description is set afterwards. Focus therefore moves without the old label being
        // read.
        ViewCompat.setAccessibilityDelegate(requireView().findViewById(R.id.displayButton), EmptyStringDelegate())
        requireView().findViewById<Button>(R.id.displayButton)
            .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        requireView().findViewById<Button>(R.id.displayButton)
            .performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)

        // The word "tickets" is used for two or more passes and "ticket" for one or none.
        if (passesToAttach.size > 1) {
            ViewCompat.setAccessibilityDelegate(
                requireView().findViewById(R.id.displayButton),
                ActionButtonDelegate(
                    "${getString(R.string.attach_passes_attach)} ${passesToAttach.size} tickets"
                )
            )
        } else {
            ViewCompat.setAccessibilityDelegate(
                requireView().findViewById(R.id.displayButton),
                ActionButtonDelegate(
                    "${getString(R.string.attach_passes_attach)} ${passesToAttach.size} ticket"
                )
            )
        }
    }

    private fun fadeOutButton() {
        val animationFadeOut: Animation =
            AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_out)
        // The animation does not change visibility itself, so the button is set to `GONE` only
        // once the fade ends.
        animationFadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                requireView().findViewById<Button>(R.id.displayButton).visibility = View.GONE
            }
        })
        requireView().findViewById<Button>(R.id.displayButton).startAnimation(animationFadeOut)
    }

    private fun fadeInButtonWithBounce() {
        // The button is made visible before the bounce starts, because a view that is `GONE` is
        // not drawn and the animation would not be seen.
        requireView().findViewById<Button>(R.id.displayButton).visibility = View.VISIBLE
        val animationBounce: Animation =
            AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
        val interpolator = BounceInterpolator()
        animationBounce.interpolator = interpolator
        requireView().findViewById<Button>(R.id.displayButton).startAnimation(animationBounce)
        requireView().findViewById<Button>(R.id.displayButton).text =
            getString(R.string.attach_passes_attach) + " (${passesToAttach.size})"
        announceNoOfTicketsSelectedAccessibility()
    }

    /**
     * These adapter callbacks do nothing on this screen.
     */
    override fun onMoreDotsClick(pass: Pass?) {
    }

    override fun onLoadMoreClick() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Emptied here as well, so a destroyed fragment keeps no selected passes.
        passesToAttach.clear()
    }
}

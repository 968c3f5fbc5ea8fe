/*
 * Lets the user pick an institution against which a fare medium is checked for pass eligibility,
 * and shows every outcome inside one empty-state layout. The view model comes from the app
 * component through a factory. The fare medium is read from the host activity's intent, and
 * institutions are requested page by page as the list is scrolled to its end. LiveData observers
 * turn the loading states, pages, errors and verification results into screens. The scroll
 * listener and the observers share pageIndex, isLoading and finalPageLoaded. Every exit goes
 * through setResultAndClose, which hands the fare medium id back to the calling activity.
 */
package co.tallato.manage.upass

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentUpassBinding
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.manage.Institution
import co.tallato.sdk.TallatoSDK
import co.tallato.widgets.emptystateview.State

import java.util.ArrayList

/**
 * Implements SelectionListener so that the adapter can report a tapped row back to the fragment.
 */
class UPassValidationFragment : BaseMvvmFragment(), SelectionListener<Institution> {

    private lateinit var binding: FragmentUpassBinding

    private lateinit var viewModel: UPassValidationViewModel

    private lateinit var adapter: InstitutionSelectionAdapter

    /**
     * Zero-based index of the page requested most recently; it is incremented before each
     * scroll-triggered request, so the first extra request asks for page 1.
     */
    private var pageIndex = 0
    /**
     * Set to true by the LOADING_INSTITUTION state and cleared when a page arrives, so the scroll
     * listener cannot request the same page twice.
     */
    private var isLoading = false
    /**
     * Set once a later page comes back empty; after that, scrolling requests nothing more.
     */
    private var finalPageLoaded = false
    /**
     * Both ids are assigned in onViewCreated and fall back to "" when the intent has no fare
     * medium; the uuid goes to eligibility checks and the id goes into the result intent.
     */
    private lateinit var fareMediaUuid: String
    private lateinit var fareMediaId: String

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uPassValidationViewModel: ViewModel = CustomerMobileApp.appComponent.getUPassValidationViewModel()
        // Hands out the instance provided by the app component
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = uPassValidationViewModel as T
        }
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(UPassValidationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fare medium comes from the host activity's intent under "fare_media", not from
        // fragment arguments.
        val fareMedia = activity?.intent?.getParcelableExtra<FareMedium>("fare_media")
        fareMediaUuid = fareMedia?.uuid ?: ""
        fareMediaId = fareMedia?.fareMediumId ?: ""

        // With no fare medium id, only the error screen is shown: the early return skips the
        // adapter, the observers and the first request.
        if (fareMediaId.isEmpty()) {
            showDefaultErrorDialog(
                getString(R.string.popup_error),
                getString(R.string.something_went_wrong)
            )
            return
        }

        adapter = InstitutionSelectionAdapter(this)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Runs on every scroll; a page is requested only when the last visible position equals
            // the adapter's last index. For example, with 20 rows, seeing position 19 requests the
            // next page.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager: LinearLayoutManager? =
                    recyclerView.layoutManager as LinearLayoutManager?
                val lastItem = layoutManager?.findLastVisibleItemPosition()
                val current = adapter.itemCount - 1
                if (lastItem == current) {
                    if (!isLoading && !finalPageLoaded) {
                        pageIndex++
                        viewModel.getInstitutionList(pageIndex)
                    }
                }
            }
        })

        // The observers are registered before page 0 is requested.
        initObservers()
        viewModel.getInstitutionList(pageIndex)
    }

    /**
     * A tapped row starts the eligibility check for that institution and this fare medium's uuid.
     */
    override fun optionSelected(selection: Institution) {
        val institutionId = selection.institutionId
        viewModel.verifyEligibility(institutionId, fareMediaUuid)
    }

    private fun initObservers() {

        viewModel.displayState.observe(viewLifecycleOwner, Observer { displayState ->
            when (displayState) {
                // The first page replaces the screen with a full loading view; later pages only
                // show the horizontal progress bar, so rows already loaded stay visible.
                UPassValidationViewModel.DisplayState.LOADING_INSTITUTION -> {
                    isLoading = true
                    if (pageIndex == 0) {
                        binding.emptyStateLayout.showLoading(emptyImageDrawable = R.drawable.box_material, emptyTextTitle = getString(R.string.loading)
                        )
                    } else {
                        binding.emptyStateLayout.findViewById<ProgressBar>(R.id.horizontalProgressBar).visibility =
                            View.VISIBLE
                    }
                }

                // The eligibility check always covers the screen with the loading view, whichever
                // page is showing.
                UPassValidationViewModel.DisplayState.VERIFYING_ELIGIBILITY -> binding.emptyStateLayout.showLoading(emptyImageDrawable = R.drawable.box_material, emptyTextTitle = getString(R.string.loading)
                )

                else -> {
                    // Do nothing
                }
            }
        })

        // Null errors are ignored; every other error is mapped to a screen by handleUPassError.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { bmError ->
                handleUPassError(bmError)
            }
        })

        viewModel.institutionList.observe(viewLifecycleOwner, Observer { institutionList ->
            if (institutionList == null) {
                showDefaultErrorDialog(null, null)
                return@Observer
            }
            // Clearing isLoading here allows the scroll listener to ask for the next page.
            isLoading = false
            binding.emptyStateLayout.findViewById<ProgressBar>(R.id.horizontalProgressBar).visibility =
                View.GONE
            when (institutionList.size) {
                // An empty first page means the user has no institution to choose; the third
                // argument is false so the error is shown without the dialog being asked to finish
                // the activity.
                0 -> {
                    if (pageIndex == 0) {
                        showDefaultErrorDialog(
                            getString(R.string.popup_error),
                            getString(R.string.upass_no_associated_institution_found),
                            false
                        )
                    } else {
//                        A later page came back empty, so no more data is present
                        finalPageLoaded = true
                    }
                }

                // A single institution on page 0 skips the list and goes straight to verification;
                // on a later page it is simply appended.
                1 -> {
//                    If the first page holds a single institution,
//                    verify eligibility automatically
                    if (pageIndex == 0) {
                        viewModel.verifyEligibility(
                            institutionList.first().institutionId,
                            fareMediaUuid
                        ) ?: showDefaultErrorDialog(null, null)
                    } else {
                        adapter.addAll(institutionList)
                    }
                }

                else -> {
                    // Several institutions are appended and the content view is shown; a later
                    // one-item page is appended without this call, since the content view is
                    // already showing.
                    adapter.addAll(institutionList)
                    binding.emptyStateLayout.showContent(listOf(org.sdmts.pronto.R.id.horizontalProgressBar))
                }
            }
        })

        // A non-null status shows the success screen, whose Done button closes with RESULT_OK; a
        // null status shows the generic error.
        viewModel.verificationStatus.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.emptyStateLayout.show(
                    drawable = R.drawable.check_material,
                    title = getString(R.string.upass_validation_success_title),
                    message = getString(R.string.upass_validation_success_message),
                    positiveButtonText = getString(R.string.autoload_done),
                    positiveActionListener = { setResultAndClose(Activity.RESULT_OK) }
                )
            } else {
                showDefaultErrorDialog(null, null)
            }
        })
    }

    /**
     * Draws errors in the empty-state layout rather than a popup, using default texts for a null
     * title or message; OK closes with RESULT_CANCELED.
     */
    override fun showDefaultErrorDialog(
        title: String?,
        errorMsg: String?,
        finishActivity: Boolean
    ) {
        binding.emptyStateLayout.show(
            state = State.ERROR,
            drawable = R.drawable.error_material,
            title = title ?: getString(R.string.popup_error),
            message = errorMsg ?: getString(R.string.v3_unexpected_error),
            positiveButtonText = getString(R.string.ok),
            positiveActionListener = { setResultAndClose() }
        )
    }

    /**
     * Defaults to RESULT_CANCELED and always puts fareMediaId under "fareMediumIdToFocus" in the
     * result intent; nothing happens if the fragment has no activity.
     */
    internal fun setResultAndClose(resultCode: Int = Activity.RESULT_CANCELED) {
        activity?.apply {
            setResult(resultCode, Intent().apply {
                putExtra("fareMediumIdToFocus", fareMediaId)
            })
            finish()
        }
    }

    private fun handleUPassError(bmError: BMError) {
        // Not-eligible and linked-to-another-card errors show a failure screen and close
        // cancelled; code 7 shows the check-mark screen and closes with RESULT_OK like a success;
        // any other code goes to the base handleError.
        when (bmError.code) {
            TallatoSDK.ResponseCode.ERROR_CODE_UPASS_NOT_ELIGIBLE -> {
                binding.emptyStateLayout.show(
                    drawable = R.drawable.error_material,
                    title = getString(R.string.upass_validation_unsuccessful_title),
                    message = getString(R.string.upass_validation_not_eligible_message),
                    positiveButtonText = getString(R.string.ok),
                    positiveActionListener = { setResultAndClose() }
                )
            }

            TallatoSDK.ResponseCode.ERROR_CODE_UPASS_LINKED_ANOTHER_CARD -> {
                binding.emptyStateLayout.show(
                    drawable = R.drawable.error_material,
                    title = getString(R.string.upass_validation_error_title),
                    message = bmError.message ?: "",
                    positiveButtonText = getString(R.string.ok),
                    positiveActionListener = { setResultAndClose() }
                )
            }

            7 -> {
                binding.emptyStateLayout.show(
                    drawable = R.drawable.check_material,
                    title = getString(R.string.upass_account_already_linked_title),
                    message = bmError.message ?: "",
                    positiveButtonText = getString(R.string.autoload_done),
                    positiveActionListener = { setResultAndClose(Activity.RESULT_OK) }
                )
            }

            else -> {
                handleError(bmError)
            }
        }
    }

    override fun connectionErrorDialog(
        positiveTextId: Int,
        enableNegativeAction: Boolean,
        negativeTextId: Int,
        finishOnDismiss: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // Shows a fixed connection-error screen whatever actions are passed in; OK closes with
        // RESULT_CANCELED.
        binding.emptyStateLayout.show(
            state = State.ERROR,
            drawable = R.drawable.error_material,
            title = getString(R.string.change_password_popup_conErrorTitle),
            message = getString(R.string.change_password_Popup_con_error_body),
            positiveButtonText = getString(R.string.ok),
            positiveActionListener = { setResultAndClose() }
        )
    }

    /**
     * Append-only adapter; rows are added page by page through addAll and never removed.
     */
    class InstitutionSelectionAdapter(private val selectionListener: SelectionListener<Institution>) :
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

        private val institutionList = ArrayList<Institution>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.upass_institution_selection_row, parent, false)
            return InstitutionHolder(view)
        }

        override fun getItemCount(): Int {
            return institutionList.size
        }

        override fun onBindViewHolder(
            holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
            position: Int
        ) {
            (holder as InstitutionHolder).let {
                it.institutionName.apply {
                    text = institutionList[position].name
                    // The click reads holder.adapterPosition when tapped, not the position it was
                    // bound with, so the right institution is picked even after rows are inserted.
                    setOnClickListener { _ ->
                        selectionListener.optionSelected(institutionList[holder.adapterPosition])
                    }
                }
            }
        }

        fun addAll(items: List<Institution>) {
            // Notifies only the new range, starting at the old size; with 20 rows and 20 new
            // items, positions 20 to 39 are inserted.
            val position = institutionList.size
            institutionList.addAll(items)
            notifyItemRangeInserted(position, items.size)
        }

        class InstitutionHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
            /**
             * Each holder looks up the name view once when it is created, and rebinding reuses it.
             */
            val institutionName: TextView = itemView.findViewById(R.id.institutionName)
        }
    }

    companion object {
        private const val ARG_FARE_MEDIA_ID = "fareMediaId"

        /**
         * Takes no arguments because the fragment reads its data from the host activity's intent.
         */
        fun newInstance() = UPassValidationFragment()
    }
}

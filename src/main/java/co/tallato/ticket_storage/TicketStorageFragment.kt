/*
 * Shows the passes held on the device and in the cloud in two lists, lets the user move a pass
 * between them, and lets the user choose a default storage location. An injected view model
 * supplies pass lists and loading, transfer and error state through LiveData, which the fragment
 * observes to swap progress dialogs. Taps on list rows and on the edit button come back through
 * onClick, since the fragment is the handler for both the adapters and the binding. Only one
 * dialog is kept in the dialog field: each show method dismisses the previous dialog first, and
 * onDestroyView dismisses whatever is left.
 */
package co.tallato.ticket_storage

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseHandler
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentTicketStorageBinding
import co.tallato.domain.model.common.BMError
import co.tallato.sdk.Pass
import co.tallato.sdk.model.ticket_storage.TicketStorageData
import co.tallato.sdk.model.ticket_storage.TicketStorageTargetType
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class TicketStorageFragment : BaseMvvmFragment(), BaseHandler<TicketStorageData?> {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * The one dialog this fragment tracks; it is replaced but never reset to null after dismissal.
     */
    private var dialog: MaterialDialog? = null
    private lateinit var viewModel: TicketStorageViewModel
    private lateinit var binding: FragmentTicketStorageBinding
    private lateinit var devicePassAdapter: TicketStorageAdapter
    private lateinit var cloudPassAdapter: TicketStorageAdapter

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the app component rather than being built by the provider. The
        // factory returns that same instance for whatever class is requested, so the unchecked
        // cast holds only because it is asked for TicketStorageViewModel.
        val ticketStorageViewModel: ViewModel = CustomerMobileApp.appComponent.getTicketStorageViewModel()
        // Factory that hands out the injected view model instance
        viewModel = ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel?> create(modelClass: Class<T>): T = ticketStorageViewModel as T
                }
        )[TicketStorageViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment attaches the returned root itself.
        binding = FragmentTicketStorageBinding.inflate(inflater, container, false)
        // Both adapters take this fragment as their handler, so row taps arrive in onClick with
        // the row's TicketStorageData.
        devicePassAdapter = TicketStorageAdapter(
                confHelper,
                TicketStorageTargetType.TYPE_CLOUD,
                this
        )
        cloudPassAdapter = TicketStorageAdapter(
                confHelper,
                TicketStorageTargetType.TYPE_DEVICE,
                this
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onStart()
        binding.devicePassesRecyclerView.adapter = devicePassAdapter
        binding.cloudPassesRecyclerView.adapter = cloudPassAdapter

        setBindingData()
        observeLiveData()
    }

    private fun setBindingData() {
        binding.viewModel = viewModel
        binding.handler = this
        binding.cloudPassAdapter = cloudPassAdapter
        binding.devicePassAdapter = devicePassAdapter
        // Ties the layout's LiveData bindings to the view's lifecycle, so they update while the
        // view exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun observeLiveData() {
        // Observers use viewLifecycleOwner, so they are removed with the view, and a recreated
        // view does not stack duplicate observers.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading: Boolean -> showOrHideLoading(isLoading) })
        viewModel.isPassTransferInProgress.observe(viewLifecycleOwner, Observer { isLoading: Boolean -> showOrHideTransferPassDialog(isLoading) })

        // Null emissions on the error stream are ignored.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { errorResponse: BMError? ->
            if (errorResponse != null) {
                handleError(errorResponse)
            }
        })
    }

    override fun onStart() {
        // Set before super.onStart so the base class reads false when it starts.
        initNetworkScanningInOnStart = false
        super.onStart()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes so no dialog is left showing for a destroyed view.
        dismissDialog()
        super.onDestroyView()
    }

    /**
     * A row whose iconCustomMessage is non-null only explains the lock. Otherwise its pass is
     * transferred toward data.target when online, and the offline dialog is shown when offline. A
     * null data or a null pass does nothing.
     */
    override fun onClick(view: View, data: TicketStorageData?) {
        when (view.id) {
            R.id.editStorageLocationButton -> onEditStorageLocationClick()
            R.id.ticketIcon -> {
                val iconCustomMessage = data?.iconCustomMessage

                if (iconCustomMessage != null) {
                    showWhyLocked(iconCustomMessage)
                } else {
                    data?.let {
                        data.pass?.apply {
                            if (isOnline()) {
                                viewModel.transferPass(this, data.target)
                            } else {
                                showOfflineDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onOnline() {
        viewModel.getPasses()
    }

    override fun onOffline() {
        // Assigns a new empty list, so observers of the cloud list receive an emission and clear
        // it.
        viewModel.cloudPassesLiveData.value = ArrayList<Pass>()
        showOfflineDialog()
    }

    private fun showOfflineDialog() {
        dismissDialog()
        // When the fragment has no activity, no dialog is built and the field becomes null.
        dialog = if (activity != null) MaterialDialog.Builder(requireActivity())
                .title(R.string.change_password_popup_conErrorTitle)
                .content(R.string.change_password_Popup_con_error_body)
                .positiveText(R.string.ok)
                .show() else null
    }

    /**
     * A false value only dismisses. Because the loading and transfer dialogs share the one field,
     * a false from either stream closes whichever dialog is currently up.
     */
    private fun showOrHideLoading(isLoading: Boolean) {
        dismissDialog()
        if (isLoading && activity != null) {
            dialog = MaterialDialog.Builder(requireActivity())
                    .content(R.string.ticket_storage_popup_loading_passes).progress(true, 0)
                    .cancelable(false)
                    .show()
        }
    }

    private fun showOrHideTransferPassDialog(isLoading: Boolean) {
        dismissDialog()
        if (isLoading && activity != null) {
            dialog = MaterialDialog.Builder(requireActivity())
                    .content(R.string.ticket_storage_popup_transferring_passes).progress(true, 0)
                    .cancelable(false)
                    .show()
        }
    }

    private fun showWhyLocked(message: String) {
        dismissDialog()
        dialog = if (activity != null) MaterialDialog.Builder(requireActivity())
                .title(R.string.ticket_storage_Popup_why_the_lock_dialog_title)
                .content(message)
                .positiveText(R.string.v3_popup_ok)
                .show() else null
    }

    private fun onEditStorageLocationClick() {
        // Get the user's preference from SharedPreferences. 0 == device, 1 == cloud
        val mCheckedItem = sharedPreferences.getInt("default_ticket_storage_location", 0)
        dismissDialog()
        dialog = if (activity != null) MaterialDialog.Builder(requireActivity())
                .title(R.string.ticket_storage_popup_location_title)
                .customView(R.layout.storage_location_dialog, true)
                .positiveColor(confHelper.dataThemeAccentColor)
                .positiveText(R.string.ticket_storage_popup_confirm)
                .negativeText(R.string.popup_cancel)
                .cancelable(false)
                .onPositive { _: MaterialDialog?, _: DialogAction? ->
                    val customView = dialog!!.customView
                    if (customView != null) {
                        val storageLocation = customView.findViewById<RadioGroup>(R.id.storage_location)
                        // Any selection other than radio_cloud, including no selection, maps to 0.
                        val updatedCheckedItem = if (storageLocation.checkedRadioButtonId == R.id.radio_cloud) 1 else 0
                        // The preference is written and analytics are reported only on a change.
                        // For example, if the stored value is 0 and the user picks cloud, 1 is
                        // saved and CLOUD is reported.
                        if (updatedCheckedItem != mCheckedItem) {
                            sharedPreferences.edit().putInt("default_ticket_storage_location", updatedCheckedItem).apply()
                            analyticsPlatformAdapter.defaultTicketStorageChanged(if (updatedCheckedItem == 0) DEVICE else CLOUD)
                        }
                    }
                }.show() else null
        // Radio buttons are pre-checked after show from the stored value. A stored value other
        // than 0 or 1 leaves both unchecked.
        val customView = dialog?.customView
        customView?.apply {
            val radioButtonDevice = customView.findViewById<RadioButton>(R.id.radio_device)
            val radioButtoncloud = customView.findViewById<RadioButton>(R.id.radio_cloud)
            when (mCheckedItem) {
                0 -> radioButtonDevice.isChecked = true
                1 -> radioButtoncloud.isChecked = true
            }
        }
    }

    override fun setUpColors() {
        super.setUpColors()
        // Both location icons use the theme's secondary text colour as their tint.
        binding.deviceImageView.setImageTintList(ColorStateList.valueOf(confHelper.collectionThemeSecondaryTextColor))
        binding.cloudImageView.setImageTintList(ColorStateList.valueOf(confHelper.collectionThemeSecondaryTextColor))
    }

    /**
     * Safe to call when no dialog has been shown yet.
     */
    private fun dismissDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    companion object {
        /**
         * Values passed to analytics when the default storage location changes.
         */
        const val DEVICE = "device"
        const val CLOUD = "cloud"

        fun newInstance(): TicketStorageFragment {
            return TicketStorageFragment()
        }
    }
}

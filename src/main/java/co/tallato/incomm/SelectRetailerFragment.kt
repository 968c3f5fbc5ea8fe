/*
 * Lets the user find retailers near a typed zip code or their current location, within a chosen
 * radius, for the order whose UUID arrives in the fragment arguments, and opens a retailer's
 * details or map directions. The fragment mostly forwards input to SelectRetailerViewModel and
 * redraws itself from that view model's LiveData streams. onViewCreated registers every observer,
 * builds the radius spinner and list adapter, and only then asks for the default zip code, whose
 * arrival starts the first search. The typed address is kept in both the view model and
 * lastTypedAddress, so switching from location mode back to manual entry can restore it.
 */
package co.tallato.incomm

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.incomm.retailer_details.RetailerDetailsActivity
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import kotlinx.android.synthetic.main.fragment_select_retailer.*
import timber.log.Timber

class SelectRetailerFragment : BaseMvvmFragment() {

    /**
     * Request code for the fine-location permission dialog, matched in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_ACCESS_FINE_LOCATION = 100
    /**
     * Passed to LocationUtil.startLocationUpdates and matched in onActivityResult when the
     * location-settings screen returns.
     */
    private val REQUEST_CHECK_SETTINGS = 100
    private lateinit var viewModel: SelectRetailerViewModel
    private var paymentLocationsAdapter : IncommStoreAdapter = IncommStoreAdapter()
    private var lastTypedAddress = ""
    /**
     * Replaced in onViewCreated by the argument value, which may be null; searches run only while
     * it is non-null.
     */
    private var orderUuid: String? = ""
    private var permissionHave = false
    /**
     * Radius choices behind distanceSpinner, rebuilt by setRadiusSpinner each time the view is
     * created.
     */
    private val spinnerData = arrayListOf<IncommLocationRadius>()

    companion object {
        // The bundle keys written here must match the keys read back in onViewCreated, or those
        // values arrive as null, 0 or false.
        fun newInstance(incommBarcodeDetail: IncommBarcodeDetail?, amount: Int, isIntentForWalletLoad: Boolean, isIntentFromHistoryWalletLoad: Boolean, orderUuid: String?, isIntentForFaremediumLoad: Boolean = false): SelectRetailerFragment {
            val fragment =
                    SelectRetailerFragment()
            val bundle = Bundle()
            bundle.putBoolean("INCOMM_WALLET_LOAD", isIntentForWalletLoad)
            bundle.putParcelable("INCOMM_BARCODE_DETAIL", incommBarcodeDetail)
            bundle.putInt("ORDER_INCOMM_AMOUNT", amount)
            bundle.putBoolean("INCOMM_HISTORY_WALLET_LOAD", isIntentFromHistoryWalletLoad)
            bundle.putString("INTENT_INCOMM_ORDER_UUID", orderUuid)
            bundle.putBoolean("INCOMM_FAREMEDIUM_LOAD", isIntentForFaremediumLoad)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_retailer, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory can build only SelectRetailerViewModel, taken from the app component; any
        // other requested class throws IllegalArgumentException.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass == SelectRetailerViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return CustomerMobileApp.appComponent.getSelectRetailerViewModel() as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        })[SelectRetailerViewModel::class.java]

        // Lets the view model receive this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        // Keeps this instance across configuration changes, so fields such as the adapter and
        // spinnerData survive while the views are recreated.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If arguments is null every value below is null; a missing key gives 0 for the Int and
        // false for the Booleans.
        val incommBarcodeDetail= arguments?.getParcelable<IncommBarcodeDetail>("INCOMM_BARCODE_DETAIL")
        val orderIncommAmount= arguments?.getInt("ORDER_INCOMM_AMOUNT")
        val isIntentForWalletLoad= arguments?.getBoolean("INCOMM_WALLET_LOAD")
        val isIntentFromHistoryWalletLoad=  arguments?.getBoolean("INCOMM_HISTORY_WALLET_LOAD")
        orderUuid=  arguments?.getString("INTENT_INCOMM_ORDER_UUID")
        val isIntentForFaremediumLoad=arguments?.getBoolean("INCOMM_FAREMEDIUM_LOAD")

        // Observers are attached before getDefaultZipCode runs so the default zip result is not
        // missed, and the spinner is filled first so the index 7 selection in that observer
        // exists.
        observeLiveData()
        clearEditTextError()
        setRadiusSpinner()
        paymentRecyclerSetup(incommBarcodeDetail, orderIncommAmount, isIntentForWalletLoad, isIntentFromHistoryWalletLoad,isIntentForFaremediumLoad)
        viewModel.getDefaultZipCode()
        // A search needs an order UUID; the typed zip code is trimmed, so " 10001 " is sent as
        // "10001".
        searchRetailerButton.setOnClickListener {
            hideKeyboard()
            orderUuid?.let { uuidReceivedByIntent ->
                viewModel.getRetailerList((distanceSpinner?.selectedItem as IncommLocationRadius).key,zipCodeTextInputLayout.editText?.text.toString().trim(),uuidReceivedByIntent)
            }
        }
        // Saves the current text before location mode replaces it, so toggleLocationButton(false)
        // can later write it back through the lastTypedAddress observer.
        locationImageView.setOnClickListener {
            viewModel.lastTypedAddress.value =zipCodeTextInputLayout.editText?.text.toString()
            if (checkPermissions()) {
                viewModel.startLocation(false)
            } else {
                askPermission()
            }
        }
        // Cancelling stops location updates and returns the field to manual entry.
        cancelImageView.setOnClickListener {
            viewModel.stopLocationUpdate(true)
            toggleLocationButton(false)
        }
    }

    private fun paymentRecyclerSetup(incommBarcodeDetail: IncommBarcodeDetail?, amount:Int?, isIntentForWalletLoad: Boolean?, isIntentFromHistoryWalletLoad: Boolean?, isIntentForFaremediumLoad: Boolean?) {
        retailersListRecyclerView.layoutManager = LinearLayoutManager(context)
        retailersListRecyclerView.adapter = paymentLocationsAdapter
        // Opens a Google Maps search URL at the store's coordinates, for example latitude 40.7 and
        // longitude -74.0 give query=40.7,-74.0.
        paymentLocationsAdapter.onDirectionClick = { payment ->
            val gmmIntentUri =
                    Uri.parse("https://www.google.com/maps/search/?api=1&query=${payment?.latitude},${payment?.longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        }
        // Passes the original arguments plus the chosen store to the details screen; only a wallet
        // load starts it for a result, with request code 117.
        paymentLocationsAdapter.onItemClick = { paymentLocation->
            val intent = Intent(activity, RetailerDetailsActivity::class.java)
            intent.putExtra("INCOMM_BARCODE_DETAIL", incommBarcodeDetail)
            intent.putExtra("INCOMM_STORE",paymentLocation)
            intent.putExtra("ORDER_INCOMM_AMOUNT", amount)
            intent.putExtra("INCOMM_WALLET_LOAD", isIntentForWalletLoad)
            intent.putExtra("INCOMM_HISTORY_WALLET_LOAD", isIntentFromHistoryWalletLoad)
            intent.putExtra("INCOMM_FAREMEDIUM_LOAD", isIntentForFaremediumLoad)

            if (isIntentForWalletLoad == true)
                startActivityForResult(intent, 117)
            else
                startActivity(intent)
        }
    }

    /**
     * Pairs 13 fixed numbers with the labels in R.array.radius, which must hold at least 13
     * entries or indexing throws. clear() stops entries from piling up when the view is recreated
     * on this retained fragment.
     */
    private fun setRadiusSpinner() {
        val radius = resources.getStringArray(R.array.radius)
        spinnerData.apply {
            clear()
            add(IncommLocationRadius(0.25, radius[0]))
            add(IncommLocationRadius(0.5,radius[1]))
            add(IncommLocationRadius(0.75,radius[2]))
            add(IncommLocationRadius(1.0,radius[3]))
            add(IncommLocationRadius(2.0,radius[4]))
            add(IncommLocationRadius(3.0,radius[5]))
            add(IncommLocationRadius(4.0,radius[6]))
            add(IncommLocationRadius(5.0,radius[7]))
            add(IncommLocationRadius(7.0,radius[8]))
            add(IncommLocationRadius(10.0,radius[9]))
            add(IncommLocationRadius(15.0,radius[10]))
            add(IncommLocationRadius(20.0,radius[11]))
            add(IncommLocationRadius(25.0,radius[12]))
        }

        // With no context the adapter is null and the spinner is left without entries.
        val adapter = context?.let { ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, spinnerData) }
        distanceSpinner?.adapter = adapter
        val spinner = distanceSpinner
        // The drop-down is made as wide as the spinner and horizontal padding is removed; if the
        // spinner has no width yet, this waits for its first layout.
        if (ViewCompat.isLaidOut(spinner) && !spinner.isLayoutRequested) {
            distanceSpinner.dropDownWidth = spinner.width
            distanceSpinner?.setPadding(0, spinner.paddingTop, 0, spinner.paddingBottom)
        } else {
            spinner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener at once makes the adjustment run only once.
                    view.removeOnLayoutChangeListener(this)
                    distanceSpinner.dropDownWidth = spinner.width
                    distanceSpinner?.setPadding(0, spinner.paddingTop, 0, spinner.paddingBottom)

                }
            })
        }
    }

    /**
     * Every edit is sent to viewModel.getAddress, including programmatic setText calls from the
     * default zip observer and toggleLocationButton.
     */
    private fun clearEditTextError(){
        zipCodeTextInputLayout.editText?.addTextChangedListener(object :
            TextWatcherHelper() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                viewModel.getAddress("$s")
            }
        })

        // With TalkBack on, a tap moves the cursor to the end of the text, so new input is
        // appended.
        zipCodeEditTextLayout.setOnClickListener {
            if (Util.isTalkBackAccessibilityEnabled(it.context)) {
                val length = zipCodeEditTextLayout.text?.length
                if (length != null) {
                    zipCodeEditTextLayout.setSelection(length)
                }
            }
        }
    }

    private fun observeLiveData(){
        viewModel.apply {
            // Fills in the default zip code, picks index 7 (the 5.0 entry) and, if an order UUID
            // exists, runs the first search without a button press.
            defaultZipCodeLiveData.observe(viewLifecycleOwner) {
                zipCodeTextInputLayout.editText?.setText(it)
                distanceSpinner?.setSelection(7)
               orderUuid?.let { uuidReceivedByIntent ->
                    viewModel.getRetailerList((distanceSpinner?.selectedItem as IncommLocationRadius).key,zipCodeTextInputLayout.editText?.text.toString().trim()
                        , uuidReceivedByIntent)
                }
            }

            // The view model supplies the listener; REQUEST_CHECK_SETTINGS lets a settings prompt
            // report back to onActivityResult.
            startLocationLiveData.observe(viewLifecycleOwner) { onLocationListener ->
                LocationUtil.startLocationUpdates(this@SelectRetailerFragment, REQUEST_CHECK_SETTINGS, onLocationListener)
            }

            openSettingLiveData.observe(viewLifecycleOwner) {
                if (it == true) {
                    LocationUtil.openSettings(this@SelectRetailerFragment)
                }
            }

            stopLocationUpdateLiveData.observe(viewLifecycleOwner) {
                if (it == true) {
                    LocationUtil.stopLocationUpdates()
                }
            }

            // A non-null value is a string resource ID for the zip field's error; null removes any
            // shown error.
            addressErrorLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    zipCodeTextInputLayout.error = null
                    zipCodeTextInputLayout.error = getString(it)
                }
                else
                    zipCodeTextInputLayout.error = null
            }

            // Switches between current-location mode (true) and manual zip entry (false or null).
            locationAvailabilityLiveData.observe(viewLifecycleOwner) {
                toggleLocationButton(it)
            }

            errorLiveData.observe(viewLifecycleOwner) {
                it?.let { handleError(it) }
            }
            // Only a non-empty list replaces the adapter contents, so an empty or null result
            // leaves the earlier list untouched. The result count is announced, for example 4
            // stores fills the format string with 4.
            retailerStoreListLiveData.observe(viewLifecycleOwner) { paymentLocationsList->
                if( !paymentLocationsList.isNullOrEmpty()) {
                    retailersListRecyclerView.show()
                    paymentLocationsAdapter.setPaymentLocation(paymentLocationsList)
                    retailersListRecyclerView.announceForAccessibility(
                        String.format(getString(R.string.incomm_store_result_accessibility),
                            paymentLocationsList.size))
                }
            }
            // Each display state hides the list first, and only ShowContent shows it again. An
            // Error state with no errorTextContent leaves the empty-state layout unchanged.
            displayLiveData.observe(viewLifecycleOwner) {
                retailersListRecyclerView.hide()
                when (it) {
                    is Display.EmptyState.ShowNoData -> {
                        emptyStateLayoutSelectRetailer.showEmpty(it.drawable, it.descriptionText)
                    }
                    is Display.EmptyState.Error -> {
                        it.errorTextContent?.let { errorContent ->
                            emptyStateLayoutSelectRetailer.showError(
                                it.errorImageDrawable,
                                it.errorTextTitle,
                                errorContent
                            )
                        }
                    }
                    is Display.EmptyState.ShowContent -> {
                        retailersListRecyclerView.show()
                        emptyStateLayoutSelectRetailer.showContent()
                    }
                    is Display.EmptyState.Loading -> {
                        emptyStateLayoutSelectRetailer.showLoading(
                            it.drawable,
                            it.title
                        )
                    }
                    else -> {}
                }

            }

            // Refreshes permissionHave only when the view model emits true.
            checkPermissionLiveData.observe(viewLifecycleOwner) {
                if (it == true) permissionHave = checkPermissions()
            }

            // The search button is enabled at full opacity for a valid address, and disabled and
            // dimmed to 0.6 otherwise.
            isValidAddressLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    searchRetailerButton.isEnabled = it
                    searchRetailerButton.alpha = 1F
                } else {
                    searchRetailerButton.isEnabled = it
                    searchRetailerButton.alpha = 0.6F
                }
            }

            // Copies the view model's saved address into the field that toggleLocationButton
            // restores.
            lastTypedAddress.observe(viewLifecycleOwner) {
                this@SelectRetailerFragment.lastTypedAddress = it
            }

            // Focuses the empty-state layout, then reads both string resources separated by two
            // spaces if both are set, otherwise only the first.
            accessibilityLiveData.observe(viewLifecycleOwner) {
                emptyStateLayoutSelectRetailer.sendAccessibilityEvent(
                    AccessibilityEvent
                        .TYPE_VIEW_FOCUSED
                )
                if (it.first != null && it.second != null) {
                    emptyStateLayoutSelectRetailer.announceForAccessibility(
                        "${
                            it.first?.let {
                                getString(
                                    it
                                )
                            }
                        }  ${it.second?.let { getString(it) }}"
                    )
                }
                else{
                    emptyStateLayoutSelectRetailer.announceForAccessibility(
                        "${
                            it.first?.let {
                                getString(
                                    it
                                )
                            }
                        }"
                    )

                }
            }

        }
    }

    /**
     * Returns without asking if the permission is already granted; with no context it always shows
     * the request.
     */
    private fun askPermission() {
        context?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PERMISSION_REQUEST_ACCESS_FINE_LOCATION
        )

    }

    /**
     * A settings result of OK restarts location updates; a cancel clears the view model's updating
     * flag, and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            when (resultCode) {
                RESULT_OK -> {
                    viewModel.startLocation(false)
                }
                RESULT_CANCELED -> {
                    viewModel.mRequestingLocationUpdates = false
                }
                else -> {
                }
            }
        }
    }

    /**
     * For each permission: if Android would show a rationale, meaning the user refused but may be
     * asked again, the refusal is only logged. Otherwise a grant starts location updates, and a
     * refusal asks the view model to open the settings dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_ACCESS_FINE_LOCATION) {
            for (permission in permissions) {
                if (activity != null && shouldShowRequestPermissionRationale(permission)) {
                    Timber.tag("denied").e(permission)
                } else {
                    if (context != null && ActivityCompat.checkSelfPermission(
                            requireContext(),
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        viewModel.startLocation(false)
                    } else {
                        viewModel.openSettingDialog(true)
                    }
                }
            }
        }
    }

    /**
     * Returns false whenever there is no context, as well as when the permission is not granted.
     */
    private fun checkPermissions(): Boolean {
        val permissionState = context?.let {
            ActivityCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        return permissionState != null && permissionState == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Animates the layout change between the two modes.
     */
    private fun toggleLocationButton(isLocationShowing: Boolean?) {
        TransitionManager.beginDelayedTransition(constraintLayoutSelectRetailer)
        when {
            // Locks the field on the current-location label and removes errors; that setText still
            // reaches getAddress through the text watcher.
            isLocationShowing == true -> {
                cancelImageView.show()
                locationImageView.hide()
                zipCodeEditTextLayout.setText(getString(R.string.incomm_current_location))
                zipCodeTextInputLayout.isHintEnabled = false
                zipCodeEditTextLayout.isFocusableInTouchMode = false
                zipCodeEditTextLayout.isEnabled = false
                zipCodeTextInputLayout.error = null
                zipCodeTextInputLayout.isErrorEnabled = false
            }
            else -> {
                // Puts the last typed address back, unlocks the field and clears the view model's
                // location flag so that location mode is no longer marked active.
                cancelImageView.hide()
                locationImageView.show()
                zipCodeEditTextLayout.setText(lastTypedAddress)
                zipCodeTextInputLayout.isHintEnabled = true
                zipCodeEditTextLayout.isFocusableInTouchMode = true
                zipCodeEditTextLayout.isEnabled = true
                viewModel.mRequestingLocationUpdates = false
            }
        }
    }

}

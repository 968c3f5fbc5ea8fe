/*
 * Finds nearby retail stores either from the device location or from a typed zip code or "city,
 * state" entry, and publishes the results and screen states through LiveData. Location updates are
 * started by handing a LocationCallback to the observer of startLocationLiveData. That callback
 * stores the coordinates and sets mRequestingLocationUpdates, which later decides whether
 * getAddress and getRetailerList use location or the typed text. Both search paths end in
 * setRetailerData or setRetailerError, which drive displayLiveData and accessibilityLiveData. As a
 * LifecycleObserver, it asks for updates to stop on pause and restart on resume.
 */
package co.tallato.incomm

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCase
import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCaseValue
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCase
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCaseValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.incomm.Incomm
import co.tallato.helpers.ConfHelper
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectRetailerViewModel @Inject constructor() : BaseViewModel(), LifecycleObserver {
    @Inject
    lateinit var configHelper: ConfHelper

    @Inject
    lateinit var getRetailersWithAddressUseCase: GetRetailersWithAddressUseCase

    @Inject
    lateinit var getRetailersWithLocationUseCase: GetRetailersWithLocationUseCase

    /**
     * Zero means no fix has arrived yet; getRetailerList treats either coordinate being 0.0 as
     * unknown and waits for the next location result.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Stays null until getDefaultZipCode runs; it becomes the prefix of the address sent to the
     * address search.
     */
    private var defaultCountryCode: String? = null

    /**
     * Set true by a location result, and reset by availability reports. It selects the location
     * search in getRetailerList and forces the address to count as valid in getAddress.
     */
    var mRequestingLocationUpdates: Boolean = false

    private var mLocationCallback: LocationCallback? = null

    /**
     * Set from outside; startLocation builds no callback while this is false.
     */
    var isPermissionHave: Boolean = false

    /**
     * Makes the deferred coordinates callback run only one search per getRetailerList call.
     */
    private var isLocationCall = false

    init {
        // Injection runs during construction, so the lateinit fields are set before any method can
        // use them.
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Called on every location result with latitude first and longitude second.
     */
    var locationCoordinatesCallback: ((Pair<Double, Double>) -> Unit)? = null

    /**
     * The observer is expected to register the emitted callback with the location provider.
     */
    val startLocationLiveData: MutableLiveData<LocationCallback> by lazy {
        MutableLiveData<LocationCallback>()
    }

    val openSettingLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val stopLocationUpdateLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val addressErrorLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val locationAvailabilityLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val displayLiveData: MutableLiveData<Display> by lazy {
        MutableLiveData<Display>()
    }

    val retailerStoreListLiveData: MutableLiveData<List<Incomm>> by lazy {
        MutableLiveData<List<Incomm>>()
    }

    val checkPermissionLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val defaultZipCodeLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val isValidAddressLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val lastTypedAddress: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * The first value is the announced title resource; the second is an optional body resource.
     */
    val accessibilityLiveData: MutableLiveData<Pair<Int, Int?>> by lazy {
        MutableLiveData<Pair<Int, Int?>>()
    }

    /**
     * Get Zip-code
     */
    fun getDefaultZipCode(): Job = uiScope.launch {
        // The country code is cached for later address searches; only the zip code is published.
        defaultCountryCode = configHelper.countryCode
        val zipcode = configHelper.zipCode
        defaultZipCodeLiveData.value = zipcode
    }

    /**
     * initialised and updating current location information
     */
    fun startLocation(isRequestingPermission: Boolean) {
        // A callback is built only when the flag equals the argument and permission is held. For
        // example, onResume passes true, so it rebuilds the callback only after a fix has already
        // set the flag; a first start needs false while the flag is still false.
        if (mRequestingLocationUpdates == isRequestingPermission && isPermissionHave) {
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // Only the first location in the batch is used.
                    latitude = locationResult.locations.first().latitude
                    longitude = locationResult.locations.first().longitude
                    locationCoordinatesCallback?.invoke(Pair(latitude, longitude))
                    mRequestingLocationUpdates = true
                }

                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    super.onLocationAvailability(locationAvailability)
                    // Only an explicit "not available" clears the flag; the new value is also
                    // pushed to observers.
                    mRequestingLocationUpdates = locationAvailability?.isLocationAvailable != false
                    locationAvailabilityLiveData.value = mRequestingLocationUpdates
                }
            }
            startLocationLiveData.value = mLocationCallback
        }
    }

    fun openSettingDialog(value: Boolean) {
        openSettingLiveData.value = value
    }

    /**
     * Stop getting location information
     */
    fun stopLocationUpdate(value: Boolean) {
        stopLocationUpdateLiveData.value = value
    }


    /**
     * Validate the typed address
     */
    fun getAddress(locationInputText: String?) {
        // Branch order matters: digits followed by letters are rejected before the digits-only
        // check. For example, "123 ab" gets the numeric-zip message, "1234" gets the five-digit
        // message, "12345" is valid, "Springfield, IL" is valid, and "Springfield IL" gets the
        // city-state message.
        when {
            locationInputText.isNullOrEmpty() -> {
                isValidAddressLiveData.value = false
                addressErrorLiveData.value = R.string.incomm_location_cannot_empty
            }

            isValidPattern("[0-9]+\\s*[a-zA-Z]+", locationInputText) -> {
                isValidAddressLiveData.value = false
                addressErrorLiveData.value = R.string.incomm_zip_should_only_5_digit_numeric
            }

            TextUtils.isDigitsOnly(locationInputText) -> {
                if (isValidPattern("^(\\d{5})$", locationInputText)) {
                    isValidAddressLiveData.value = true
                    addressErrorLiveData.value = null
                } else {
                    isValidAddressLiveData.value = false
                    addressErrorLiveData.value = R.string.incomm_zip_should_only_5_digit

                }
            }
            isValidPattern("^[a-zA-Z\\s]+\\,[a-zA-Z\\s]+$", locationInputText) -> {
                addressErrorLiveData.value = null
                isValidAddressLiveData.value = true
            }

            else -> {
                isValidAddressLiveData.value = false
                addressErrorLiveData.value = R.string.incomm_enter_as_city_state

            }

        }
        // While location updates are active, the typed text is not used for searching, so validity
        // is forced true. Any error message set above is left in place.
        if (mRequestingLocationUpdates) {
            isValidAddressLiveData.value = true
        }

    }

    /**
     * Get nearby list of stores
     */
    fun getRetailerList(radius: Double, address: String?, orderUuid: String) {
        if (mRequestingLocationUpdates) {
            displayLiveData.value = Display.EmptyState.Loading(
                R.drawable.ic_retailer,
                R.string.incomm_loading_button_accessibility
            )
            accessibilityLiveData.value = Pair(R.string.incomm_loading_button_accessibility, null)
            // With no fix yet, the search is deferred until the next coordinates arrive rather
            // than run with 0.0.
            if (latitude == 0.0 || longitude == 0.0) {
                isLocationCall = false
                // This replaces any earlier callback; resetting isLocationCall lets the next fix
                // start exactly one search, and later fixes are ignored.
                locationCoordinatesCallback = { coordinates ->
                    if (!isLocationCall) {
                        getRetailerListWithLocation(coordinates.first, coordinates.second, radius, orderUuid)
                        isLocationCall = true
                    }
                }
            } else {
                getRetailerListWithLocation(latitude, longitude, radius, orderUuid)
            }
        } else {
            // The country code and a space are prepended, for example "US 12345" for a stored code
            // "US" and input "12345".
            getRetailerListWithAddress("$defaultCountryCode $address", radius, orderUuid)
        }
    }

    private fun getRetailerListWithAddress(
        location: String,
        radius: Double,
        orderId: String
    ) = uiScope.launch {
        // This path sets the loading state itself; the location path relies on getRetailerList
        // having set it already.
        displayLiveData.value = Display.EmptyState.Loading(
            R.drawable.ic_retailer,
            R.string.incomm_loading_button_accessibility
        )
        accessibilityLiveData.value = Pair(R.string.incomm_loading_button_accessibility, null)
        val result =
            getRetailersWithAddressUseCase(GetRetailersWithAddressUseCaseValue(location, radius, orderId))
        if (result is Result.Success) {
            // Null data and null or empty store lists both end in the no-data state.
            result.data.let {
                setRetailerData(it?.incommStoreList)
            }
        } else if (result is Result.Failure) {
            // Only the first reported error decides which message is shown.
            setRetailerError(result.bmError.first())
        }
    }

    private fun getRetailerListWithLocation(
        latitude: Double,
        longitude: Double,
        radius: Double,
        orderId: String,
    ) = uiScope.launch {
        when (val result =
            getRetailersWithLocationUseCase(GetRetailersWithLocationUseCaseValue(latitude, longitude, radius, orderId))) {
            is Result.Success -> result.data.let {
                setRetailerData(it?.incommStoreList)
            }
            is Result.Failure -> {
                setRetailerError(result.bmError.first())
            }
        }
    }

    private fun setRetailerData(retailerList: List<Incomm>?) {
        // On the empty case retailerStoreListLiveData is not updated, so observers keep the
        // previous list.
        if (retailerList.isNullOrEmpty()) {
            displayLiveData.value = Display.EmptyState.ShowNoData(
                R.drawable.ic_retailer,
                R.string.incomm_no_result_found
            )
            accessibilityLiveData.value = Pair(R.string.incomm_no_result_found, null)
        } else {
            displayLiveData.value = Display.EmptyState.ShowContent()
            retailerStoreListLiveData.value = retailerList
        }

    }

    private fun setRetailerError(it: BMError) {
        // Code 107 has its own title and body resources; every other code falls back to the
        // generic error pair.
        when (it.code) {
            107 -> {
                displayLiveData.value = Display.EmptyState.Error(
                    R.drawable.error_material,
                    R.string.change_password_popup_conErrorTitle,
                    R.string.change_password_Popup_con_error_body
                )
                accessibilityLiveData.value = Pair(R.string.change_password_popup_conErrorTitle, R.string.change_password_Popup_con_error_body)

            }
            else -> {
                displayLiveData.value = Display.EmptyState.Error(
                    R.drawable.error_material,
                    R.string.popup_error,
                    R.string.something_went_wrong)
                accessibilityLiveData.value = Pair(R.string.popup_error, R.string.something_went_wrong)
            }
        }
    }


    /**
     * check address is valid or not
     */
    private fun isValidPattern(regex: String, value: String): Boolean {
        // matches() requires the whole input to match, so "123ab" matches "[0-9]+\\s*[a-zA-Z]+"
        // but "x123ab" does not.
        return Pattern.compile(regex).matcher(value).matches()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onLifeCyclePause() {
        // Pausing only emits a stop request; the observer does the unregistering.
        stopLocationUpdate(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onLifeCycleResume() {
        // Resuming retries the start, still subject to its guard, and asks the observer to
        // re-check the location permission.
        startLocation(true)
        checkPermissionLiveData.value = true
    }
}

/*
 * Holds the app-wide connection request as persisted state, seeded once in init. Init reads a
 * serialized request from storage, then picks either it or the selected profile's params as the
 * start value, depending on the persist setting. Start, target and time from the stored request
 * are carried onto that value, which is then committed. Callers read and write through load and
 * save. refreshFromContext edits the current value in place through modify. The persist override
 * writes the request back as a parameter string, with the serialized parts chosen by the same
 * setting.
 */
package app.connection.request

import android.content.Context
import app.request.PersistentState
import app.request.RequestParams
import app.hci.request.AppSupport
import app.hci.request.ProfileStorage
import app.permission.LocationPermissionChecker
import app.core.util.AppUtils

object ConnectionRequestStore : PersistentState<JourneyRequest>(
    JourneyRequest(null, null, null), ConnectionRequestCopier, "ConnectionRequest"
) {

    init {
        // restore persisted data
        val param = storage.getString(keyPrefix)
        var persisted = param?.let {
            RequestParams.deserialize(
                JourneyRequest::class.java, it
            )
        }
        val persistOption = config.getString("CONNECTION_REQUEST_OPTIONS_PERSIST", "OFF")
        // With ALL or WITHOUT_VIAS the restored request is the start value. Otherwise the selected
        // profile's params are used when profiles are enabled, and a blank request when neither
        // applies.
        var initial =
            if (persistOption == "ALL" || persistOption == "WITHOUT_VIAS") persisted
            else if (config.isProfilesEnabled()) ProfileStorage.getRepository().getSelectedProfile()?.requestParams else null
        initial = initial ?: JourneyRequest(null, null, null)

        // merge persisted data
        persisted?.takeUnless { it === initial }?.let { old ->
            initial.startLocation = old.startLocation
            initial.target = old.target
            initial.setRequestTime(old.requestTime, false)
        }

        // The start value is always switched to a departure search and given the default date
        // before it is committed.
        initial.departure = true
        applyDefaultDate(initial)
        commit(initial)
    }

    @JvmStatic
    fun refreshFromContext(context: Context) {
        // The start is only replaced when every location permission is granted and GPS is on.
        // Otherwise the current request is left untouched.
        if (LocationPermissionChecker(context).allGranted() && AppUtils.isGpsEnabled(context)) {
            modify { param: JourneyRequest ->
                param.startLocation = AppUtils.getDragAndDropIcon(context)
            }
        }
    }

    override fun persist(rp: JourneyRequest) {
        // A request carrying extra data is not written, so storage keeps the last request that had
        // none.
        if (rp.extraData != null) {
            return
        }
        val persistOption = config.getString("CONNECTION_REQUEST_OPTIONS_PERSIST", "OFF")
        // mask of the parts to serialize
        val flags = if (persistOption != "ALL") 24 else 8
        // Mask 24 is used unless the setting is ALL, and 8 otherwise. The mask picks which parts
        // toParamString writes.
        val s = rp.toParamString(flags)
        storage.putString(keyPrefix, s)
    }

    @JvmStatic
    fun save(value: JourneyRequest) {
        commit(value)
    }

    @JvmStatic
    fun load(): JourneyRequest {
        return getValue()
    }
}

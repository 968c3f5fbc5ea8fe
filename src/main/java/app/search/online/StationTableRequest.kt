/*
 * Keeps the station table request as persistent state: at startup it reads a stored request, sets
 * its default date and commits it, and later writes it back in one of two serialized forms chosen
 * by the STATIONTABLE_REQUEST_OPTIONS_PERSIST setting. The departure flag serves as the toggle
 * value and the request time as the date-time value; the setters here change them through modify,
 * and onPreCommit keeps the departure flag on a tab listed in STATION_TABLE_TABS.
 */
package app.search.online

import app.data.DateTime
import app.request.PersistentState
import app.request.RequestParams
import app.ui.datetime.DateTimeProxy
import app.ui.toggle.ToggleState

object StationTableRequest : PersistentState<WellaLinRequest>(
    WellaLinRequest(),
    { WellaLinRequest(it) },
    "AbfahrtRequest"
), ToggleState, DateTimeProxy {

    init {
        val optionsString = storage.getString(keyPrefix)
        val savedRequest =
            if (optionsString != null) RequestParams.deserialize<WellaLinRequest>(
                WellaLinRequest::class.java,
                optionsString
            ) else null
        // With ALL or WITHOUT_DIRECTION the stored request is used whole; any other value,
        // including the default OFF, starts from a fresh request.
        val persistenceSetting = config.getString("STATIONTABLE_REQUEST_OPTIONS_PERSIST", "OFF")
        var request =
            if (persistenceSetting.equals("ALL") || persistenceSetting.equals("WITHOUT_DIRECTION")
            ) savedRequest else null
        if (request == null) {
            request = WellaLinRequest()
        }
        // When the fresh request was chosen, the start location, request time and departure flag
        // are still copied from the stored one, so with OFF, for example, a stored departure=false
        // carries over.
        if (savedRequest != null && savedRequest !== request) {
            if (savedRequest != null) {
                request.startLocation = savedRequest.startLocation
                request.setRequestTime(savedRequest.requestTime, false)
                request.departure = savedRequest.departure
            }
        }

        applyDefaultDate(request)
        commit(request)
    }

    override fun isChecked(): Boolean {
        return value.departure
    }

    override fun setChecked(checked: Boolean) {
        modify {
            it.departure = checked
        }
    }

    // Departure=true without a DEPARTURE tab becomes false, and departure=false without an ARRIVAL
    // tab becomes true; if neither tab is configured, the flag is simply flipped.
    override fun onPreCommit(wellaLinRequest: WellaLinRequest) {
        if (wellaLinRequest.departure && !config.getStringArray("STATION_TABLE_TABS")
                .contains("DEPARTURE")
        ) {
            wellaLinRequest.departure = false
        } else if (!wellaLinRequest.departure && !config.getStringArray("STATION_TABLE_TABS")
                .contains("ARRIVAL")
        ) {
            wellaLinRequest.departure = true
        }
    }

    // Returns null while the request has no time set, otherwise wraps the time in a new DateTime.
    override fun getDateTime(): DateTime? {
        val requestTime = value.requestTime
        return if (requestTime != null) DateTime(requestTime) else null
    }

    override fun setDateTime(dateTime: DateTime?) {
        modify {
            it.setRequestTime(
                dateTime, false
            )
        }
    }

    override fun persist(wellaLinRequest: WellaLinRequest) {
        // Only ALL stores the form from toParamString(0); every other setting value writes the
        // 1024 form.
        storage.putString(
            keyPrefix,
            // 1024 serializes the request without the direction
            if (config.getString(
                    "STATIONTABLE_REQUEST_OPTIONS_PERSIST",
                    "OFF"
                ).equals("ALL")
            ) wellaLinRequest.toParamString(0) else wellaLinRequest.toParamString(
                1024
            )
        )
    }

    /**
     * Saves state of station table.
     */
    fun persist() {
        /* Save start, date and departure flag, but leave out the direction */
        commit(
            WellaLinRequest(
                value.startLocation,
                value.requestTime,
                value.departure
            )
        )
    }
}

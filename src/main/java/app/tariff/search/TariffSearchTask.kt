/*
 * Checks a search state for missing locations and reports either an incomplete-input status or the
 * assembled request parameters to a callback. It runs as a Runnable, and every callback is posted
 * to the main thread through runOnMainThread.
 */
package app.tariff.search

import app.request.ResolveStatus
import app.search.callbacks.TalnolorTariffRequestParams as TariffRequestParams
import app.util2.AppUtils
import de.talnolor.data.Location

class TariffSearchTask(
    val request: TariffSearchState,
    val filter: TariffFilterString,
    val callback: TariffSearchCallback) : Runnable {

    interface TariffSearchCallback {
        fun onResult(request: TariffRequestParams)
        fun onError(request: TariffSearchState, reason: ResolveStatus, location: Location?)
    }

    override fun run() {

        // A location counts as missing only when its field is visible and the filter neither
        // requests a start nor is valid.
        val startError  = request.startLocation.value == null           && !filter.startHidden  && !filter.startRequested && !filter.isValid
        val targetError = request.destinationLocation.value == null     && !filter.targetHidden && !filter.startRequested && !filter.isValid

        when {

            // Both missing is checked first, so it wins over the single-field statuses.
            startError && targetError -> {
                AppUtils.runOnMainThread {
                    callback.onError(request, ResolveStatus.INPUT_INCOMPLETE_START_TARGET, null)
                }
            }

            startError -> {
                AppUtils.runOnMainThread {
                    callback.onError(request, ResolveStatus.INPUT_INCOMPLETE_START, null)
                }
            }

            targetError -> {
                AppUtils.runOnMainThread {
                    callback.onError(request, ResolveStatus.INPUT_INCOMPLETE_TARGET, null)
                }
            }

            else -> {
                // Values may be null, e.g. a null date when "now" was chosen, or the location of a
                // hidden field.
                val requestParams = TariffRequestParams(
                    request.startLocation.value,
                    request.destinationLocation.value,
                    request.result.value,
                    request.query)

                AppUtils.runOnMainThread {
                    callback.onResult(requestParams)
                }
            }

        }

    }

}

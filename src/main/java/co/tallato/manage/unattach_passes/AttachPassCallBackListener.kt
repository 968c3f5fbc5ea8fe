/*
 * Callback that hands over the selected passes together with their rider types.
 */
package co.tallato.manage.unattach_passes

import co.tallato.sdk.Pass
import co.tallato.sdk.RiderType

interface AttachPassCallBackListener {
    fun onPassesSelected(
        passList: List<Pass>,
        riderType: List<RiderType>
    )
}

/*
 * Declares the view contract for screens that show the shared error, session, device, update and
 * unauthorised-user dialogs.
 */
package co.tallato.base

import co.tallato.mvp.MvpView

interface BaseMvpView : MvpView {
    fun connectionErrorDialog()

    fun showDefaultErrorDialog(error: String)

    fun showSessionExpiredError(message: String)

    fun showDeviceLostOrStolenErrorDialog()

    fun showDeviceTimeErrorDialog()

    fun showAppUpdateDialog()

    fun handleUnAuthorisedUser()
}

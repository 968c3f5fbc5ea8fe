/*
 * Handles a tap on the delete control: when online it asks for confirmation in a dialog, and when
 * offline it shows a connection error dialog whose positive button does nothing.
 */
package co.tallato.autoload

import android.view.View

import co.tallato.R

class AutoloadDeleteClickListener(
    private val autoloadFragment: AutoloadFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (autoloadFragment.isOnline()) {
            // The deletion is attached as negativeCallback, so it runs from whichever button
            // showDialog treats as negative; no positive callback is passed.
            autoloadFragment.showDialog(
                autoloadFragment.getString(R.string.autoload_delete_autoload_dialog_title),
                autoloadFragment.getString(R.string.autoload_delete_autoload_dialog_message),
                autoloadFragment.getString(R.string.autoload_delete_autoload_dialog_button_delete),
                autoloadFragment.getString(R.string.autoload_delete_autoload_dialog_button_cancel),
                negativeCallback = AutoloadDeleteConfirmAction(autoloadFragment)
            )
        } else {
            autoloadFragment.connectionErrorDialog(
                positiveCallback = AutoloadDeleteOfflineCallback
            )
        }
    }
}

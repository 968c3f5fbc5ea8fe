/*
 * Runs the confirmed deletion: it checks connectivity again, sets action 3, then asks the view
 * model to delete by fare medium and optional wallet uuid; offline, it shows the error dialog
 * again.
 */
package co.tallato.autoload

class AutoloadDeleteConfirmAction(
    private val autoloadFragment: AutoloadFragment
) : Function0<Unit> {

    override fun invoke() {
        if (autoloadFragment.isOnline()) {
            autoloadFragment.action = 3
            autoloadFragment.viewModel.deleteAutoload(
                autoloadFragment.fareMediumId,
                autoloadFragment.wallet?.uuid
            )
        } else {
            autoloadFragment.connectionErrorDialog(
                positiveCallback = AutoloadDeleteConfirmOfflineCallback
            )
        }
    }
}

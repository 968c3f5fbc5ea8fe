/*
 * Callback that does nothing, used for the error dialog shown when deletion is confirmed offline.
 */
package co.tallato.autoload

object AutoloadDeleteConfirmOfflineCallback : Function0<Unit> {
    override fun invoke() {}
}

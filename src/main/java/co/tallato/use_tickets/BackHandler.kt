package co.tallato.use_tickets

/**
 * A fragment that takes over the back key of its activity. true lets the activity run its own back;
 * false makes the activity pop its fragment back stack instead.
 */
interface BackHandler {
    fun onBackPressed(): Boolean
}

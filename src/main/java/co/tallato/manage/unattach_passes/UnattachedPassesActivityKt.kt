@file:JvmName("UnattachedPassesActivityKt")

package co.tallato.manage.unattach_passes

/** Constant for screen types */
const val UNATTACHED_PASS_LIST_SCREEN = 0
/**
 * Screen type values must stay distinct; 0 is the default when the extra is missing.
 */
const val FARE_MEDIUM_LIST_SCREEN = 1

/** Key for screen type value in intent extra */
const val INTENT_EXTRA_KEY_SCREEN_TYPE = "INTENT_EXTRA_SCREEN_TYPE"
const val REQUEST_CODE_ATTACH_PASS_ACTIVITY = 100

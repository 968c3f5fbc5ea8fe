/*
 * Pairs the launching fragment with the listener. Both fields are mutable and nullable.
 */
package co.tallato.authentication.signin.socialsignin

import androidx.fragment.app.Fragment

data class SocialSignInConfig(
    var activity: Fragment? = null,
    var callback: SocialSignInCallbacks? = null
)

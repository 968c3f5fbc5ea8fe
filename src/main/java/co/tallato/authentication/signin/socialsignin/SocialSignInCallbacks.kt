/*
 * Receives a provider's outcome, where signInType echoes the provider key so one listener can
 * serve several providers.
 */
package co.tallato.authentication.signin.socialsignin

interface SocialSignInCallbacks {
    fun onSignInSuccess(accessToken: String?, email:String?, name: String?, signInType: String)
    fun onSignInError(errorCode: String?, errorMessage: String?, signInType: String)
    fun onSignInCancelled()
}

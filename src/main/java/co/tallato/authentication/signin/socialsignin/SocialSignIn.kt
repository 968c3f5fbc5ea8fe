/*
 * Contract for each provider: signIn starts a flow, activityResult takes the host's result with
 * the same config, and signOut ends the session.
 */
package co.tallato.authentication.signin.socialsignin

import android.content.Intent

interface SocialSignIn {
    fun signIn(socialSignInConfig: SocialSignInConfig?)
    fun activityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        socialSignInConfig: SocialSignInConfig?
    )

    fun signOut()
}

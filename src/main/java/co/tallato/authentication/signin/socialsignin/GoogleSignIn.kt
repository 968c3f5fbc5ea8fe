/*
 * Runs Google sign-in from a fragment and reports the outcome through the config's callback.
 * signIn first checks that the device is online, then asks for an ID token for the server client
 * id plus the email, creates a client bound to the fragment's host activity, and launches its
 * sign-in intent. The fragment must then pass its activity result to activityResult, which reads
 * the account from the returned intent. When the fragment is offline or missing, no client is
 * created and onSignInError receives a null code and message.
 */
package co.tallato.authentication.signin.socialsignin

import android.content.Intent

import co.tallato.R
import co.tallato.widgets.util.isOnline

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignIn(private val signInType: String) : SocialSignIn {

    private var gso: GoogleSignInOptions? = null
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * activityResult ignores any result with a different request code, so other results passing
     * through the same fragment are left alone.
     */
    private val googleSignInRequestCode = 9001

    override fun signIn(socialSignInConfig: SocialSignInConfig?) {
        if(socialSignInConfig?.activity?.context?.isOnline() == true) {
            gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(socialSignInConfig?.activity?.getString(R.string.server_client_id)!!)
                .requestEmail()
                .build()

            // Fully qualified to avoid clashing with this class's own name
            googleSignInClient = socialSignInConfig?.activity?.activity?.let {
                com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(it, gso!!)
            }

            // The result returns through this fragment, and the fragment must pass it on to
            // activityResult along with the same config.
            socialSignInConfig?.activity?.startActivityForResult(
                googleSignInClient?.signInIntent,
                googleSignInRequestCode
            )
        }else{
            socialSignInConfig?.callback?.onSignInError(null, null, signInType)
        }
    }

    override fun activityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        socialSignInConfig: SocialSignInConfig?
    ) {
        if(requestCode == googleSignInRequestCode) {
            // Google sign in result
            val task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data)
            // resultCode is not checked, so both cancellation and failure are read from the task.
            handleSignInResult(task, socialSignInConfig)
        }
    }

    override fun signOut() {
        // This does nothing until signIn has created a client.
        googleSignInClient?.revokeAccess()
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>, socialSignInConfig: SocialSignInConfig?) {
        try {
            // getResult rethrows a failed task's ApiException, which sends it to the catch block.
            // On success the ID token goes in the accessToken slot and the name is left null.
            val account = completedTask.getResult(ApiException::class.java)
            // Signed in successfully, pass the account details to the callback.
            socialSignInConfig?.callback?.onSignInSuccess(
                account?.idToken,
                account?.email,
                null,
                signInType
            )
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            if(e.statusCode == 12501){
                // sign in cancelled
                socialSignInConfig?.callback?.onSignInCancelled()
            }else{
                socialSignInConfig?.callback?.onSignInError(e.statusCode.toString(),
                    e.message, signInType)
            }
        }
    }

}

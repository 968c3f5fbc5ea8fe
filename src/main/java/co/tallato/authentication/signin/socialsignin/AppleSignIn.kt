/*
 * Signs in with Apple through Firebase's OAuth provider flow and reports the result to the
 * config's callback, tagged with signInType. signIn first needs an activity, a context and a
 * network connection, then builds a provider asking for name and email with the device locale and
 * starts the flow on the host activity. handleAppleSignInSuccess turns a result into a token,
 * email and first name; a cancelled web context is reported as a cancellation and any other
 * failure as an error. activityResult does nothing because the result arrives through the task
 * listeners.
 */
package co.tallato.authentication.signin.socialsignin

import android.content.Intent

import co.tallato.widgets.util.isOnline

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthWebException
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.auth.OAuthProvider

class AppleSignIn(private val signInType: String) : SocialSignIn {

    override fun signIn(socialSignInConfig: SocialSignInConfig?) {
        // A missing activity, missing context or no connection reports an error with a null
        // message and returns before Firebase is touched.
        if (socialSignInConfig?.activity == null
                || socialSignInConfig.activity?.context == null
                || !socialSignInConfig.activity?.context!!.isOnline()) {
            socialSignInConfig?.callback?.onSignInError(null,
                    null,
                    signInType)
            return
        }
        val firebaseAuth = FirebaseAuth.getInstance()
        // A locale tag such as en-US becomes en_US for the provider's locale parameter.
        val provider = socialSignInConfig.activity?.resources?.configuration?.locale?.toLanguageTag()
                ?.replace("-", "_")
                ?.let {
                    OAuthProvider.newBuilder("apple.com")
                            .setScopes(mutableListOf("name", "email"))
                            .addCustomParameter("locale", it)
                            .build()
                } as OAuthProvider
        // The flow starts only when the config wraps a host activity.
        socialSignInConfig.activity?.activity?.let { hostActivity ->
            firebaseAuth.startActivityForSignInWithProvider(
                    hostActivity,
                    provider
            )
                    .addOnSuccessListener {
                        handleAppleSignInSuccess(it, socialSignInConfig)
                    }.addOnFailureListener {
                        if (it is FirebaseAuthWebException && it.errorCode == "ERROR_WEB_CONTEXT_CANCELED"
                        ) {
                            socialSignInConfig.callback?.onSignInCancelled()
                        } else {
                            socialSignInConfig.callback?.onSignInError(
                                    null,
                                    it?.localizedMessage,
                                    signInType
                            )
                        }
                    }
        }
    }

    private fun handleAppleSignInSuccess(authResult: AuthResult?, socialSignInConfig: SocialSignInConfig?) {
        val firebaseUser = authResult?.user
        var firstName: String? = ""
        // The first name is the second provider entry's display name and needs at least two
        // entries; otherwise the empty default is passed on.
        if (firebaseUser?.providerData != null
                && firebaseUser.providerData.size > 1) {
            firstName = firebaseUser.providerData[1].displayName
        }
        val email = firebaseUser?.email
        // The token stays empty unless the credential is an OAuthCredential, whose ID token is
        // then passed on.
        var token = ""
        authResult?.credential?.apply {
            if (this is OAuthCredential) {
                token = this.idToken!!
            }
        }
        socialSignInConfig?.callback?.onSignInSuccess(
                token,
                email,
                firstName,
                signInType
        )

    }

    override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?,
                                socialSignInConfig: SocialSignInConfig?) {
    }

    /**
     * Signs out of Firebase only.
     */
    override fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }
}

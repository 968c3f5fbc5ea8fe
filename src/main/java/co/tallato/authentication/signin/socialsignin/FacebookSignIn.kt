/*
 * Signs in with Facebook through the SDK's LoginManager, asking only for the email permission, and
 * reports the result to the config's callback, tagged with signInType. signIn checks activity,
 * context and connectivity, starts the login and registers a callback on this instance's
 * CallbackManager. The result reaches that callback only when the host forwards its activity
 * result through activityResult. A successful login leads to a Graph "me" request for the email,
 * and success is reported with the access token and that email.
 */
package co.tallato.authentication.signin.socialsignin

import android.content.Intent
import android.os.Bundle

import co.tallato.widgets.util.isOnline

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookSignIn(private val signInType: String) : SocialSignIn {
    /**
     * Each instance has its own CallbackManager, so activityResult must be called on the same
     * instance that ran signIn.
     */
    private var callbackManager: CallbackManager? = CallbackManager.Factory.create()
    private var loginManager: LoginManager? = LoginManager.getInstance()

    override fun signIn(socialSignInConfig: SocialSignInConfig?) {
        if (socialSignInConfig?.activity == null
                || socialSignInConfig.activity?.context == null
                || !socialSignInConfig.activity?.context!!.isOnline()) {
            socialSignInConfig?.callback?.onSignInError(null,
                    null,
                    signInType)
            return
        }
        val permissionNeeds = listOf("email")

        // The login starts before the callback is registered, which works because the result only
        // comes back later through activityResult.
        loginManager?.logInWithReadPermissions(socialSignInConfig.activity!!, permissionNeeds)

        loginManager?.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                loginResult?.run {
                    callGraphAPI(accessToken, socialSignInConfig)
                }
            }

            override fun onCancel() {
                socialSignInConfig.callback?.onSignInCancelled()
            }

            override fun onError(exception: FacebookException) {
                // An authorization failure while a token is current ends the Facebook session
                // before the error is reported.
                if (exception is FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                    }
                }
                socialSignInConfig.callback?.onSignInError(null,
                        exception?.localizedMessage,
                        signInType)
            }

        })
    }

    private fun callGraphAPI(accessToken: AccessToken, socialSignInConfig: SocialSignInConfig?) {
        // A response without an email field leaves email null, and success is still reported, with
        // a null first name since no name is requested.
        val request = GraphRequest.newMeRequest(accessToken) { `object`, response ->
            var email: String? = null
            response?.jsonObject?.apply {
                if (has("email")) {
                    email = getString("email")
                }
            }
            socialSignInConfig?.callback?.onSignInSuccess(
                    accessToken.token,
                    email,
                    null,
                    signInType
            )


        }
        val parameters = Bundle()
        // Limits the "me" request to the email field.
        parameters.putString("fields", "email")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?,
                                socialSignInConfig: SocialSignInConfig?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun signOut() {
        // Revoke the granted permissions, then log out locally
        val graphRequest = GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null,
                HttpMethod.DELETE, GraphRequest.Callback {
            LoginManager.getInstance().logOut()
        })
        graphRequest.executeAsync()
    }

}

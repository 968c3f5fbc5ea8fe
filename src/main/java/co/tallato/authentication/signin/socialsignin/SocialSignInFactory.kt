/*
 * Maps a case-sensitive provider key to a new sign-in object carrying that key. Null or unknown
 * keys return null.
 */
package co.tallato.authentication.signin.socialsignin

object SocialSignInFactory {
    fun build(signInType: String?) : SocialSignIn? {
        return when(signInType) {
            "Facebook" -> FacebookSignIn("Facebook")
            "googleplus" -> GoogleSignIn("googleplus")
            "AppleId" -> AppleSignIn("AppleId")
            else -> null
        }
    }
}

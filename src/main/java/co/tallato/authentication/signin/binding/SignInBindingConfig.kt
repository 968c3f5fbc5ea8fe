/*
 * Sign-in screen options: an app icon flag and a nullable list of social sign-in strings.
 */
package co.tallato.authentication.signin.binding

data class SignInBindingConfig(var isAppIconVisible: Boolean = false,
                               var socialSignInList: List<String>?)

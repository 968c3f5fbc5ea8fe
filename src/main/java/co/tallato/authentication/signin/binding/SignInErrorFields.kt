/*
 * Error string resource ids for the email and password fields, where null means no error.
 */
package co.tallato.authentication.signin.binding

data class SignInErrorFields(var email: Int? = null,
                             var password: Int? = null)

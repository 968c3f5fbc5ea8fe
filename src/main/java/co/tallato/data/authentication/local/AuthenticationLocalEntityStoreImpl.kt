/*
 * An injectable implementation of the authentication local store that has no members.
 */
package co.tallato.data.authentication.local

import javax.inject.Inject

class AuthenticationLocalEntityStoreImpl @Inject constructor() : AuthenticationLocalEntityStore

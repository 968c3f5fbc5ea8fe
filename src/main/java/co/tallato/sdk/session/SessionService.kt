/*
 * Retrofit declaration of a PUT logout call that sends the bearer header and a Unit body.
 */
package co.tallato.sdk.session

import co.tallato.sdk.base.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import javax.inject.Singleton

@Singleton
interface SessionService {

  @PUT("/users/logout")
  suspend fun logout(@Header("Authorization") authorization: String, @Body data: Unit): Response<Unit>
}

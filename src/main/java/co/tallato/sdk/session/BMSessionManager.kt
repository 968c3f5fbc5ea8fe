/*
 * Runs a logout on an IO coroutine. It first runs the caller's runnable, then calls the logout
 * endpoint only when the pass view row configuration is null or empty. It finishes by sending a
 * local broadcast on the main thread.
 */
package co.tallato.sdk.session

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.tallato.sdk.di.SdkComponent
import co.tallato.sdk.model.config.Conf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class BMSessionManager constructor(
  private val context: Context,
  private val authToken: String,
  private val conf: Conf,
  sdkComponent: SdkComponent
) {

  @Inject
  lateinit var sdkService: SessionService

  init {
    // Injection must happen here, before logout runs, because reading the uninitialised lateinit
    // sdkService would throw.
    sdkComponent.inject(this)
  }

  fun logout(runnable: Runnable) {
    GlobalScope.launch(Dispatchers.IO) {
      try {
        runnable.run()
        val rowConfiguration = conf.organization.passConfiguration.passViewRowConfiguration

        if (rowConfiguration.isNullOrEmpty()) {
          sdkService.logout("Bearer $authToken", Unit)
        }
      } catch (e: Exception) {
        Timber.e(e)
      } finally {
        // The broadcast is inside finally, so it is sent even when the runnable or the API call
        // throws. Those errors are only logged.
        launch(Dispatchers.Main) {
          val localIntent = Intent("ACTION_LOGOUT_API_CALL_COMPLETED")
          LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent)
        }
      }
    }
  }
}

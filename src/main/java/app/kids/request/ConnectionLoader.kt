package app.kids.request

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.hci.HciUtils
import app.binding.PageFragment
import app.config.AppConfig
import app.config.NavigationController
import app.permission.PermissionRequestHost
import app.screen.config.ConfigRepository
import app.request.LocationResolver
import app.request.RequestParams
import app.request.ResolveStatus
import app.connection.request.JourneyRequest
import app.connection.request.StartTargetInputHandler
import app.search.options.SearchOptions
import app.http.HttpRequest as LineProductRequest
import app.util.AppUtils
import de.talnolor.app.MainConfig
import de.talnolor.data.Location

/**
 * Runs a journey request in a background thread and reports its result to a [LoadCallback].
 */
abstract class ConnectionLoader(
		val activity: Activity,
		@JvmField val viewNavigation: NavigationController,
		val permissionCheckObservable: PermissionRequestHost) {
	@JvmField val handler = Handler(Looper.getMainLooper())
	@Volatile var loader: StartTargetInputHandler? = null
	/**
	 * Delay in milliseconds before onFinished(true) is posted to the main thread.
	 */
	val timeoutMillis = 300L
	@JvmField val appContext: Context = activity.applicationContext
	
	interface LoadCallback {
		fun onResult(requestParams: JourneyRequest, loadGroups: Boolean)
		fun onMessage(requestParams: JourneyRequest, message: String)
	}
	
	/**
	 * Cancels a pending request and starts a new one.
	 *
	 * @param loadGroups if true, the connection groups are not loaded before the result is reported.
	 */
	fun request(backScreen: PageFragment, requestParams: JourneyRequest, loadGroups: Boolean, callback: LoadCallback) {
		// Any running loader is marked cancelled and reported through onFinished(false) before the
		// new one starts.
		cancelPending()
		val loader = StartTargetInputHandler(activity, viewNavigation, permissionCheckObservable, requestParams, LoadListener(appContext, loadGroups, callback), backScreen, null)
		this.loader = loader
		// This is posted whatever the outcome, so onFinished(true) runs 300 ms after every start,
		// even after a quick success or failure.
		handler.postDelayed({ onFinished(true) }, timeoutMillis)
		Thread(loader).start()
	}
	
	fun cancelPending() {
		val loader = loader
		if (loader != null) {
			// The loader's thread is not interrupted; only its cancelled flag is set.
			loader.cancelled = true
			this.loader = null
			onFinished(false)
		}
	}
	
	/**
	 * Called with true from the delayed post and with false on success, failure or cancel. The
	 * groups path calls it from a background thread.
	 */
	abstract fun onFinished(timeout: Boolean)
	
	inner class LoadListener(val context: Context, val connectionGroups: Boolean, val callback: LoadCallback) : LocationResolver.ResolveCallback {
		/** False once cancelPending or a newer request has replaced this listener's loader. */
		val isCurrent get() = loader?.callback === this

		override fun onResolved(params: RequestParams) {
			// Groups are fetched only if all hold: the caller did not ask to skip them, grouping
			// is not UNGROUPED, SRVINFO_CONNECTION_GROUPS is on, and none are cached yet.
			val loadConnectionGroups = !connectionGroups && AppConfig.getInstance().connectionGroupMode !== MainConfig.ConnectionGroupMode.UNGROUPED &&
					AppConfig.getInstance().configStore.getBoolean("SRVINFO_CONNECTION_GROUPS", false) &&
					ConfigRepository.getInstance().connectionGroups == null
			if (loadConnectionGroups) {
				Thread {
					val params1 = params as JourneyRequest
					val threadContext = context
					
					val options = SearchOptions()
					options.excludeBuses = true
					// The result reaches the caller through RequestResultCallback, as onResult or
					// onMessage.
					HciUtils.runRequest(threadContext, options, LineProductRequest(threadContext), RequestResultCallback(this@LoadListener, threadContext, params1))
					// Runs on this worker thread after runRequest returns, not on the main thread. The
					// loader stays set until then, so cancelPending reaches this request meanwhile.
					if (isCurrent) {
						onFinished(false)
						loader = null
					}
				}.start()
			} else {
				onFinished(false)
				callback.onResult(params as JourneyRequest, connectionGroups)
				loader = null
			}
		}
		
		override fun onResolveFailed(params: RequestParams, reason: ResolveStatus, location: Location?) {
			onFinished(false)
			callback.onMessage(params as JourneyRequest, AppUtils.getValidationMessage(context, reason, location))
			loader = null
		}
		
	}
	
	
}

package app.kids.request

import android.content.Context
import app.screen.config.ConfigRepository
import app.data.request.RequestListener2
import app.request.RequestResult
import app.connection.request.JourneyRequest
import de.talnolor.android.R

/**
 * Handle the server info request that might occur during the journey request.
 */
class RequestResultCallback(val connectionLoader: ConnectionLoader.LoadListener, val context: Context, val requestParams: JourneyRequest) : RequestListener2 {
	override fun onError2(code: RequestResult) {
		showError(context.getString(R.string.haf_error_serverinfo_unavailable))
	}
	
	/**
	 * The payload is not used; onComplete reads the outcome from ConfigRepository instead.
	 */
	override fun onData(data: ByteArray) {
		// ignore
	}
	
	override fun onComplete() {
		val groups = ConfigRepository.getInstance().connectionGroups
		// A finished request only counts as success if it left connection groups in
		// ConfigRepository; otherwise the user gets the "empty" message rather than a result.
		// Neither is reported once the request was cancelled or replaced by a newer one.
		if (groups != null) {
			if (connectionLoader.isCurrent) connectionLoader.callback.onResult(requestParams, false)
		} else {
			showError(context.getString(R.string.haf_error_serverinfo_empty))
		}
	}
	
	override fun onCancel() {
		showError(context.getString(R.string.haf_error_code_CANCELLED))
	}
	
	fun showError(message: String) {
		if (connectionLoader.isCurrent) connectionLoader.callback.onMessage(requestParams, message)
	}
	
}

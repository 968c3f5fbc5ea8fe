package app.data.request.connection

import app.data.ConnectionResult
import app.data.request.RequestError

/**
 * Hears a ConnectionRequestTask: its result, an error, or that it was cancelled. Each does
 * nothing unless overridden.
 */
abstract class ConnectionRequestAdapter {
    open fun onResult(type: ConnectionRequest.ResultType?, result: ConnectionResult?) {}

    open fun onError(error: RequestError?) {}

    open fun onCancel() {}
}

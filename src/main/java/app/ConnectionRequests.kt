/*
 * Builds an online connection search task by wrapping a SearchRequestService, made from the
 * context and parameters, in a ConnectionRequestTask. Each call makes a new service and task.
 */
package app

import android.content.Context
import app.connection.request.SearchRequestService
import app.data.request.connection.ConnectionRequestParams
import app.data.request.connection.ConnectionRequestTask

/**
 * Makes the task of an online connection search.
 */
object ConnectionRequests {
    @JvmStatic
    fun create(context: Context, params: ConnectionRequestParams): ConnectionRequestTask? {
        return ConnectionRequestTask(SearchRequestService(context, params))
    }
}

/*
 * Base class that holds an optional JsonRestRequest and lets callers cancel its async task.
 */
package co.tallato.sdk

import co.tallato.sdk.Api.JsonRestRequest

open class ApiRequest {
    @JvmField
    protected var mRequest: JsonRestRequest? = null

    fun cancel() {
        if (mRequest != null && mRequest != null)
            // The false argument is passed straight through to cancelAsyncTask.
            mRequest!!.cancelAsyncTask(false)
    }
}

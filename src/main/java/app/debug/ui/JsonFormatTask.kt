/*
 * Pretty-prints a logged request body and posts the result to the view model's summary LiveData,
 * falling back to the raw body, or to an empty string when there is no body.
 */
package app.debug.ui

import app.logs.RequestLogEntry
import org.json.JSONException
import org.json.JSONObject

/**
 * Formats the JSON data for the view model.
 */
internal class JsonFormatTask(
    private val viewModel: DebugViewModel,
    private val response: RequestLogEntry
) : Runnable {
    override fun run() {
        // format json parameters
        var prettyRequest: String? = null
        if (response.requestBody != null) {
            val splitRequest = response.requestBody!!.split("{")

            if (splitRequest.size >= 2) {
                // Keeps the prefix before the first brace and parses the rest as an object; for
                // "POST /a{"k":1}" the prefix is "POST /a" and the JSON part is {"k":1}.
                val json = response.requestBody!!.substring(splitRequest[0].length, response.requestBody!!.length)
                try {
                    val jsonObject = JSONObject(json)
                    prettyRequest = splitRequest[0] + "\n" + jsonObject.toString(2)
                } catch (e: JSONException) {
                }
            }
        }

        // save results to notify observers in the view
        viewModel.summary.postValue(prettyRequest ?: response.requestBody ?: "")
    }

}

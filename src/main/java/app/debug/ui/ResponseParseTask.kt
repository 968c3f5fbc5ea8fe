package app.debug.ui

import android.graphics.BitmapFactory
import app.logs.RequestLogEntry
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses the data for the view model (e.g. images).
 */
internal class ResponseParseTask(
    private val body: ByteArray,
    private val viewModel: DebugViewModel,
    private val response: RequestLogEntry
) : Runnable {
    override fun run() {
        // find out which data we show by looking at the response headers
        val contentType = response.responseHeaders?.entries?.firstOrNull { it.key.equals("content-type", ignoreCase = true) }
            ?.value
        // startsWith also accepts types with parameters, such as "image/png; q=1".
        if (contentType?.startsWith("image/") == true) {
            // BitmapFactory returns null for bytes it cannot decode, and that null is posted.
            viewModel.image.postValue(BitmapFactory.decodeByteArray(body, 0, body.size))
        } else {
            // Non-image bodies are always decoded as UTF-8, whatever charset the header declares.
            val textBody = body.toString(Charsets.UTF_8)
            val prettyJson = try {
                JSONObject(textBody).toString(2)
            } catch (e: JSONException) {
                // not a JSON...
                textBody
            }
            viewModel.header.postValue(prettyJson)
        }
    }
}

/*
 * Reads a whole response body into memory when the status is 200 and returns null for any other
 * status without reading it. The content type is ignored, and the input stream is left open.
 */
package app.ui.listener

import java.io.ByteArrayOutputStream
import java.io.InputStream

object HttpBodyReader : (Int, String, InputStream) -> ByteArray? {
        override fun invoke(
            statusCode: Int,
            contentType: String,
            data: InputStream,
        ): ByteArray? = when (statusCode) {
            200 ->
                ByteArrayOutputStream().use { output ->
                    data.copyTo(output)
                    output.toByteArray()
                }

            else -> null
        }
    }

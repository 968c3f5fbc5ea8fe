/*
 * Runs one HTTP request over HttpURLConnection and passes the response to a handler supplied by
 * the caller, logging the request and, when an output is available, the response through
 * FileExporter. Callers set method and URL at construction, then timeouts, headers, body and
 * useCache, and call execute, which reads the URL from urlBuilder at that moment. execute installs
 * the process-wide HttpResponseCache on first cached use, writes the body if there is one, reads
 * the error stream for status codes of 400 and above, and closes the response stream after the
 * handler returns.
 */
package app.http

import android.content.Context
import android.net.Uri
import android.net.http.HttpResponseCache
import android.util.Log
import app.logs.FileExporter
import de.talnolor.data.TalnolorDataTypes
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class HttpRequest2(
    val method: TalnolorDataTypes.HttpMethod,
    url: String
) {
    var urlBuilder = Uri.parse(url).buildUpon()
    /**
     * Zero for either timeout means HttpURLConnection waits without a limit.
     */
    var connectTimeout: Int = 0
    var readTimeout: Int = 0

    /**
     * An empty body means no output is written and doOutput stays unset.
     */
    var body = ByteArray(0)
    var useCache = false
    val headers = mutableMapOf<String, String>()

    @Throws(IOException::class)
    fun <T> execute(context: Context, handler: (responseCode: Int, contentType: String, inputStream: InputStream) -> T): T {
        // The cache is installed only once per process; a cache already installed elsewhere is
        // reused.
        if (useCache && HttpResponseCache.getInstalled() == null) {
            installResponseCache(context)
        }

        val uri = urlBuilder.build()
        val url = uri.toString()
        val currentTime = System.currentTimeMillis()
        // The id pairs the millisecond time with the thread id and ties the logged request to the
        // response output opened below.
        val entryId = "${currentTime}_${Thread.currentThread().id}"
        // The body is logged as text decoded as UTF-8.
        FileExporter.instance.addEntry(context, currentTime, entryId, url, String(body), method.name, headers.entries)

        val logHeader = "$entryId| $method $uri"
        val conn = UrlBuilder.openConnection(context, url) as HttpURLConnection
        conn.connectTimeout = connectTimeout
        conn.readTimeout = readTimeout
        conn.requestMethod = method.name
        for (header in headers) {
            conn.setRequestProperty(header.key, header.value)
        }

        conn.useCaches = useCache

        if (body.isNotEmpty()) {
            conn.doOutput = true
            conn.outputStream.use {
                it.write(body)
            }
        }
        // openOutput may return null, in which case the response is read without logging.
        val outputStream = FileExporter.instance.openOutput(context, entryId, conn.headerFields)
        var inputStream: InputStream = try {
            // Status 400 or above reads the error stream, with an empty stream when there is none,
            // so the handler always gets a stream.
            if (conn.responseCode >= 400) conn.errorStream ?: ByteArrayInputStream(ByteArray(0)) else conn.inputStream
        } catch (e: Exception) {
            // If reading the status or stream fails, the log output is closed before the exception
            // is rethrown.
            outputStream?.close()
            throw e
        }
        if (outputStream != null)
            inputStream = LoggingInputStream(inputStream, outputStream)

        inputStream = if (inputStream is BufferedInputStream) inputStream else BufferedInputStream(inputStream, DEFAULT_BUFFER_SIZE)

        try {
            // use closes the stream once the handler returns or throws, so the handler must read
            // everything it needs inside the call and not keep the stream.
            return inputStream.use {
                handler(conn.responseCode, conn.getHeaderField("content-type") ?: "", it)
            }
        } finally {
            // Timing, response code and cache statistics are read once the response was handled
            System.currentTimeMillis()
            conn.responseCode
            if (useCache) {
                val installed = HttpResponseCache.getInstalled()
                if (installed != null) {
                    installed.hitCount
                    installed.networkCount
                }
            }
        }
    }

    @Throws(IOException::class)
    fun installResponseCache(context: Context) {
        // The cache lives in a fixed subdirectory of the app cache directory and is capped at 10 ×
        // 1024 × 1024 bytes.
        val cache = context.cacheDir.resolve("haf_http_cache")
        val cacheSize = 10L * 1024 * 1024
        HttpResponseCache.install(cache, cacheSize)

        // The connection is never connected and only reaches the process-wide default; execute
        // still sets useCaches on each connection itself.
        try {
            // Disable caching by default for all further URL connections
            URL("http://127.0.0.1").openConnection().defaultUseCaches = false
        } catch (e: IOException) {
            Log.w("URL", "unable to disable global caching", e)
        }
    }

    companion object
}

/*
 * Runs one blocking HTTP exchange on a worker thread while the calling thread waits on this
 * object's monitor. execute stores the request settings in fields, starts a thread whose run calls
 * fetch, and waits until run sets done or cancel sets cancelled. fetch moves query parameters
 * between URL and body as configured, then repeats openConnection, writeBody and followRedirect
 * until no redirect remains. readResponse then either returns the body bytes or feeds them to a
 * sink, and release closes everything. Failures travel back through the error field and are
 * rethrown on the caller's thread, mostly as ConfigException carrying a status code.
 */
package app.http

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.common.CommonUtils
import app.config.ConfigException
import app.push3.XmlStreamParser
import app.util.AppUtils
import app.util2.Base64XorCodec
import app.logs.FileExporter
import app.logs.LogStore
import app.logs.WriteResponseTask
import de.talnolor.app.MainConfig
import de.talnolor.data.TalnolorDataTypes
import de.talnolor.data.TalnolorDataTypes.NetworkStatuscodes
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.util.Hashtable
import java.util.Vector
import java.util.zip.GZIPInputStream
import javax.net.ssl.SSLException

class HttpRequest(val context: Context) : Runnable, RequestListener2 {
    lateinit var url: String
    var headers: Hashtable<String, String>? = null
    var sink: XmlStreamParser? = null
    var connection: HttpURLConnection? = null
    var output: OutputStream? = null
    var input: InputStream? = null
    var error: Exception? = null
    var result: ByteArray? = null
    /**
     * Nothing resets this flag, so after cancel() every later execute call throws ERROR_KILLME.
     */
    var cancelled = false
    /**
     * Set only by run under the lock and reset by execute before each new worker thread starts.
     */
    private var done = false
    var method: TalnolorDataTypes.HttpMethod = TalnolorDataTypes.HttpMethod.POST
    var connectTimeout = 30000
    /**
     * Zero means HttpURLConnection waits for data without a time limit.
     */
    var readTimeout = 0

    /**
     * With no sink, execute either returns the body bytes or throws, so this call does not return
     * null in practice.
     */
    fun post(url: String, headers: Hashtable<String, String>?): ByteArray? {
        return synchronized(this) {
            execute(url, headers, null, TalnolorDataTypes.HttpMethod.POST)
        }
    }

    /**
     * Reads the current method and timeout fields, so execute must set them first. Any failure,
     * including a non-HTTP connection failing the cast, becomes ERROR_CONN_OPEN.
     */
    fun openConnection(url: String) {
        try {
            val openConnection = UrlBuilder.openConnection(context, url) as HttpURLConnection
            connection = openConnection
            openConnection!!.requestMethod = method.toString()
            connection!!.connectTimeout = connectTimeout
            connection!!.readTimeout = readTimeout
        } catch (e: Exception) {
            throw ConfigException(NetworkStatuscodes.ERROR_CONN_OPEN.value(), e, url)
        }
    }

    /**
     * Request properties are copied before the output stream is requested, because the connection
     * connects at that point. A null or empty body opens no output stream and returns the current
     * output unchanged, so such requests send no body.
     */
    fun writeBody(body: String?): OutputStream? {
        try {
            headers?.forEach {
                connection!!.setRequestProperty(it.key, it.value)
            }
            // The default Content-Type is added only when the caller's headers did not supply one.
            if (connection!!.requestProperties != null && !connection!!.requestProperties.containsKey("Content-Type")) {
                connection!!.setRequestProperty("Content-Type", "text/plain;charset=UTF-8")
            }
        } catch (e2: Exception) {
            throw ConfigException(NetworkStatuscodes.ERROR_PROPERTIES.value(), e2, url)
        }
        try {
            if (TextUtils.isEmpty(body)) {
                return output
            }
            val conn: HttpURLConnection = connection!!
            conn.doInput = true
            conn.doOutput = true
            output = conn.outputStream

            val reqBody: ByteArray? =
                    if (headers == null) CommonUtils.toUtf8Bytes(body!!)
                    else {
                        try {
                            body?.toByteArray(Charsets.UTF_8)
                        } catch (e: Exception) {
                            CommonUtils.toUtf8Bytes(body!!)
                        }
                    }
            output?.write(reqBody)
            return output
        } catch (e: SSLException) {
            if (AppUtils.isDebugBuild()) e.printStackTrace()
            throw ConfigException(NetworkStatuscodes.ERROR_CERTIFICATE.value(), e, url)
        } catch (e: Exception) {
            if (AppUtils.isDebugBuild()) e.printStackTrace()
            throw ConfigException(NetworkStatuscodes.ERROR_POSTING_DATA.value(), e, url)
        }
    }

    /**
     * The error stream is stored in input so that release closes it. If there is no error stream
     * or reading fails, the result is null instead of an exception.
     */
    fun readErrorStream(): ByteArray? {
        val out = ByteArrayOutputStream()
        return try {
            val err = connection!!.errorStream
            input = err
            val buffer = ByteArray(1024)
            var read = err.read(buffer)
            while (read != -1) {
                out.write(buffer, 0, read)
                read = err.read(buffer)
            }
            out.toByteArray()
        } catch (e: Exception) {
            null
        } finally {
            CommonUtils.closeQuietly(out)
        }
    }

    /**
     * Reading responseCode is what sends the request and waits for the reply. Returns null for any
     * non-redirect code, which ends the loop in fetch. For 301, 302, 303 or 307 it returns the
     * Location target and disconnects the current connection.
     */
    fun followRedirect(): String? {
        val responseCode = try {
            connection!!.responseCode
        } catch (e: Exception) {
            val message = e.message
            // A failure whose message mentions a certificate gets the certificate code. Every
            // other failure gets ERROR_RESPONSE.
            if (!TextUtils.isEmpty(message) && message!!.contains("certificate")) {
                throw ConfigException(NetworkStatuscodes.ERROR_CERTIFICATE.value(), e, url)
            }
            throw ConfigException(NetworkStatuscodes.ERROR_RESPONSE.value(), e, url)
        } catch (e: Throwable) {
            throw ConfigException(NetworkStatuscodes.ERROR_RESPONSE.value(), e.toString(), url)
        }
        try {
            if (responseCode != 301 && responseCode != 303 && responseCode != 307 && responseCode != 302) {
                return null
            }
            var redirect = connection!!.getHeaderField("Location")
                    ?: throw ConfigException(NetworkStatuscodes.ERROR_FOLLOW_REDIRECT.value(), "redirect is null", url)
            // Relative redirect: resolve against the current connection's origin
            if (redirect.startsWith("/")) {
                redirect = connection!!.url.protocol + "://" + connection!!.url.host +
                        (if (connection!!.url.port != -1) ":" + connection!!.url.port else "") + redirect
            }
            connection!!.disconnect()
            return redirect
        } catch (e: Exception) {
            throw ConfigException(NetworkStatuscodes.ERROR_FOLLOW_REDIRECT.value(), e, url)
        }
    }

    /**
     * In the normal case, runs fetch on the worker thread.
     */
    override fun run() {
        // A thread started by cancel() only wakes the waiting caller and releases the connection
        if (cancelled) {
            synchronized(this) {
                (this as java.lang.Object).notify()
            }
            release()
            return
        }
        // Exceptions are stored rather than thrown, so that execute can rethrow them on the
        // caller's thread.
        try {
            result = fetch(url)
        } catch (e: Exception) {
            error = e
        }
        synchronized(this) {
            done = true
            (this as java.lang.Object).notify()
        }
    }

    /**
     * The caller holds the monitor, but wait() releases it, which lets run and cancel take the
     * lock and notify.
     */
    @Synchronized
    fun execute(url: String, headers: Hashtable<String, String>?, sink: XmlStreamParser?, method: TalnolorDataTypes.HttpMethod): ByteArray? {
        if (!AppUtils.isNetworkConnected(context)) {
            throw ConfigException(NetworkStatuscodes.ERROR_DEVICE_OFFLINE.value(), "offline", url)
        }
        if (cancelled) {
            throw ConfigException(NetworkStatuscodes.ERROR_KILLME.value(), "cancel", url)
        }
        this.method = method
        this.url = url
        this.headers = headers
        this.sink = sink
        done = false
        // Each call starts a fresh worker thread that runs run(), then fetch().
        Thread(this).start()
        var interrupted = false
        // The loop guards against spurious wakeups. An interrupt does not end the wait; it is only
        // remembered.
        while (!done && !cancelled) {
            try {
                (this as Object).wait()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
        // Restores the caller's interrupt status after the wait completes.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
        if (cancelled) {
            throw ConfigException(NetworkStatuscodes.ERROR_KILLME.value(), "cancel", url)
        }
        // The error is cleared before rethrowing so that a later call does not see it. Anything
        // other than ConfigException or IllegalArgumentException is wrapped in
        // IllegalArgumentException.
        error?.let {
            error = null
            if (it is ConfigException) {
                throw it
            }
            if (it is IllegalArgumentException) {
                throw it
            }
            throw IllegalArgumentException(it)
        }
        result?.let {
            result = null
            return it
        }
        // A null result is acceptable only when a sink consumed the stream. Otherwise the state is
        // reported as unknown.
        if (this.sink == null) {
            throw ConfigException(NetworkStatuscodes.ERROR_UNKNOWN.value(), "unknown state", url)
        }
        this.sink = null
        return null
    }

    /**
     * Closes both streams and disconnects, ignoring disconnect failures. Each field is nulled so
     * that a second call does nothing. This is called both from fetch's finally block and from the
     * cancel thread.
     */
    fun release() {
        CommonUtils.closeQuietly(this.output)
        this.output = null
        CommonUtils.closeQuietly(this.input)
        this.input = null
        try {
            if (this.connection != null) {
                this.connection!!.disconnect()
            }
        } catch (e: Exception) {
        }
        this.connection = null
    }

    fun readResponse(): ByteArray? {
        var contentLength: Int
        var doc: ByteArray?
        try {
            try {
                // Any status outside 200–299 throws a ConfigException carrying the HTTP code, the
                // message and the error body. Example: 404 / 100 = 4, so a ConfigException with
                // code 404 is thrown.
                val code = connection!!.responseCode / 100
                if (2 != code) {
                    val code = connection!!.responseCode
                    val message = connection!!.responseMessage
                    val body = readErrorStream()
                    val e = ConfigException(code, message, url)
                    e.body = body
                    throw e
                }
                input = connection!!.inputStream
            } catch (e: ConfigException) {
                throw e
            } catch (e2: FileNotFoundException) {
                try {
                    input = connection!!.errorStream
                } catch (e3: Exception) {
                    throw ConfigException(NetworkStatuscodes.ERROR_STREAM_OPEN.value(), e2, url)
                }
            } catch (e4: Exception) {
                throw ConfigException(NetworkStatuscodes.ERROR_STREAM_OPEN.value(), e4, url)
            }
            if (sink == null) {
                try {
                    contentLength = connection!!.contentLength
                } catch (e5: Exception) {
                    throw ConfigException(NetworkStatuscodes.ERROR_STREAM_LENGTH.value(), e5, url)
                }
                // For a gzip-decoding stream the header length does not describe the decoded
                // bytes, so it is zeroed to force a read to end of stream.
                if (input is GZIPInputStream) {
                    contentLength = 0
                }
                // Known length: fills an exact-size buffer. Example: 600 of 1000 bytes arriving
                // before end of stream throws "got 600, expected 1000". A missing length (-1)
                // falls through to the growing-buffer read below.
                if (contentLength > 0) {
                    var position = 0
                    try {
                        val retBuffer = ByteArray(contentLength)
                        while (position < contentLength) {
                            val read = input!!.read(retBuffer, position, contentLength - position)
                            if (read == -1) {
                                break
                            }
                            position += read
                        }
                        if (position == contentLength) {
                            return retBuffer
                        }
                        throw ConfigException(NetworkStatuscodes.ERROR_STREAM_LENGTH_WRONG.value(),
                            "Wrong download length: got $position, expected $contentLength", url)
                    } catch (e6: OutOfMemoryError) {
                        throw ConfigException(NetworkStatuscodes.ERROR_OUT_OF_MEMORY.value(), e6.toString(), url)
                    } catch (e: ConfigException) {
                        throw e
                    } catch (e7: Exception) {
                        throw ConfigException(NetworkStatuscodes.ERROR_STREAM_LENGTH_READ.value(), e7, url)
                    }
                }
                val bufout = ByteArrayOutputStream()
                try {
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = input!!.read(buffer)
                        if (read == -1) {
                            break
                        }
                        bufout.write(buffer, 0, read)
                    }
                    doc = bufout.toByteArray()
                    bufout.close()
                    return doc
                } catch (e8: OutOfMemoryError) {
                    throw ConfigException(NetworkStatuscodes.ERROR_OUT_OF_MEMORY.value(), e8.toString(), url)
                } catch (e9: Exception) {
                    throw ConfigException(NetworkStatuscodes.ERROR_STREAM_READ.value(), e9, url)
                }
            }
            // Sink mode: each byte is pushed to the sink in order, and the method returns null at
            // end of stream.
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = input!!.read(buffer)
                    if (read == -1) {
                        return null
                    }
                    for (i in 0 until read) {
                        sink!!.feedByte(buffer[i])
                    }
                }
            } catch (e: IllegalArgumentException) {
                if (AppUtils.isDebugBuild()) e.printStackTrace()
                throw e
            } catch (e10: RuntimeException) {
                throw IllegalArgumentException(e10.message)
            } catch (e11: OutOfMemoryError) {
                if (AppUtils.isDebugBuild()) e11.printStackTrace()
                throw ConfigException(NetworkStatuscodes.ERROR_OUT_OF_MEMORY.value(), e11.toString(), url)
            } catch (e12: Exception) {
                if (AppUtils.isDebugBuild()) e12.printStackTrace()
                throw ConfigException(NetworkStatuscodes.ERROR_STREAM_READ.value(), e12, url)
            }
        } finally {
            // Runs on every path, so the response stream is always closed and cleared here.
            CommonUtils.closeQuietly(input)
            input = null
        }
    }

    fun fetch(fullUrl: String): ByteArray? {
        var url = fullUrl
        if (AppUtils.isDebugBuild()) {
            Log.e("URL " + Thread.currentThread().id, url)
        }
        val mainConf = MainConfig.config
        val question = url.indexOf('?')

        var req: String? = null
        // Only POST moves the query into the body. The split is at the first '?', and only when it
        // is not at index 0. Example: "h/p?a=1" sends to "h/p" with body "a=1".
        if (method == TalnolorDataTypes.HttpMethod.POST && question > 0) {
            req = url.substring(question + 1)
            url = url.substring(0, question)
        }

        val ts = System.currentTimeMillis()
        // The timestamp plus thread id names the log entry, linking the request log to the
        // response log.
        val fn = "" + ts + "_" + Thread.currentThread().id
        // Bodies starting with '<' are left as they are and are not split into parameters.
        if (!TextUtils.isEmpty(req) && !req!!.startsWith("<")) {
            // Parameters listed in GETPARAMS stay in the URL, all others go into the POST body
            val getParams = mainConf.getOrDefault("GETPARAMS", null)
            if (getParams != null) {
                val paramList: MutableList<String> = Vector()
                // Example: GETPARAMS "sid, lang" and req "sid=1&a=2&lang=de" give URL
                // "...?sid=1&lang=de" and body "a=2". Names are matched on the text before '='. If
                // every parameter is listed, req becomes null and no body is written.
                for (value in CommonUtils.splitByAnyChar(getParams, ",")) {
                    paramList.add(value.trim())
                }
                val parts = CommonUtils.splitByAnyChar(req, "&")
                val newParms = StringBuilder()
                val newUrlParams = StringBuilder()
                for (param in parts) {
                    if (TextUtils.isEmpty(param.trim())) {
                        continue
                    }
                    val eq = param.indexOf('=')
                    val paramFile = if (eq >= 0) param.substring(0, eq) else param
                    if (paramList.contains(paramFile)) {
                        newUrlParams.append(param)
                        newUrlParams.append('&')
                    } else {
                        newParms.append(param)
                        newParms.append('&')
                    }
                }
                if (newParms.isNotEmpty()) {
                    newParms.setLength(newParms.length - 1)
                    req = newParms.toString()
                } else {
                    req = null
                }
                if (newUrlParams.isNotEmpty()) {
                    newUrlParams.setLength(newUrlParams.length - 1)
                    url += "?" + newUrlParams.toString()
                }
            }
        }

        try {
            // The request is logged before any connection is opened.
            FileExporter.instance.addEntry(this.context, ts, fn, url, req, method.toString(), headers?.entries)

            var nextUrl: String? = url
            // Every redirect opens a new connection and sends the same headers and body again.
            while (nextUrl != null) {
                openConnection(nextUrl)
                // Checked after the connection opens, so that a cancel during opening stops before
                // any data is sent.
                if (cancelled) {
                    throw ConfigException(NetworkStatuscodes.ERROR_KILLME.value(), "cancel", fullUrl)
                }
                connection!!.setRequestProperty("User-Agent", AppUtils.getUserAgent(this.context))

                val baseAuthUrl = mainConf.getOrDefault("BASE_AUTH_URL",null)
                // The match is against the original fullUrl, not the redirect target. The header
                // is added only when both credentials are configured. The credentials are decoded,
                // joined with ':' and Base64-encoded without line breaks.
                if (!TextUtils.isEmpty(baseAuthUrl) && fullUrl.contains(baseAuthUrl!!)) {
                    if (mainConf.source.properties.containsKey("BASE_AUTH_USER") && mainConf.source.properties.containsKey("BASE_AUTH_PW")) {
                        val credentials = Base64XorCodec.decodeString(mainConf.getValue("BASE_AUTH_USER")) + ":" +
                                Base64XorCodec.decodeString(mainConf.getValue("BASE_AUTH_PW"))

                        val authToken = Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
                        connection!!.setRequestProperty("Authorization", "Basic $authToken")
                    }
                }

                output = writeBody(req)
                nextUrl = followRedirect()
            }
            // Reads from the last connection opened by the loop, which is the one that was not a
            // redirect.
            val result = readResponse()
            // Only byte results are logged, together with the response headers. Sink mode returns
            // null and is not logged.
            if (result != null) {
                CommonUtils.runWriteTask(WriteResponseTask(
                    FileExporter.instance as LogStore, this.context, fn,
                    connection!!.headerFields, result
               ))
            }
            return result
        } finally {
            // Releases streams and the connection even when an exception is thrown.
            release()
        }
    }

    /**
     * The started thread takes the cancelled branch of run. It wakes the waiting execute call and
     * releases the connection, while the worker thread may still be running.
     */
    @Synchronized
    override fun cancel() {
        cancelled = true
        Thread(this).start()
    }
}

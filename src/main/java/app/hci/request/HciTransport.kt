/*
 * Sends HCI requests over HTTP as JSON and turns the responses into HCIResult objects, or, when
 * HciRecorder is in playback mode, returns a stored result instead of using the network. send gets
 * its target from buildQuery, which serializes the request with the shared gson, adds validation
 * and metadata parameters to the shared params builder and appends the JSON body to the resolved
 * URL. send then posts through an HttpNetworkSession and hands the bytes to parseResult. In record
 * mode each parsed result is also stored through HciRecorder, keyed by the URL without its body.
 * Exceptions other than ConfigException from posting or parsing are wrapped into a ConfigException
 * that carries the URL.
 */
package app.hci.request

import android.content.Context
import android.util.Log
import app.hci.HciUtils
import app.config.ConfigException
import app.request.RequestListener2
import app.http.HttpNetworkSession
import app.http.NetworkSession
import app.http.UrlBuilder
import app.io.IoUtils
import app.util.AppUtils
import app.util2.Base64XorCodec
import app.util.HashUtils
import de.talnolor.data.TalnolorDataTypes.NetworkStatuscodes
import de.talnolor.gson.Gson
import de.talnolor.gson.GsonBuilder
import de.talnolor.gson.JsonParseException
import de.talnolor.hci.model.HCIRequest
import de.talnolor.hci.model.HCIResult
import de.talnolor.hci.model.HCIServiceResultFrame
import de.talnolor.net.hci.HciRecorder
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.HashMap
import java.util.Hashtable
import java.util.regex.Pattern

open class HciTransport(context: Context) {
    /**
     * Only the application context is kept, so a shorter-lived context passed in is not held.
     */
    var context: Context = context.applicationContext
    /**
     * Passed to session.post on every live request; by default it holds only the JSON content
     * type.
     */
    var headers: Hashtable<String, String> = Hashtable<String, String>().apply {
        put("Content-Type", "application/json;charset=UTF-8")
    }

    /**
     * Built from createGsonBuilder, so request serialization, playback files and result parsing
     * all use the same adapters and version settings.
     */
    var gson: Gson = createGsonBuilder().create()
    /**
     * buildQuery adds its parameters to this one builder, and parseResult builds it again to put
     * the URL into its error.
     */
    var params: UrlBuilder = AppSupport.getServerConfig()

    /**
     * Sends the request through the given session, or replays a recorded result in playback mode.
     *
     * @param http session that posts the request
     * @param hciRequest request to send
     * @param listener receives the raw response data
     */
    open fun send(http: NetworkSession?, hciRequest: HCIRequest, listener: RequestListener2?): HCIResult? {
        // In playback mode no session is used, so http may be null here because the requireNotNull
        // below is never reached.
        if (HciRecorder.mode == HciRecorder.RecorderMode.PLAYBACK) { // Simulate reading HCIResult from request/result file-pair
            val json = gson.toJson(hciRequest)
            // The recorder session on top of sessionStack derives the file name from the request
            // and gson.
            val fileName = HciRecorder.sessionStack.peek().buildFileName(hciRequest, gson)
            // Bundled assets are searched first through the class loader; only if that finds
            // nothing is the app's private file of the same name opened, and a missing file
            // becomes null.
            val inputStream = HciRecorder::class.java.classLoader?.getResourceAsStream("assets/$fileName") ?: try {
                context.openFileInput(fileName)
            } catch (e: FileNotFoundException) { null }
            if (inputStream == null)
                Log.e("HciRecorder", "result file not found: $fileName")
            if (inputStream == null)
                // A missing recording ends playback with a RuntimeException rather than a null
                // result.
                throw RuntimeException("HciRecorder: no result stored for this request")
            val reader = InputStreamReader(inputStream)
            try {
                val fc = gson.fromJson(reader, HciRecorder.FileContent::class.java)
                if (listener != null)
                    // The listener gets the stored result serialized again to JSON, not the file's
                    // own bytes.
                    listener.onData(gson.toJson(fc.result).toByteArray())
                return fc.result
            } catch (e: Exception) {
                // Any failure in parsing or in the listener is rethrown as a RuntimeException that
                // keeps only the message.
                throw RuntimeException("HciRecorder: Error reading result: ${e.message}")
            } finally {
                IoUtils.closeQuietly(inputStream)
                IoUtils.closeQuietly(reader)
            }
        }

        // Outside playback a session is required; null throws IllegalArgumentException.
        requireNotNull(http) { "missing NetworkSession" }

        // Build final URL and prepare request
        val url = buildQuery(hciRequest) ?: return null
        // The cast comes before the try, so a session of another type throws a ClassCastException
        // directly.
        val session = http as HttpNetworkSession

        // Execute request
        try {
            // A null response returns null without calling the listener or recording anything.
            val response = session.post(url, headers) ?: return null
            if (listener != null)
                // The listener sees the raw bytes before parsing, so it receives them even when
                // parseResult then throws.
                listener.onData(response)

            // Parse result
            val result = parseResult(response)

            // Store result in file if recording is enabled
            if (HciRecorder.mode == HciRecorder.RecorderMode.RECORD) {
                val pos = url.indexOf("{") // Cut off the JSON body
                HciRecorder.record(context, if (pos >= 0) url.substring(0, pos) else url, hciRequest, result, gson)
            }
            return result
        } catch (e: ConfigException) {
            // ConfigException, including the one parseResult throws for unparsable JSON, passes
            // through unchanged; every other exception is wrapped with ERROR_UNKNOWN and the URL.
            throw e
        } catch (e: Exception) {
            throw ConfigException(NetworkStatuscodes.ERROR_UNKNOWN.value(), e, url)
        }
    }

    /**
     * Constructs the query string using the given request
     *
     * @param request request
     * @return the completed String, or null on error
     */
    fun buildQuery(request: HCIRequest): String? {
        // Any exception while building, whether from hashing, decoding or URL resolution, yields
        // null, which send returns as its result.
        try {
            // Prepare POST body
            val postData = gson.toJson(request)

            // Add validation components
            if (AppSupport.getHciValidationType() == ChecksumMode.CHECKSUM) {
                // The checksum hashes the serialized body with the decoded configured value
                // appended, so it depends on every byte of the JSON that is sent.
                params.addParam("checksum", HashUtils.hash(postData + Base64XorCodec.decodeString(AppSupport.getHciChecksum())))
            } else if (AppSupport.getHciValidationType() == ChecksumMode.MICMAC) {
                // In MICMAC mode the mic is the plain body hash, and the mac hashes that mic with
                // the decoded configured value appended; other modes add neither.
                val mic = HashUtils.hash(postData)
                params.addParam("mic", mic)
                params.addParam("mac", HashUtils.hash(mic + Base64XorCodec.decodeString(AppSupport.getHciChecksum())))
            }

            // Add request metadata
            if (request.id != null) {
                params.addParam("requestId", request.id)
            }
            params.addParam("hciVersion", request.ver.toString())
            val client = request.client
            params.addParam("hciClientType", client.type.toString())
            params.addParam("hciClientVersion", client.v.toString())
            // A null aid is sent as an empty parameter rather than left out.
            params.addParam("aid", request.auth.aid.orEmpty())

            // Check for singular type of HCI method
            var hciMethod: String? = null
            // hciMethod is set only when all service requests share one method; e.g. methods [A,
            // A] give A, while [A, B] or an empty list add no hciMethod parameter.
            if (request.svcReqL.size > 0) {
                hciMethod = request.svcReqL[0].meth.toString()
                for (i in 1 until request.svcReqL.size) {
                    if (hciMethod != request.svcReqL[i].meth.toString()) {
                        hciMethod = null
                        break
                    }
                }
            }
            if (hciMethod != null) {
                params.addParam("hciMethod", hciMethod)
            }

            val url = UrlBuilder.resolveUrl(context, params.build())

            // The body follows the URL with no separator; send splits it off again at the first
            // brace.
            return "$url$postData"
        } catch (e: Exception) {
            return null
        }

    }

    /**
     * Returns null when the bytes cannot be read or on failures other than a JSON parse error; a
     * parse error becomes a ConfigException with code 2908 and the resolved URL.
     */
    open fun parseResult(bytes: ByteArray): HCIResult? {
        // Decode raw response and parse JSON object
        val reader = try {
            InputStreamReader(ByteArrayInputStream(bytes), "UTF-8")
        } catch (e: Exception) {
            return null
        }

        try {
            val result = gson.fromJson(reader, HCIResult::class.java)
            // Connection info derived from the result is exported before returning; an exception
            // there falls into the generic catch and yields null.
            HciUtils.exportConnection(context, HciUtils.toResultInfo(result))

            return result
        } catch (e: JsonParseException) {
            var title: String? = null
            try {
                // For a body that is not JSON, the text of its first title element becomes the
                // message; the BOM is stripped first, and any failure while matching is ignored so
                // the JSON error message is used.
                val m = TITLE_PATTERN.matcher(IoUtils.decodeUtf8StripBom(bytes))
                if (m.find()) {
                    title = m.group(1)
                }
            } catch (ignored: Throwable) {
            }

            // Report <title> or JSON exception message
            throw ConfigException(2908, title ?: e.message,
                    UrlBuilder.resolveUrl(context, params.build()))
        } catch (e: Exception) {
            return null
        } finally {
            IoUtils.closeQuietly(reader)
        }
    }

    enum class ChecksumMode(@JvmField val code: String) {
        NONE(""), CHECKSUM("CHECKSUM"), MICMAC("MICMAC");

        companion object {
            /**
             * byCode maps each code string back to its mode, so looking up an unknown code gives
             * null.
             */
            @JvmField
            val byCode = HashMap<String, ChecksumMode>().apply {
                for (m in ChecksumMode.values())
                    put(m.code, m)
            }
        }
    }

    companion object {
        /**
         * Matches case-insensitively and across line breaks, and the lazy group stops at the first
         * closing tag; e.g. <TITLE>Bad Gateway</TITLE> yields Bad Gateway.
         */
        @JvmField
        val TITLE_PATTERN: Pattern = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL)

        /**
         * Returns the builder before create, so the gson field and other callers build their
         * instance from the same settings.
         */
        @JvmStatic
        fun createGsonBuilder(): GsonBuilder {
            val b = GsonBuilder()
            // Service result frames use a custom deserializer, and every Collection subtype goes
            // through CollectionSerializer.
            b.registerTypeHierarchyAdapter(HCIServiceResultFrame::class.java, ServiceResultFrameDeserializer())
            b.registerTypeHierarchyAdapter(Collection::class.java, CollectionSerializer())
            b.disableHtmlEscaping()
            b.excludeDefaultValues()
            b.setVersion(AppUtils.getHciVersion().toDouble())

            // Add optional HCI extension info if required
            if (AppSupport.hasHciExtension()) {
                b.setExtension(AppSupport.getHciExtension())
            }
            return b
        }
    }
}

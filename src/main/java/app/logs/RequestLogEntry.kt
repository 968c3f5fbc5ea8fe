/*
 * Stores one logged HTTP exchange: id, time, request body, method, headers and URL, plus the
 * response bytes and response headers, which can be set after creation. Equality, hashing and text
 * output are written out so that the response byte array is compared, hashed and printed by its
 * content rather than by reference.
 */
package app.logs

class RequestLogEntry(
        @JvmField val id: String,
        @JvmField val time: String,
        @JvmField val requestBody: String?,
        @JvmField val httpMethod: String,
        @JvmField val requestHeaders: Map<String, String>?,
        @JvmField var response: ByteArray?,
        @JvmField var responseHeaders: Map<String, String>?,
        @JvmField val url: String
)
{
    /**
     * time is not compared, so two entries that differ only in time are equal. Response bytes
     * compare by content, so two separate arrays holding the same bytes match, and two null
     * responses match too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RequestLogEntry
        if (id != other.id) return false
        if (url != other.url) return false
        if (requestBody != other.requestBody) return false
        if (httpMethod != other.httpMethod) return false
        if (requestHeaders != other.requestHeaders) return false
        if (response != null) {
            if (other.response == null) return false
            if (!response!!.contentEquals(other.response!!)) return false
        } else if (other.response != null) return false
        if (responseHeaders != other.responseHeaders) return false
        return true
    }

    /**
     * Mirrors equals: time is skipped. A null requestBody, requestHeaders, response or
     * responseHeaders adds 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + requestBody.hashCode()
        result = 31 * result + httpMethod.hashCode()
        result = 31 * result + requestHeaders.hashCode()
        result = 31 * result + (response?.contentHashCode() ?: 0)
        result = 31 * result + responseHeaders.hashCode()
        return result
    }

    override fun toString(): String {
        // The response is printed as its list of byte values, or null.
        return "RequestLogEntry(id=$id, time=$time, requestBody=$requestBody, httpMethod=$httpMethod, requestHeaders=$requestHeaders, response=${response?.contentToString()}, responseHeaders=$responseHeaders, url=$url)"
    }
}

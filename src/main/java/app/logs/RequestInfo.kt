/*
 * Holds a request's time, URL, HTTP method and headers, all mutable and nullable.
 */
package app.logs

data class RequestInfo(
    var time: String?,
    var url: String?,
    var httpMethod: String?,
    var headers: Map<String, String>?) {
    companion object
}

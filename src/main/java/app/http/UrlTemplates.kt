/*
 * Substitutes configured host and path values into URL templates. When first used it reads base
 * values from MainConfig: the two query bases are split into host and path entries such as
 * QUERY-HOST and QUERY-PATH, while the GIS host and HAITI values are stored whole.
 * resolveTemplates replaces each key written as <KEY> or __KEY__ with its value through
 * replaceSegment, which trims a slash where it would be doubled.
 */
package app.http

import de.talnolor.app.MainConfig
import java.util.Hashtable

object UrlTemplates {

    /**
     * Keys are placeholder names without delimiters; the let blocks keep absent values out, which
     * Hashtable could not store anyway.
     */
    @JvmField
    val extraConfig = Hashtable<String, String>()

    init {
        MainConfig.currentInstance.getValue("BASE_QUERY")?.let {
            setHostAndPath("QUERY", it)
        }
        MainConfig.currentInstance.getValue("BASE_QUERYP2W")?.let {
            setHostAndPath("QUERYP2W", it)
        }
        MainConfig.currentInstance.getValue("BASE_GISHOST")?.let {
            extraConfig.put("GISHOST", it)
        }
        MainConfig.currentInstance.getValue("BASE_HAITI")?.let {
            extraConfig.put("HAITI", it)
        }
    }

    @JvmStatic
    fun resolveTemplates(url: String): String {
        var url = url
        // Only the first occurrence of each placeholder form is replaced, since replaceSegment
        // looks up a single index.
        for ((key, value) in extraConfig) {
            val placeholder1 = "<$key>"
            url = replaceSegment(url, placeholder1, value)

            val placeholder2 = "__${key}__"
            url = replaceSegment(url, placeholder2, value)
        }
        if (url.indexOf("://") != url.lastIndexOf("://")) {
            url = url.substring(url.indexOf("://") + 3)
        }
        return url
    }

    fun setHostAndPath(prefix: String, raw: String) {
        val pathStart = raw.indexOf('/', 10)
        val host = if (pathStart == -1) raw else raw.substring(0, pathStart)
        val path = if (pathStart == -1) "" else raw.substring(pathStart)
        extraConfig[prefix + EXTRA_HOST] = host
        extraConfig[prefix + EXTRA_PATH] = path
    }

    fun replaceSegment(str: String, placeholder: String, replace: String): String {
        val startIndex = str.indexOf(placeholder)
        if (startIndex < 0)
            return str
        // A leading slash is dropped when the template has one before the placeholder, and a
        // trailing one when it has one after; e.g. a/<P>/b with /x/ gives a/x/b.
        var replace = replace
        if (replace.startsWith('/')) {
            if (str.getOrNull(startIndex - 1) == '/')
                replace = replace.substring(1)
        }
        if (replace.endsWith('/')) {
            if (str.getOrNull(startIndex + placeholder.length) == '/')
                replace = replace.substring(0, replace.length - 1)
        }
        return str.substring(0, startIndex) + replace + str.substring(startIndex + placeholder.length)
    }

    const val EXTRA_HOST = "-HOST"
    const val EXTRA_PATH = "-PATH"
}

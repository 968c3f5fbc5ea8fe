/*
 * Parses a query-style filter string into a key map and exposes typed settings for start, target,
 * date and tariff context; equality follows the raw string only.
 */
package app.tariff.search

import android.net.Uri

class TariffFilterString(val filterString: String?) {

    val params = HashMap<String, String?>()

    /**
     * Must stay above the property initializers: they run in declaration order and read params, so
     * moving this block later would leave every setting at its default.
     */
    init {
        if (filterString != null) {
            // The dummy scheme lets Uri treat the whole string as a query, e.g.
            // "trfCtx=A&sHide=1".
            parseQueryParams(Uri.parse("scheme://?$filterString"))
        }
    }

    val startFilter                                 = getParam("sFltr")
    val startHidden                                 = isFlagSet("sHide")

    val targetFilter                                = getParam("zFltr")
    val targetHidden                                = isFlagSet("zHide")

    val tariffContext                               = getParam("trfCtx")

    val dateHidden                                  = isFlagSet("dateHide")
    val timeShown                                   = isFlagSet("timeShow")
    val minDateOffset                               = getIntParam("dateOffsetMin")
    val maxDateOffset                               = getIntParam("dateOffsetMax")

    val startRequested                              = isFlagSet("start")


    /**
     * A missing string is valid; a given one needs trfCtx.
     */
    val isValid: Boolean = filterString == null || (tariffContext != null)

    /**
     * Only the exact value "1" counts; "true" or an absent key is false.
     */
    fun isFlagSet(key: String): Boolean =
        ("1" == params[key])

    /**
     * An absent key gives -1; a non-numeric value throws NumberFormatException.
     */
    fun getIntParam(key: String): Int =
        params[key]?.toInt() ?: -1

    fun getParam(key: String): String? =
        params[key]

    fun parseQueryParams(uri: Uri) {
        for (key in uri.queryParameterNames) {
            params[key] = uri.getQueryParameter(key)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TariffFilterString) return false
        return filterString == other.filterString
    }

    override fun hashCode(): Int {
        return filterString?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TariffFilterString(filterString=$filterString)"
    }

}

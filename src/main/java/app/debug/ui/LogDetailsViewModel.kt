package app.debug.ui

import androidx.lifecycle.MutableLiveData

/**
 * The log details screen's model: the shown request and its answer. The request's pretty body,
 * the answer's text and image are the base model's summary, header and image (the tasks post
 * there), and the request's method is its warnings.
 */
class LogDetailsViewModel : DebugViewModel() {
    @JvmField val time = MutableLiveData<CharSequence?>(null)
    @JvmField val url = MutableLiveData<CharSequence?>(null)
    @JvmField val requestHeaders = MutableLiveData<CharSequence?>(null)
    @JvmField val responseHeaders = MutableLiveData<CharSequence?>(null)
    @JvmField val httpMethod = warnings
    val requestUrl get() = url
    val requestBody get() = summary
    val responseBody get() = header
    val responseImage get() = image
}

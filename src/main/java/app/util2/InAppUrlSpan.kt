/*
 * Opens a link inside WebViewActivity, without transition animation, when that activity accepts
 * its URI, and otherwise falls back to the normal URLSpan click handling. Both constructors only
 * forward to URLSpan. CREATOR rebuilds a span from a Parcel through the Parcel constructor, so a
 * parcelled span comes back as this type rather than as a plain URLSpan.
 */
package app.util2

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.style.URLSpan
import android.view.View
import de.talnolor.app.WebViewActivity

class InAppUrlSpan : URLSpan {

    constructor(src: Parcel) : super(src)
    constructor(url: String) : super(url)

    override fun onClick(widget: View) {
        val uri = Uri.parse(url)
        if (WebViewActivity.isWebViewUri(widget.context, uri)) {
            widget.context.startActivity(
                Intent(widget.context, WebViewActivity::class.java)
                    .setData(uri)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        } else {
            super.onClick(widget)
        }
    }

    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<*> = object : Parcelable.Creator<Any> {
            override fun createFromParcel(parcel: Parcel): InAppUrlSpan {
                return InAppUrlSpan(parcel)
            }

            override fun newArray(size: Int): Array<Any?> {
                return arrayOfNulls(size)
            }
        }
    }
}

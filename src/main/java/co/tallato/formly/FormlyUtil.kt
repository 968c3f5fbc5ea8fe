package co.tallato.formly

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import co.tallato.R
import co.tallato.customtabs.CustomTabsActivityHelper
import co.tallato.customtabs.CustomTabsHelper
import co.tallato.customtabs.WebViewFallback
import co.tallato.widgets.util.Util

/**
 * Util class that contains helper methods related to the formly usage.
 */
object FormlyUtil {

    /**
     * Sets background color of the given [drawableToTheme] with the [color]
     *
     * @param drawableToTheme Drawable item for the button
     * @param color Color of the button
     */
    @JvmStatic
    fun themeButtonBackground(drawableToTheme: Drawable, color: Int) {
        // Only layer 0 of a LayerDrawable is tinted, and any other drawable is left as it is.
        // SRC_ATOP keeps that layer's own alpha, so its shape stays and only its color changes.
        if (drawableToTheme is LayerDrawable) {
            drawableToTheme.getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Renders given string as HTML response
     *
     * @param textView TextView to set the text
     * @param text Text to be parsed
     */
    fun setTextViewHTML(textView: TextView, text: String) {
        textView.let { view ->
            view.autoLinkMask = Linkify.ALL
            view.linksClickable = true

            val html = Util.fromHtml(text)
            view.text = html
            // Reading the text back from the view picks up the URLSpans that autoLinkMask
            // added when the text was set. The HTML anchors are taken from the parsed text
            // below. Both kinds are then redirected.
            val sequence = view.text
            val strBuilder = SpannableStringBuilder(sequence)
            val urls =
                strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            urls.forEach { span ->
                makeLinkClickable(strBuilder, span)
            }
            val anchors = SpannableStringBuilder(html)
            anchors.getSpans(0, anchors.length, URLSpan::class.java).forEach { span ->
                val start = anchors.getSpanStart(span)
                val end = anchors.getSpanEnd(span)
                val title = anchors.subSequence(start, end).toString()
                strBuilder.setSpan(
                    ClickToWebViewRedirectSpan(span.url, title), start, end, anchors.getSpanFlags(span)
                )
            }
            view.text = strBuilder
            // LinkMovementMethod is what sends taps to ClickableSpan.onClick. Without it the
            // rebuilt links would not respond.
            view.movementMethod = LinkMovementMethod.getInstance() // this is needed to scroll the text
        }
    }

    /**
     * Replaces a URLSpan with a ClickToWebViewRedirectSpan over the same range and with the same
     * flags. A tap then opens the link in a custom tab instead of the default URLSpan handling.
     */
    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val title = strBuilder.subSequence(start, end).toString()

        val url = span.url
        val redirect: ClickToWebViewRedirectSpan = ClickToWebViewRedirectSpan(url, title)
        strBuilder.setSpan(redirect, start, end, flags)
        strBuilder.removeSpan(span)
    }

    private class ClickToWebViewRedirectSpan(private val url: String, private val title: String) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            // Custom tabs are launched from an Activity. With any other context the tap does
            // nothing.
            if (widget.context is Activity) {
                // Open tapped link in a custom tab window within the app.
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(
                        ContextCompat.getColor(
                            widget.context, R.color.colorPrimary
                        )
                    )
                    .enableUrlBarHiding()
                    .setShowTitle(true).build()

                CustomTabsHelper.addKeepAliveExtra(
                    widget.context,
                    customTabsIntent.intent
                )
                CustomTabsActivityHelper.openCustomTab(
                    widget.context, customTabsIntent, Uri.parse(
                        url
                    ), WebViewFallback()
                )
            }
        }
    }
}

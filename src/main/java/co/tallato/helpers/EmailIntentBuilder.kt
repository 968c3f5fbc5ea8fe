/*
 * Builds and launches an email-compose Intent for contacting support, prefilled with a dated
 * subject and a body carrying the logged-in user's name and email plus app and OS details. The
 * constructor fills in the default subject and body; to(), subject() and body() overwrite them and
 * return the same builder for chaining. build() snapshots the current fields into a stored Intent,
 * so it must come after the setters and before start(), which fires that Intent and reports
 * whether the launch succeeded.
 */
package co.tallato.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import co.tallato.CustomerMobileApp
import co.tallato.sdk.TallatoSDK
import java.util.Calendar
import javax.inject.Inject

class EmailIntentBuilder(val context: Context) {

    @Inject lateinit var confHelper: ConfHelper

    /**
     * Stays null until build() runs, and start() returns false while it is null.
     */
    private var emailIntent: Intent? = null
    private var to: String = ""
    private var subject: String = ""
    private var body: String = ""

    init {
        // Injection has to run before init(), since defaultSubject() and defaultBody() both read
        // confHelper.
        CustomerMobileApp.component.inject(this)
        init()
    }

    private fun init() {
        subject = defaultSubject()
        body = defaultBody()
    }

    /**
     * Returns a new builder over the same context with fresh defaults; no field of this builder is
     * carried over.
     */
    fun from(): EmailIntentBuilder {
        return EmailIntentBuilder(context = context)
    }

    fun to(to: String): EmailIntentBuilder {
        return returnWithInstance { this.to = to }
    }

    fun subject(subject: String): EmailIntentBuilder {
        // Appends the current date, so "Refund" becomes "Refund- " followed by the formatted date.
        return returnWithInstance { this.subject = "$subject- ${currentDate()}" }
    }

    fun body(body: String): EmailIntentBuilder {
        return returnWithInstance { this.body = body }
    }

    fun start(): Boolean {
        // Returns true only when a built Intent launched without throwing; any exception, such as
        // no app handling mailto, gives false.
        emailIntent?.let {
            return try {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(context, it, null)
                true
            } catch (e: Exception) {
                false
            }
        }
        return false
    }

    fun build(): EmailIntentBuilder {
        return returnWithInstance {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                type = "plain/text"
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
            this.emailIntent = intent
        }
    }

    private fun returnWithInstance(func: () -> Unit): EmailIntentBuilder {
        func.invoke()
        return this
    }

    private fun currentDate(): String {
        return confHelper.dateDisplayFormat.format(Calendar.getInstance().time)
    }

    private fun defaultBody(): String {
        return buildString {
            append("\n")
            appendLine()
            if (TallatoSDK.isLoggedIn()) {
                TallatoSDK.SDKUtility.getUserInfo()?.let {
                    append("${it.firstName} ${it.lastName}")
                    appendLine()
                    append(it.email)
                    appendLine()
                }
            }
            append("App Name: ${confHelper.getOrganization()?.displayName}")
            appendLine()
            append("App Version : 4.55.4 1113")
            appendLine()
            append("OS Version : ${Build.VERSION.RELEASE}")
        }
    }

    private fun defaultSubject(): String {
        return "Android Support - ${currentDate()}"
    }

}

/*
 * Resolves incoming intents through Firebase Dynamic Links and forwards the user to a screen
 * chosen by the link's path. Both onCreate and onNewIntent call handleDeepLink, which reads the
 * activity's current intent, so onNewIntent must call setIntent first. The path /applink/credit
 * opens UseTicketsActivity with origin use_tickets. Any other path opens BuyTicketsActivity.
 * Either way the full link is passed as deepLinkUrl. The activity finishes only after forwarding,
 * and stays open when no link is found or resolution fails.
 */
package co.tallato.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.use_tickets.UseTicketsActivity

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import timber.log.Timber

class DeeplinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleDeepLink()
    }

    private fun handleDeepLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    // Get deep link from result (may be null if no link is found)
                    var deepLink: Uri? = null
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.link
                    }

                    if (deepLink != null) {
                        val intent: Intent
                        val path = deepLink.path
                        // The match is exact, so "/applink/credit/" with a trailing slash goes to
                        // BuyTicketsActivity.
                        intent = if (path == "/applink/credit") {
                            val i = Intent(this, UseTicketsActivity::class.java)
                            i.putExtra("origin", "use_tickets")
                            i
                        } else {
                            Intent(this, BuyTicketsActivity::class.java)
                        }

                        intent.putExtra("deepLinkUrl", deepLink.toString())
                        startActivity(intent)
                        // Finishing removes this routing screen, so Back from the target screen
                        // does not return to it.
                        finish()

                    }
                }
                .addOnFailureListener(this) { e ->
                    Timber.w("getDynamicLink:onFailure: $e")
                }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
            handleDeepLink()
        }
    }
}

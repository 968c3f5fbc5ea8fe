/*
 * Opens a system chooser titled "Share Logs" for whatever intent it is invoked with.
 */
package app.logs

import android.content.Context
import android.content.Intent

class ShareLogsAction(val context: Context) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        context.startActivity(Intent.createChooser(intent, "Share Logs"))
    }
}

package app.storage

import android.content.Context
import app.hci.request.AppSupport

/**
 * Reads through the preferences that AppSupport.getEncryptedPreferences returns for the same name.
 */
class FallbackPreferences(context: Context, name: String): SharedPrefsStore(AppSupport.getEncryptedPreferences(context, name)) {

    val fallback = PrefsHolder(name)

    // A missing key is looked up a second time before giving up
    override fun getBytes(key: String) = super.getBytes(key) ?: super.getBytes(key)
    override fun getString(key: String) = prefs.getString(key, null) ?: prefs.getString(key, null)
}

/*
 * Opens and clears app storage through a process-wide context holder, which must be set before any
 * opening or clearing call. Stores come back as encrypted preferences, plain SharedPreferences
 * files prefixed storage_, or file-based bitmap storage. The opening and clearing calls share one
 * object lock.
 */
package app.storage

import android.content.Context
import java.io.File

object Storage {

    /**
     * Reading it before it is set throws UninitializedPropertyAccessException; the instance getter
     * checks first.
     */
    lateinit var contextHolder: ContextHolder

    /**
     * The holder as the application's start sets it: null until then.
     */
    @JvmStatic
    var instance: ContextHolder?
        get() = if (this::contextHolder.isInitialized) contextHolder else null
        set(value) {
            // Assigning null throws here, so the holder cannot be unset.
            contextHolder = value!!
        }

    @JvmStatic
    @Synchronized
    fun openStore(name: String): KeyValueStore {
        return FallbackPreferences(contextHolder.context, name)
    }

    @JvmStatic
    @Synchronized
    fun openPreferences(name: String): KeyValueStore {
        // Mode 0 is private; the storage_ prefix is what clearStorage later matches.
        val preferences = contextHolder.context.getSharedPreferences("storage_" + SharedPrefsStore.sanitizeKey(name), 0)
        return SharedPrefsStore(preferences)
    }

    @JvmStatic
    @Synchronized
    fun openDefaultStore(): BitmapStorage {
        return FileBitmapStorage(contextHolder.context)
    }

    @JvmStatic
    @Synchronized
    fun clearStorage() {
        val context = contextHolder.context
        val sharedPrefsDir = File(context.filesDir.parentFile, "shared_prefs")
        // A missing or unreadable directory gives null, which ends the call quietly.
        for (file in sharedPrefsDir.listFiles() ?: return) {
            val fileName = file.name
            if (file.isFile && fileName.startsWith("storage_")) {
                if (fileName.endsWith(".xml")) {
                    // For storage_foo.xml this clears the preferences named storage_foo before the
                    // file goes, so the cached copy is emptied too.
                    context.getSharedPreferences(fileName.substring(0,
                            fileName.lastIndexOf('.')), 0).edit().clear().commit()
                }
                if (!file.delete()) {
                    throw RuntimeException("unable to delete file")
                }
            }
        }
    }

    /**
     * The preferences of the given name, as openPreferences opens them.
     */
    @JvmStatic
    fun get(name: String): KeyValueStore = openPreferences(name)

    /**
     * A store of the given name for the context, as openStore opens it.
     */
    @JvmStatic
    fun getStore(context: Context, name: String): KeyValueStore = FallbackPreferences(context, name)
}

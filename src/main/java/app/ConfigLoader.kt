package app

import android.content.Context
import de.talnolor.gson.Gson
import java.io.File
import java.io.InputStreamReader
import java.io.Reader

/**
 * Reads a configuration file that the app keeps (in its files folder, as the server last sent
 * it) or ships (in its assets) into the given type; null when there is none or it can't be read.
 */
object ConfigLoader {
    @JvmStatic
    fun <T> loadConfig(context: Context, type: Class<T>, name: String): T? {
        return try {
            val file = File(context.filesDir, name)
            val reader: Reader = if (file.exists()) file.reader() else InputStreamReader(context.assets.open(name))
            reader.use { Gson().fromJson(it, type) }
        } catch (e: Exception) {
            null
        }
    }
}

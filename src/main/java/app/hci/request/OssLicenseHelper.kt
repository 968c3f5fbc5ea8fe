package app.hci.request

import android.content.Context
import java.util.zip.ZipFile

/**
 * The libraries that the app is built with and their versions, as the build writes them into the
 * app's package (META-INF/group_artifact.version, e.g. "androidx.core_core" = "1.6.0").
 */
object OssLicenseHelper {

    @JvmStatic
    fun getUsedLibraryVersions(context: Context): Map<String, String> {
        val versions = sortedMapOf<String, String>()
        try {
            ZipFile(context.applicationInfo.sourceDir).use { apk ->
                for (entry in apk.entries()) {
                    val name = entry.name
                    if (name.startsWith("META-INF/") && name.endsWith(".version") && !entry.isDirectory) {
                        val library = name.removePrefix("META-INF/").removeSuffix(".version")
                        versions[library] = apk.getInputStream(entry).bufferedReader().use { it.readText().trim() }
                    }
                }
            }
        } catch (e: Exception) {
            // no readable package: no versions to show
        }
        return versions
    }
}

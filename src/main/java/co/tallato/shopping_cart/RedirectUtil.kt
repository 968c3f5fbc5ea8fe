package co.tallato.shopping_cart

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import kotlin.jvm.JvmStatic

object RedirectUtil {

    private const val SYSTEM_PACKAGE_NAME = "android"

    enum class ResolveType {
        SYSTEM_COMPONENT,
        DEFAULT_BROWSER,
        APPLICATION,
        UNKNOWN
    }

    data class ResolveResult(val resolveType: ResolveType)

    /**
     * Determine which component can open the given URI. It is possible that no component
     * can do that.
     *
     * @param context the context to retrieve the PackageManager
     * @param uri the URI to get the intent for
     *
     * @return a ResolveResult object containing the ResolveType of the resolver.
     */
    @JvmStatic
    fun determineResolveResult(context: Context, uri: Uri?): ResolveResult {
        val view = Intent(Intent.ACTION_VIEW, uri)
        /**
         * A bare http URI resolves to whatever handles web links by default, which serves as the
         * reference for the default browser.
         */
        val defaultBrowserTest = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))

        val pm = context.packageManager
        /**
         * Without MATCH_DEFAULT_ONLY, any matching activity counts, not only those in the default
         * category.
         */
        val simpleResolve = pm.resolveActivity(view, 0)
        val browserResolve = pm.resolveActivity(defaultBrowserTest, PackageManager.MATCH_DEFAULT_ONLY)

        val simpleResolverPackageName = simpleResolve?.activityInfo?.packageName
        val defaultBrowserResolverPackageName = browserResolve?.activityInfo?.packageName

        return if (simpleResolverPackageName != null) {
            // The system package is checked first, so a system component such as the app chooser
            // is never reported as DEFAULT_BROWSER, even if the browser test resolves there too.
            if (simpleResolverPackageName == SYSTEM_PACKAGE_NAME) {
                ResolveResult(ResolveType.SYSTEM_COMPONENT)
            } else if (simpleResolverPackageName == defaultBrowserResolverPackageName) {
                ResolveResult(ResolveType.DEFAULT_BROWSER)
            } else {
                ResolveResult(ResolveType.APPLICATION)
            }
        } else {
            // nobody seems to be able to handle that URI, so we return UNKNOWN
            ResolveResult(ResolveType.UNKNOWN)
        }
    }
}

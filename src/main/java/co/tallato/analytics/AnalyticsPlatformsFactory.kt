/*
 * Turns configured build identifiers into analytics platform objects, keeping input order and
 * skipping any service it does not know. Returned adapters start uninitialized, and their log
 * calls do nothing until initializeAnalyticsPlatform runs.
 */
package co.tallato.analytics

import co.tallato.sdk.model.config.BuildIdentifier

object AnalyticsPlatformsFactory {

    @JvmStatic
    fun getAnalyticsPlatforms(buildIdentifiers: List<BuildIdentifier>): List<AnalyticsPlatform> {
        val platforms: MutableList<AnalyticsPlatform> = ArrayList()
        for (buildIdentifier in buildIdentifiers) {
            val platform = createAnalyticsPlatformFromBuildIdentifier(buildIdentifier)

            if (platform != null)
                platforms.add(platform)
        }
        return platforms
    }

    private fun createAnalyticsPlatformFromBuildIdentifier(buildIdentifier: BuildIdentifier): AnalyticsPlatform? {
        // Each match creates a new adapter, so two "firebase" entries give two instances.
        return when (buildIdentifier.service) {
            AnalyticsPlatformsContract.BuildIdentifier.FIREBASE -> FirebaseAnalyticsAdapter()
            else -> null
        }
    }

}

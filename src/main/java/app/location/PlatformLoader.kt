package app.location

/**
 * The class is resolved on first access, and a missing implementation makes that first access
 * fail.
 */
object PlatformLoader {
    // The platform-specific implementation is loaded by reflection
    @JvmField
    val platform: AppPlatform = Class.forName("de.talnolor.platform.PlatformKitImpl").asSubclass(AppPlatform::class.java).newInstance()
}

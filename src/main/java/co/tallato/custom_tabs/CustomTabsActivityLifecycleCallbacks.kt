package co.tallato.custom_tabs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.WeakHashMap

/**
 * Registered by CustomerMobileApp: binds each activity to the Custom Tabs service while it lives,
 * so that a tab that it opens starts warm, and unbinds it when the activity is destroyed.
 */
class CustomTabsActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val helpers = WeakHashMap<Activity, CustomTabsHelper>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        helpers.getOrPut(activity) { CustomTabsHelper() }.bindCustomTabsService(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        helpers.remove(activity)?.unbindCustomTabsService(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

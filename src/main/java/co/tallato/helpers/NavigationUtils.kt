/*
 * Starts an activity together with the parent activities declared for it, so Back steps up through
 * that chain.
 */
package co.tallato.helpers

import android.app.Application
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigationUtils @Inject constructor(private val application: Application)  {

    fun launchWithBackStack(intent: Intent) {
        application.applicationContext ?: return

        TaskStackBuilder.create(application.applicationContext).apply {
            addNextIntentWithParentStack(intent)
        }.startActivities(intent.extras)
    }

}

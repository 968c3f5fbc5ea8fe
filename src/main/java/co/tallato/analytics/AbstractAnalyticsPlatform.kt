/*
 * Supplies empty bodies for the three lifecycle hooks, so subclasses may skip them but must still
 * implement every event method.
 */
package co.tallato.analytics

import android.app.Activity
import android.app.Application
import android.content.Context

abstract class AbstractAnalyticsPlatform :AnalyticsPlatform {

    override fun initializeAnalyticsPlatform(application: Application) {

    }

    override fun startAnalyticsPlatforms(activity: Activity) {

    }

    override fun stopAnalyticsPlatforms(context: Context) {

    }
}

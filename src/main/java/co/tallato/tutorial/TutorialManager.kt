package co.tallato.tutorial

import android.content.SharedPreferences
import co.tallato.helpers.ConfHelper
import javax.inject.Inject

/**
 * Keeps the count of the app's launches (SplashScreenActivity reports each one) in the shared
 * preferences, where the tutorial screens read it.
 */
class TutorialManager @Inject constructor(
    private val confHelper: ConfHelper,
    private val sharedPreferences: SharedPreferences
) {

    fun appLaunched() {
        val launches = sharedPreferences.getInt(KEY_LAUNCH_COUNT, 0)
        sharedPreferences.edit().putInt(KEY_LAUNCH_COUNT, launches + 1).apply()
    }

    companion object {
        const val KEY_LAUNCH_COUNT = "tutorial_launch_count"
    }
}

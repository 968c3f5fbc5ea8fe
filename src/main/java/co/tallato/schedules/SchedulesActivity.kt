/*
 * Shows the schedules screen with the activity_schedules layout and marks native_schedule as
 * checked in navigation after the base onCreate runs.
 */
package co.tallato.schedules

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity

/**Class representing Schedules screen*/
class SchedulesActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("native_schedule")
    }

    override fun getLayoutRes(): Int =
        R.layout.activity_schedules
}

/*
 * Startup task that applies configuration flags to stored request inputs. It can clear the
 * connection and station table inputs and can refresh the connection request from the activity. It
 * calls submit on every path once these steps are done.
 */
package app.startup2

import android.util.Log
import app.connection.request.ConnectionRequestStore
import app.search.online.StationTableRequest
import app.startup.StartupTask
import app.startup.TaskSink
import app.startup.TaskType
import de.talnolor.app.MainConfig

class ConfigStartupTask(taskSink: TaskSink?) : StartupTask(TaskType.NORMAL, taskSink) {
    override fun run() {
        // Both reset flags default to false, so inputs are cleared only when the configuration
        // turns them on.
        if (MainConfig.getInstance().source.getBoolean("CONN_REQUEST_RESET_INPUT_APP_START", false)) {
            ConnectionRequestStore.reset { startLocation = null; target = null }
        }
        if (MainConfig.getInstance().source.getBoolean("STATIONTABLE_REQUEST_RESET_INPUT_APP_START", false))
            StationTableRequest.reset { startLocation = null }

        val currentPosMode = MainConfig.getInstance().let { config ->
            try {
                // valueOf throws on any name not in the enum, so a misspelled value is logged and
                // treated as OFF.
                MainConfig.RequestInitCurrentPosMode.valueOf(config.getOrDefault("REQUEST_INIT_CURRENT_POS_AS_START", "OFF"))
            } catch (e: java.lang.Exception) {
                Log.e("Config", "Illegal value for REQUEST_INIT_CURRENT_POS_AS_START", e)
                MainConfig.RequestInitCurrentPosMode.OFF
            }
        }
        if (currentPosMode == MainConfig.RequestInitCurrentPosMode.APP_START) {
            // Skipped when the task has no activity.
            activity?.let {
                ConnectionRequestStore.refreshFromContext(it)
            }
        }
        submit()
    }
}

/*
 * The screen is created inside a main-thread runnable and assigned to the activity's mapScreen
 * field before submit() runs there, so this task reports completion only after the field is set.
 */
package app.startup2;

import android.app.Activity;

import app.config.AppConfig;
import app.config.TalnolorBaseActivity;
import app.config.MainScreenHost;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.util2.AppUtils;

import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.maps.screen.ExpandingMapScreen;

/**
 * Builds the activity's map screen on the main thread. This is skipped until the app is
 * initialised and the activity is a TalnolorBaseActivity.
 */
public class MapScreenTask extends StartupTask {
        public MapScreenTask(TaskSink sink) {
            super(TaskType.NORMAL, sink);
        }

        @Override
        public void run() {
            final Activity activity = getActivity();
            // Skipped runs call submit() at once rather than leaving the task open.
            if (!AppUtils.isInitialized || !(activity instanceof TalnolorBaseActivity)) {
                submit();
                return;
            }
            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    BasicMapScreen mapScreen;
                    // The configuration flag picks ExpandingMapScreen over BasicMapScreen.
                    if (AppConfig.instance2.isExpandingMapEnabled()) {
                        // The cast to MainScreenHost assumes the TalnolorBaseActivity also
                        // implements it; otherwise a ClassCastException is thrown on the main
                        // thread and submit() is never reached.
                        mapScreen = new ExpandingMapScreen("picker", (MainScreenHost) activity, null, true);
                    } else {
                        mapScreen = new BasicMapScreen(null, (MainScreenHost) activity, null);
                    }
                    ((TalnolorBaseActivity) activity).mapScreen = mapScreen;

                    submit();
                }
            });
        }
    }

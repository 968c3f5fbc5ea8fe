/*
 * Timer task that resets each module view implementing Resettable. HomeScreenFragment schedules it
 * at a fixed interval while resumed, and it runs on the Timer's thread.
 */
package app.home.screen;

import android.view.View;

import app.home.module.Resettable;

import java.util.TimerTask;

public class ViewRefreshTask extends TimerTask {

    public final HomeScreenFragment homeScreen;

    public ViewRefreshTask(HomeScreenFragment screen) {
        super();
        homeScreen = screen;
    }

    @Override
    public synchronized void run() {
        if (homeScreen.moduleAdapter != null) {
            for (View v : homeScreen.moduleAdapter.modules) {
                if (v instanceof Resettable) {
                    ((Resettable) v).reset();
                }
            }
        }
    }
}

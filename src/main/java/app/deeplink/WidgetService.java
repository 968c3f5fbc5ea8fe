/*
 * Refreshes home-screen widgets in the background: it updates the ids given in the intent's
 * app-widget extra, or every id from WidgetProvider when none are given, by running WidgetUpdater
 * on the service's worker thread.
 */
package app.deeplink;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import androidx.annotation.Nullable;

import app.widget.WidgetUpdater;

public class WidgetService extends IntentService {

    public WidgetService() {
        super("Widget");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        int[] ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_ID);
        if (ids == null) {
            ids = WidgetProvider.getWidgetIds(this);
        }

        WidgetUpdater updater = new WidgetUpdater(this, ids);
        updater.run();
    }
}

package app.core.config;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import app.request.RequestParams;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.updates.WidgetUpdater;
import app.widget.WidgetSettingsFragment;

import de.talnolor.main.TalnolorApp;

/**
 * The configuration screen of a new home-screen widget: WidgetSettingsFragment lists the saved
 * connections and station boards; the one picked is stored in "widgetdata" under the widget id,
 * where the widget updates read it. A planner activity (TalnolorApp), as the ticketing side's drawer
 * menu takes each planner screen to be.
 */
public class WidgetConfigActivity extends TalnolorApp {

    public interface SelectionCallback {
        void onRequestSelected(RequestParams request);
    }

    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showDefaultScreen = false;
        restoreLastScreen = false;
        super.onCreate(savedInstanceState);
        // Leaving without a choice drops the widget again.
        setResult(RESULT_CANCELED);
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        navigateAnimated(new WidgetSettingsFragment(this, new Picker(), new String[]{"CONNECTION", "STATIONTABLE"}),
                null, DEFAULT_STACK, 0, false);
    }

    /** The app's start-up dialogs and tasks belong to the planner, not to this screen. */
    @Override
    public void runStartupTasks() {
    }

    /** The picker's listener: a chosen entry configures the widget, back leaves it unconfigured. */
    public class Picker implements WidgetSettingsFragment.CancelListener, SelectionCallback {

        @Override
        public void onRequestSelected(RequestParams request) {
            ((SharedPrefsStore) Storage.openPreferences("widgetdata")).putString(String.valueOf(widgetId), request.toParamString(0));
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
            WidgetUpdater.getInstance(WidgetConfigActivity.this).updateWidgets(new int[]{widgetId}, true);
            finish();
        }

        @Override
        public void onCancel() {
            finish();
        }
    }
}

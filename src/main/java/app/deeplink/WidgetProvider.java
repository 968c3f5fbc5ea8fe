/*
 * Receives home-screen widget events and system broadcasts, and turns them into starting, stopping
 * or running widget updates through the shared WidgetUpdater. Two flags in the private "prefer"
 * preferences record whether widgets are active and whether the screen is on. Battery low and okay
 * toggle the first flag, screen off and on toggle the second, and each change starts or stops
 * updates. Below API 26 it also runs ScreenService so screen broadcasts arrive at all.
 * getWidgetIds gathers the ids of this provider and the two job-variant providers into one array.
 */
package app.deeplink;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.updates.WidgetUpdater;
import app.widget.job.JobVariantA;
import app.widget.job.JobVariantB;

import java.util.ArrayList;

public class WidgetProvider extends AppWidgetProvider {

	/**
	 * Stores the active flag and starts or stops updates; below API 26 setScreenService then
	 * repeats the same start or stop while also starting or stopping ScreenService.
	 */
	public final void setActive(Context context, boolean enable) {
		SharedPreferences.Editor ed = context.getSharedPreferences("prefer",
				Context.MODE_PRIVATE).edit();
		ed.putBoolean("active", enable); // save
		ed.apply(); // commit

		if (enable) {
			WidgetUpdater.getInstance(context).startUpdates();
		} else {
			WidgetUpdater.getInstance(context).stopUpdates();
		}

		// maybe screen service is not running yet
		setScreenService(context, enable);

	}

	/**
	 * Unlike setActive, this leaves ScreenService alone; a screen-on event restarts updates even
	 * when the active flag is false, since neither stored flag is read in this class.
	 */
	public final void setScreenState(Context context, boolean screenOn) {
		SharedPreferences.Editor ed = context.getSharedPreferences("prefer",
				Context.MODE_PRIVATE).edit();
		ed.putBoolean("screen", screenOn); // save
		ed.apply(); // commit

		if (screenOn) {
			WidgetUpdater.getInstance(context).startUpdates();
		} else {
			WidgetUpdater.getInstance(context).stopUpdates();
		}

	}

	/**
	 * Provider classes whose widget ids getWidgetIds gathers, in this order.
	 */
	@SuppressWarnings("unchecked")
	public static final Class[] widgetClasses = {WidgetProvider.class,
			JobVariantA.class, JobVariantB.class};

	/**
	 * Flattens the per-provider arrays in two passes, first summing lengths and then copying. For
	 * example, [3] for this class, [] and [7, 9] for the variants give [3, 7, 9]; with no widgets
	 * placed the result is an empty array.
	 */
	public static int[] getWidgetIds(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);
		ArrayList<int[]> list = new ArrayList<>();

		for (Class widgetClass : widgetClasses) {
			list.add(appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetClass)));
		}
		int length = 0;
		for (int[] wid : list) {
			length += wid.length;
		}
		int[] allWids = new int[length];
		length = 0;
		for (int[] wid : list) {
			for (int w : wid) {
				allWids[length] = w;
				length++;
			}
		}
		return allWids;
	}

	@SuppressWarnings("SameParameterValue")
	public final void setScreenService(Context context, boolean enable) {
		// From API 26 on it returns at once, starting or stopping neither the service nor the
		// updates, so setActive's own start or stop call is the only one made.
		if (Build.VERSION.SDK_INT >= 26) {
			return;
		}
		Intent screenIntent = new Intent(context, ScreenService.class);
		if (enable) {
			context.startService(screenIntent);
			WidgetUpdater.getInstance(context).startUpdates();
		} else {
			context.stopService(screenIntent);
			WidgetUpdater.getInstance(context).stopUpdates();
		}
	}

	@Override
	public void onDisabled(Context context) {
		setActive(context, false);
	}

	@Override
	public void onEnabled(Context context) {
		setActive(context, true);
		setScreenState(context, true);

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The base class runs first so standard widget broadcasts still reach onUpdate, onEnabled
		// and onDisabled; the chain below also sees them and logs a warning for any action it does
		// not list, such as the widget update action.
		super.onReceive(context, intent);

		if (intent.getAction() != null
				&& intent.getAction()
				.equals(Intent.ACTION_BATTERY_LOW)) {
			setActive(context, false);
		} else if (intent.getAction() != null
				&& intent.getAction().equals(
				Intent.ACTION_BATTERY_OKAY)) {
			setActive(context, true);
		} else if (intent.getAction() != null
				&& intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			setScreenState(context, false);
		} else if (intent.getAction() != null
				&& intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			setScreenState(context, true);
		} else if (intent.getAction() != null
				&& intent.getAction().equals("widget.extra")) {
			WidgetUpdater.getInstance(context).updateAll();
		} else if (intent.getAction() != null
				&& intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_DELETED)) {
			// A deleted widget's entry, keyed by its id, is removed from the "widgetdata" store;
			// -1 marks a missing extra and is skipped.
			int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
			if (appWidgetId != -1) {
				KeyValueStore storage = Storage.openPreferences("widgetdata");
				String id = String.valueOf(appWidgetId);
				((SharedPrefsStore) storage).remove(id);
			}
		} else if (intent.getAction() != null
				&& intent.getAction().equals("widget.online")) {
			// lastonline is reset to 0 and then just this one widget is updated, not all of them.
			int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
			if (appWidgetId != -1) {
				SharedPreferences.Editor ed = context.getSharedPreferences("prefer",
						Context.MODE_PRIVATE).edit();
				ed.putLong("lastonline", 0); // save
				ed.apply(); // commit
				WidgetUpdater.getInstance(context).updateWidgets(new int[]{appWidgetId}, true);
			}
		} else {
			Log.w("WIDGET LOG", "no intent handling possible: "
					+ intent.getAction());
		}

	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
						 int[] appWidgetIds) {
		// Each update request also makes sure ScreenService runs below API 26, then refreshes
		// every widget rather than only appWidgetIds.
		setScreenService(context, true);
		WidgetUpdater.getInstance(context).updateAll();

	}

	@Override
	public void onAppWidgetOptionsChanged(Context context,
										  AppWidgetManager appWidgetManager, int appWidgetId,
										  Bundle newOptions) {
		// A resize or other option change refreshes only the affected widget.
		WidgetUpdater.getInstance(context).updateWidgets(new int[]{appWidgetId}, true);
	}
}

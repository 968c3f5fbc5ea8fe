/*
 * Service used below API 26 that registers a WidgetProvider at runtime for screen-on and
 * screen-off broadcasts, which receivers declared in the manifest do not get, and unregisters it
 * when destroyed; binding is not supported.
 */
package app.deeplink;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

public class ScreenService extends Service {
	public BroadcastReceiver screenReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		screenReceiver = new WidgetProvider();
		registerReceiver(screenReceiver, filter);
		Log.i("WIDGET LOG", "screen service started");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(screenReceiver);
		Log.i("WIDGET LOG", "screen service stopped");
	}

}

/*
 * Bound service that hands same-process clients itself through LocalBinder, so they can call
 * beingGtfs directly. Each call fetches agencies through the Updater on a newly started thread.
 * Start commands return START_NOT_STICKY, so the system does not restart the service on its own
 * after killing it.
 */
package co.tallato.gtfs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import co.tallato.gtfs.DataObjects.Updater;

public class GtfsService extends Service {

    private final IBinder binder = new LocalBinder();

    public static final String GTFS_ACTION = "GTFS_ACTION";

    @Override
    public void onCreate() {
        super.onCreate();
        Toast.makeText(this, "Service started", Toast.LENGTH_LONG).show();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public GtfsService getService() {
            return GtfsService.this;
        }
    }

    public void beingGtfs() {
        // Each call starts its own thread, so overlapping calls run getAgencies concurrently.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                Updater.getInstance(GtfsService.this).getAgencies();
            }
        });
        thread.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }


}

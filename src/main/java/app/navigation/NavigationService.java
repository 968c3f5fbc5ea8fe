/*
 * Foreground service that runs route navigation for the first connection in the active store and
 * keeps a progress notification up to date. onCreate builds an AlarmNavigationManager from that
 * connection and its request, starts loading the route, registers an event listener and prepares
 * the notification channel and builder. Each start request puts the service in the foreground with
 * that builder. The listener starts the service on the event with ordinal 0, rewrites the
 * notification text on progress and stops the service on two other events. Bound clients reach the
 * instance through LocalBinder.
 */
package app.navigation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.hci.HciUtils;
import app.config.ActivityHost;
import app.config.AppConfig;
import app.data.Connection;
import app.connection.request.JourneyRequest;
import app.favorite.ConnectionEntry;
import app.favorite.ActiveStore;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.hci.request.AppSupport;
import app.navigation.base.NavigationEvent;
import app.navigation.base.NavigationListener;
import app.navigation.base.NavigationManager;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.main.TalnolorApp;

public class NavigationService extends Service {
    /**
     * Set once when the class loads, then shared by startForeground and every progress update, so
     * updates replace the foreground notification instead of adding new ones.
     */
    public static final int NOTIFICATION_ID = AppSupport.nextRequestId();

    public NavigationManager navigator;

    public NotificationCompat.Builder notificationBuilder;

    public NotificationManagerCompat notificationManager;


    /**
     * Turns navigator events into service start and stop calls, and progress into notification
     * text.
     */
    public class NavigationEventListener implements NavigationListener {
        @Override
        public boolean onEvent(NavigationEvent event) {
            // Events are told apart by their position in NavigationEvent
            int ordinal = event.ordinal();
            // Ordinals 3 and 17 remove the notification and stop the service, ordinal 0 starts it
            // in the foreground, and all others are ignored. Reordering the NavigationEvent
            // constants changes this mapping.
            if (ordinal != 0) {
                if (ordinal == 3 || ordinal == 17) {
                    stopForeground(true);
                    stopSelf();
                }
            } else {
                ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), NavigationService.class));
            }
            return false;
        }

        @Override
        public void onProgress(int sectionIndex, int sectionStep) {
            // Only the text changes on the one shared builder, and notifying under NOTIFICATION_ID
            // replaces the existing notification.
            String navigationBannerText = HciUtils.getNavigationBannerText(NavigationService.this, navigator.route, sectionIndex, sectionStep);
            notificationBuilder.setContentText(navigationBannerText);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new binder, but every binder returns this same service.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = NotificationManagerCompat.from(this);

        // Connection and request both come from the store's first entry. With an empty store both
        // stay null, and the request is set only when the entry is a ConnectionEntry.
        ActiveStore connectionSource = StoreRegistry.getActive();
        Connection connection = null;
        if (connectionSource.first() != null) {
            connection = (Connection) connectionSource.first().value();
        }

        HistoryItem<Connection> first = connectionSource.first();
        JourneyRequest request = null;
        if (first instanceof ConnectionEntry) {
            request = ((ConnectionEntry) first).getRequest();
        }

        navigator = new AlarmNavigationManager(this, connection, request);

        // A load failure is ignored. After a successful load in background navigation mode, a null
        // state listener is added.
        navigator.loadRoute(new NavigationManager.LoadListener() {
            @Override
            public void onLoaded() {
                if (AppConfig.instance2.getNavigationMode() == MainConfig.NavigationMode.BACKGROUND) {
                    navigator.addStateListener((app.navigation.base.StateListener) null);
                }
            }

            @Override
            public void onLoadFailed(CharSequence charSequence) {
            }
        });

        navigator.addListener(new NavigationEventListener());

        // Tapping the notification opens the main activity on the navigation action, and
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance instead of stacking a new one.
        Intent mainIntent = new Intent("de.talnolor.android.action.SHOW_NAVIGATION", null, this, TalnolorApp.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent mainActivity = PendingIntent.getActivity(this, 10, mainIntent, 0);

        String channelId = "talnolor-navigate-channel";

        // Notification channels exist only from API 26; the channel id must match the one given to
        // the builder so the notification is posted on it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.haf_navigation);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationManager mNotificationManager = (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);

                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }
        }

        // Built once here and reused by onStartCommand and onProgress; setOnlyAlertOnce keeps the
        // frequent progress updates from alerting again.
        notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setColor(ContextCompat.getColor(this, R.color.haf_primary))
                .setContentTitle(getText(R.string.haf_navigation))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setShowWhen(false)
                .setContentIntent(mainActivity)
                .setSmallIcon(R.drawable.haf_push_info_icon)
                .setOnlyAlertOnce(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * START_NOT_STICKY means the system does not recreate the service after killing it unless new
     * start intents are pending.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, notificationBuilder.build());
        return Service.START_NOT_STICKY;
    }

    /**
     * Lets in-process clients get the service object directly.
     */
    public class LocalBinder extends Binder {
        public NavigationService getService() {
            return NavigationService.this;
        }
    }
}

/*
 * Drives navigation by exact alarms. For a Journey part it sets one alarm for the next stop whose
 * time is still ahead; for any other part it sets one alarm at the part's arrival. The inner
 * AlarmReceiver handles both actions. On a next-stop alarm it works out the stop index again,
 * moves the listener's sectionStep and sets the following alarm, so only one stop alarm is pending
 * at a time. When no stop remains, or the walk-end alarm fires, it reports DESTINATION_REACHED.
 * activate must run first, since it sets currentConnection and listener; reset and isComplete
 * unregister the receiver and cancel both alarms.
 */
package app.navigation.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.AlarmManagerCompat;

import app.hci.HciUtils;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.Journey;
import app.navigation.AlarmNavigationManager;
import app.navigation.base.NavigationEvent;
import app.navigation.base.NavigationHost;
import app.navigation.base.SectionState;

public class StopAlarmScheduler implements SectionState {

    public final AlarmManager alarmManager;
    public final Context context;

    public Connection connectionProvider;
    public ConnectionPart currentConnection;
    public NavigationHost listener;

    public AlarmReceiver stopReceiver;

    public StopAlarmScheduler(Context context, Connection connectionProvider) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.connectionProvider = connectionProvider;
    }

    @Override
    public boolean activate(ConnectionPart part, NavigationHost listener, DateTime time) {
        // Unregistering first and then registering replaces any receiver left from an earlier
        // activation, because registerStopReceiver does nothing while stopReceiver is non-null.
        unregisterStopReceiver();
        registerStopReceiver();

        currentConnection = part;
        this.listener = listener;

        // For a journey the result is false when every stop time has already passed, so no alarm
        // is set.
        if (part instanceof Journey) {
            return scheduleNextStop();
        } else {
            scheduleWalkEnd();
            return true;
        }
    }

    @Override
    public boolean isStartable() {
        // Relies on activate having set currentConnection, since a null part takes the walk path,
        // which reads its arrival.
        if (currentConnection instanceof Journey) {
            scheduleNextStop();
        } else {
            scheduleWalkEnd();
        }
        return true;
    }

    @Override
    public boolean isComplete() {
        // Removes the receiver and cancels any alarm already set.
        unregisterStopReceiver();
        cancelAlarms();
        return true;
    }

    @Override
    public void reset() {
        unregisterStopReceiver();
        cancelAlarms();
    }

    /**
     * Each PendingIntent is rebuilt with the same action, package and request code (0 for next
     * stop, 1 for walk end) used when scheduling, which is what lets AlarmManager.cancel match the
     * pending alarm.
     */
    private void cancelAlarms() {
        alarmManager.cancel(PendingIntent.getBroadcast(context, 0, new Intent("de.talnolor.android.action.NEXT_STOP").setPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT));
        alarmManager.cancel(PendingIntent.getBroadcast(context, 1, new Intent("de.talnolor.android.action.WALK_END").setPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public final boolean scheduleNextStop() {
        registerStopReceiver();

        int nextStop = findNextStopIndex();

        // -1 means no stop lies ahead, and in that case the listener is left untouched.
        if (nextStop == -1) {
            return false;
        }

        // The listener must be an AlarmNavigationManager or the cast throws. Progress is only
        // notified when the step actually changes.
        if (listener != null) {
            final AlarmNavigationManager alarmNavigationManager = (AlarmNavigationManager) listener;
            if (nextStop != alarmNavigationManager.sectionStep) {
                alarmNavigationManager.sectionStep = nextStop;
                alarmNavigationManager.notifyProgress();
            }
        }

        scheduleStop(nextStop);

        return true;
    }

    public final boolean scheduleWalkEnd() {
        registerStopReceiver();

        DateTime destTime = stopTime(currentConnection.getArrival());

        Intent arrivalIntent = new Intent("de.talnolor.android.action.WALK_END");
        arrivalIntent.setPackage(context.getPackageName());
        PendingIntent arrivalPendingIntent = PendingIntent.getBroadcast(context, 1, arrivalIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Type 0 is AlarmManager.RTC_WAKEUP. Reusing request code 1 with FLAG_UPDATE_CURRENT
        // replaces an earlier walk-end alarm instead of adding a second one.
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, 0,
                destTime.getLocalMillis(), arrivalPendingIntent);

        return true;
    }

    /**
     * When the traveller is at a stop of the route: its arrival (a first stop's departure), real
     * time when known, as HHMM on the route's day (past 2400 on the next days).
     */
    public final DateTime stopTime(app.data.DepartureInfo stop) {
        // Example: arrival realtime -1 and arrival time 1405 gives 1405. If both arrival values
        // are negative, as for a first stop, departure realtime 830 gives 830. If all four values
        // are negative, Math.max turns the result into 0.
        int hhmm = stop.getArrivalRealtime() > -1 ? stop.getArrivalRealtime() : stop.getArrivalTime();
        if (hhmm < 0) {
            hhmm = stop.getDepartureRealtime() > -1 ? stop.getDepartureRealtime() : stop.getDepartureTime();
        }
        // When the connection has no departure date, a new DateTime is used as the day.
        DateTime day = connectionProvider.getDepartureDate() != null ? connectionProvider.getDepartureDate() : new DateTime();
        return DateTime.fromHhmm(day.getDosDays(), Math.max(hhmm, 0));
    }

    /**
     * Returns 0 for a non-journey part. Otherwise it returns the first stop whose minutes are
     * strictly greater than now, or -1. Example: now 600 with stops 590, 600 and 615 gives index
     * 2.
     */
    public final int findNextStopIndex() {
        if (!(currentConnection instanceof Journey)) {
            return 0;
        }

        final int minutes = new DateTime().getMinutes();
        final Journey route = (Journey) currentConnection;

        // The scan always starts at the first stop, so passed stops are skipped by their times
        // alone.
        for (int i = Math.max(0, 0); i < route.getStopCount(); i++) {
            DateTime stop = stopTime(route.getStop(i));
            if (minutes < stop.getMinutes()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Callers must ensure currentConnection is a Journey and stop is a valid index. Request code 0
     * means each call replaces the pending next-stop alarm.
     */
    public final void scheduleStop(int stop) {
        DateTime stopTime = stopTime(((Journey) currentConnection).getStop(stop));

        Intent i = new Intent("de.talnolor.android.action.NEXT_STOP");
        i.setPackage(context.getPackageName());
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, 0, stopTime
                .getLocalMillis(), pi);
    }

    public final void registerStopReceiver() {
        if (stopReceiver == null) {
            stopReceiver = new AlarmReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("de.talnolor.android.action.NEXT_STOP");
            filter.addAction("de.talnolor.android.action.WALK_END");
            // From API 33 the receiver is registered as not exported. The alarm intents name this
            // app's package, so they still reach it.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(stopReceiver, filter);
            }
        }
    }

    public final void unregisterStopReceiver() {
        if (stopReceiver != null) {
            context.unregisterReceiver(stopReceiver);
            stopReceiver = null;
        }
    }

    /**
     * An inner class, so it reads and changes the scheduler's currentConnection and listener
     * directly.
     */
    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }

            switch (intent.getAction()) {
                case "de.talnolor.android.action.NEXT_STOP":
                    int nextStop = findNextStopIndex();

                    // No stop is left ahead, so the journey is over. listener must already be set
                    // here, because it is cast without a null check.
                    if (nextStop == -1) {
                        ((AlarmNavigationManager) listener).handleEvent(NavigationEvent.DESTINATION_REACHED);
                        return;
                    }

                    final AlarmNavigationManager alarmNavigationManager = (AlarmNavigationManager) listener;

                    if (nextStop != alarmNavigationManager.sectionStep) {
                        alarmNavigationManager.sectionStep = nextStop;
                        alarmNavigationManager.notifyProgress();
                    }

                    // Setting the next alarm from inside the handler keeps the chain of stop
                    // alarms going.
                    if (currentConnection instanceof Journey) {
                        scheduleStop(nextStop);
                    }

                    break;
                case "de.talnolor.android.action.WALK_END":
                    if (listener != null) {
                        ((AlarmNavigationManager) listener).handleEvent(NavigationEvent.DESTINATION_REACHED);
                    }
                    break;
            }
        }

    }

}

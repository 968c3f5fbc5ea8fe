/*
 * Drives a trip section by section with broadcast alarms. startNavigation or resumeNavigation
 * picks the first section still running, activates the SectionState that matches its type, and
 * sets an exact alarm just after the next section's start. When that alarm or a
 * DESTINATION_REACHED event arrives, advanceSection moves on and skips sections of zero length; a
 * DESTINATION_REACHED event that finds no further section stops navigation with cleanup. A
 * repeating update alarm and a trip-start alarm also run, and every receiver and PendingIntent is
 * kept in a field that stopNavigation in the base class unregisters or cancels.
 */
package app.navigation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.AlarmManagerCompat;

import app.common.ConnectionUtils;
import app.connection.request.JourneyRequest;
import app.data.Connectable;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.Journey;
import app.data.TrainPart;
import app.hci.HciUtils;
import app.navigation.alarm.StopAlarmScheduler;
import app.navigation.base.DestinationReachedTask;
import app.navigation.base.AbortedTask;
import app.navigation.base.NavigationEvent;
import app.navigation.base.NavigationHost;
import app.navigation.base.NavigationManager;
import app.navigation.base.NavigationListener;
import app.navigation.base.SectionState;
import app.navigation.push.NavigationPushReceiver;
import app.storage.KeyValueStore;
import app.storage.Storage;
import app.util.AppUtils;

public class AlarmNavigationManager extends NavigationManager implements NavigationHost {
   /**
    * Index of the active section in route. findStartSection begins its scan here, so updateRoute
    * and stopNavigation set it back to 0.
    */
   public int sectionIndex = 0;
   /**
    * Step within the section, reported with sectionIndex by notifyProgress; advanceSection sets it
    * back to 0.
    */
   public int sectionStep = 0;
   /**
    * Every state starts as EmptySectionState, so reset does nothing and activate fails until
    * initSectionStates runs, as when the manager is built without a connection.
    */
   public SectionState ticketState = new EmptySectionState();
   public SectionState walkState = new EmptySectionState();
   public SectionState vehicleState = new EmptySectionState();
   public SectionState finalWalkState = new EmptySectionState();
   /**
    * State of the current section, one of the four above; advanceSection and stopNavigation reset
    * it.
    */
   public SectionState activeState = new EmptySectionState();
   /**
    * Index of the last section ended by DESTINATION_REACHED. NextSectionReceiver ignores alarms
    * for that index or lower, so one section is not advanced twice; -1 lets any index through.
    */
   public int updatedSection = -1;
   public KeyValueStore logger = Storage.openPreferences("simplenavigationmanager");
   public NavigationPushReceiver updateReceiver;
   public final AlarmManager alarmManager;
   public PendingIntent updateIntent;
   public BroadcastReceiver nextSectionReceiver;
   /**
    * Set and cleared together with nextSectionReceiver, as one pair per scheduled section.
    */
   public PendingIntent nextSectionIntent;
   public TripStartReceiver tripStartReceiver;
   public PendingIntent tripStartIntent;

   public AlarmNavigationManager(Context context, Connection connection, JourneyRequest settings) {
      super(context, connection, settings);
      this.alarmManager = (AlarmManager)context.getSystemService("alarm");
      // Without a connection the states stay empty until updateRoute's load calls
      // initSectionStates.
      if (connection != null) {
         this.initSectionStates();
      }

   }

   /**
    * Each kind of section gets its own StopAlarmScheduler bound to the current route, so these
    * must be rebuilt whenever route changes, as updateRoute does.
    */
   public void initSectionStates() {
      this.ticketState = new StopAlarmScheduler(this.context, this.route);
      this.walkState = new StopAlarmScheduler(this.context, this.route);
      this.vehicleState = new StopAlarmScheduler(this.context, this.route);
      this.finalWalkState = new StopAlarmScheduler(this.context, this.route);
   }

   public void handleEvent(NavigationEvent event) {
      switch (event) {
         case ABORTED:
            // One AbortedTask is posted per listener, then stopNavigation(false) tears down the
            // alarms but keeps route and settings.
            synchronized (this.listeners) {
               for (NavigationListener listener : this.listeners) {
                  AppUtils.runOnMainThread(new AbortedTask(this, listener));
               }
            }

            this.stopNavigation(false);
            break;
         case DESTINATION_REACHED:
            // Recording the index first turns any pending next-section alarm for this section into
            // a no-op.
            this.updatedSection = this.sectionIndex;
            // False means no later section could be activated, so the posted task reports
            // DESTINATION_REACHED and then stops with cleanup.
            if (!this.advanceSection()) {
               AppUtils.runOnMainThread(new DestinationReachedTask(this, true));
            }
            break;
         default:
            this.notifyEvent(event);
      }

   }

   @Override
   public boolean resumeNavigation() {
      this.activeState.isStartable();
      int newSectionIndex = this.findStartSection();
      if (newSectionIndex != -1) {
         this.sectionIndex = newSectionIndex;
         this.activateSection();
         // The trip-start alarm is set only while section 0's departure has not yet passed today;
         // see isAtFirstSection.
         if (!super.isAtFirstSection()) {
            this.scheduleTripStart();
         }
      } else {
         final AlarmNavigationManager that = this;
         (new Handler(Looper.getMainLooper())).post(new Runnable() {
            public void run() {
               that.stopNavigation(true);
            }
         });
      }

      this.resumeCallbackCalled = true;
      return true;
   }

   @Override
   public boolean isAtFirstSection() {
      return super.isAtFirstSection();
   }

   @Override
   public boolean startNavigation() {
      if (this.route != null && !HciUtils.isExpired(this.route)) {
         this.sectionIndex = this.findStartSection();
         boolean sectionStarted = false;
         if (this.sectionIndex >= 0) {
            this.startCallbackCalled = true;
            sectionStarted = this.activateSection();
         }

         if (sectionStarted) {
            if (!super.isAtFirstSection()) {
               this.scheduleTripStart();
            }

            // The same sid is sent as the "sid" extra of the update broadcast below.
            this.logger.putString("udpatepushsid", "navigate_update_push");
            if (this.updateReceiver == null) {
               this.updateReceiver = new NavigationPushReceiver(this.context, this, "navigate_update_push");
            }

            AppUtils.isDebugBuild();
            // The push receiver is registered on every start, and stopNavigation unregisters it.
            this.updateReceiver.context.registerReceiver(this.updateReceiver, new IntentFilter("de.talnolor.notification.NotificationAction.UPDATE_DATA"));
            Intent updateIntent = (new Intent("de.talnolor.notification.NotificationAction.UPDATE_DATA", (Uri)null)).putExtra("sid", "navigate_update_push");
            this.updateIntent = PendingIntent.getBroadcast(this.context, 0, updateIntent, 134217728);
            // The first update broadcast fires 180000 ms (three minutes) after now on the
            // elapsed-realtime clock and then every 180000 ms, until stopNavigation cancels
            // updateIntent.
            this.alarmManager.setRepeating(2, SystemClock.elapsedRealtime() + 180000L, 180000L, this.updateIntent);
         }

         return sectionStarted;
      } else {
         return false;
      }
   }

   /**
    * The receiver and the alarm are removed as a pair, guarded by the receiver field, so a second
    * call or a call with nothing scheduled does nothing.
    */
   public final void cancelNextSection() {
      if (this.nextSectionReceiver != null) {
         this.context.unregisterReceiver(this.nextSectionReceiver);
         this.alarmManager.cancel(this.nextSectionIntent);
         this.nextSectionReceiver = null;
         this.nextSectionIntent = null;
      }

   }

   /**
    * Receiver and alarm are cleared independently, each only if set.
    */
   public final void cancelTripStart() {
      if (this.tripStartReceiver != null) {
         this.context.unregisterReceiver(this.tripStartReceiver);
      }

      this.tripStartReceiver = null;
      if (this.tripStartIntent != null) {
         this.alarmManager.cancel(this.tripStartIntent);
      }

      this.tripStartIntent = null;
   }

   /**
    * Returns the first section at or after max(0, sectionIndex) whose duration is not zero and
    * whose getPartTime(false) minutes are later than now, or -1 if there is none. Example:
    * arrivals 600, 640 and 700 with now at 620 give 1; now at 700 gives -1.
    */
   public final int findStartSection() {
      DateTime date = new DateTime();

      for(int sectionIndex = Math.max(0, this.sectionIndex); sectionIndex < this.route.getSectionCount(); ++sectionIndex) {
         ConnectionPart sec = this.route.getSection(sectionIndex);
         // Sections whose departure and arrival times are equal are skipped, as advanceSection
         // also does.
         if (sec.getDeparture().getDepartureTime() != sec.getArrival().getArrivalTime()) {
            DateTime arrivalTime = ConnectionUtils.getPartTime(this.route, sec, false);
            if (date.getMinutes() < arrivalTime.getMinutes()) {
               return sectionIndex;
            }
         }
      }

      return -1;
   }

   /**
    * Any earlier trip-start alarm is cancelled first, so only one receiver stays registered. The
    * exact alarm, allowed while idle, fires at section 0's local start time in milliseconds and
    * sends TRIP_START to listeners.
    */
   public final void scheduleTripStart() {
      this.cancelTripStart();
      this.tripStartReceiver = new AlarmNavigationManager.TripStartReceiver();
      this.context.registerReceiver(this.tripStartReceiver, new IntentFilter("de.talnolor.android.actions.TRIP_START"));
      Intent tripStartIntent = new Intent("de.talnolor.android.actions.TRIP_START");
      this.tripStartIntent = PendingIntent.getBroadcast(this.context, 0, tripStartIntent, 134217728);
      AlarmManagerCompat.setExactAndAllowWhileIdle(this.alarmManager, 0, ConnectionUtils.getPartTime(this.route, this.route.getSection(0), true).getLocalMillis(), this.tripStartIntent);
   }

   /**
    * Picks the state by section type: Journey uses ticketState, a walking TrainPart uses
    * finalWalkState when it is the last section and walkState otherwise, and any other TrainPart
    * uses vehicleState. Returns activate's result, and only a successful activation schedules the
    * next-section alarm.
    */
   public final boolean activateSection() {
      Connectable partConn = this.route.getSection(this.sectionIndex);
      if (partConn instanceof Journey) {
         this.activeState = this.ticketState;
      } else {
         if (!(partConn instanceof TrainPart)) {
            throw new IllegalArgumentException("Ungültiger ConSection-Typ: " + partConn);
         }

         if (((TrainPart)partConn).isWalk()) {
            // the final walk is the route's last section
            this.activeState = this.sectionIndex == this.route.getSectionCount() - 1 ? this.finalWalkState : this.walkState;
         } else {
            this.activeState = this.vehicleState;
         }
      }

      // The posted progress runnables read sectionIndex when they run on the main thread.
      this.notifyProgress();
      SectionState state = this.activeState;
      ConnectionPart part = this.route.getSection(this.sectionIndex);
      DateTime nextTime = null;
      // The last section is activated with a null nextTime.
      if (this.sectionIndex < this.route.getSectionCount() - 1) {
         nextTime = ConnectionUtils.getPartTime(this.route, this.route.getSection(this.sectionIndex + 1), true);
      }

      boolean activationSucceeded = state.activate(part, this, nextTime);
      if (activationSucceeded) {
         this.scheduleNextSection();
      }

      return activationSucceeded;
   }

   /**
    * Synchronized, so the alarm path and the event path cannot advance at the same time. It resets
    * the current state, then steps forward past sections of zero length. Returns false once the
    * index leaves the route; otherwise it returns activateSection's result. Example: from index 1,
    * with section 2 of zero length and three sections in all, the index reaches 3 and the method
    * returns false.
    */
   public final synchronized boolean advanceSection() {
      this.activeState.reset();
      if (this.route == null) {
         return false;
      } else {
         this.sectionStep = 0;

         boolean next;
         do {
            ++this.sectionIndex;
            // The lower bound covers updateRoute, which sets the index to -2 when findStartSection
            // finds nothing; the increment gives -1, which returns false.
            if (this.sectionIndex < 0 || this.sectionIndex >= this.route.getSectionCount()) {
               return false;
            }

            ConnectionPart sec = this.route.getSection(this.sectionIndex);
            next = sec.getDeparture().getDepartureTime() == sec.getArrival().getArrivalTime();
         } while(next);

         return this.activateSection();
      }
   }

   /**
    * Only a section that is not the last one schedules an alarm. It fires 1000 ms after the next
    * section's start and carries the current index; for the last section the method returns false.
    */
   public boolean scheduleNextSection() {
      this.cancelNextSection();
      if (this.sectionIndex < this.route.getSectionCount() - 1) {
         this.nextSectionReceiver = new AlarmNavigationManager.NextSectionReceiver();
         this.context.registerReceiver(this.nextSectionReceiver, new IntentFilter("de.talnolor.android.actions.START_NEXT_SECTION"));
         long nextSectionTime = ConnectionUtils.getPartTime(this.route, this.route.getSection(this.sectionIndex + 1), true).getLocalMillis() + 1000L;
         Intent nextSectionIntent = (new Intent("de.talnolor.android.actions.START_NEXT_SECTION")).putExtra("de.talnolor.android.extras.NEXT_SECTION_INDEX", this.sectionIndex);
         this.nextSectionIntent = PendingIntent.getBroadcast(this.context, 0, nextSectionIntent, 134217728);
         AlarmManagerCompat.setExactAndAllowWhileIdle(this.alarmManager, 0, nextSectionTime, this.nextSectionIntent);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Forwards the trip-start alarm to listeners as a TRIP_START event.
    */
   public class TripStartReceiver extends BroadcastReceiver {
      public void onReceive(Context context, Intent intent) {
         AlarmNavigationManager.this.notifyEvent(NavigationEvent.TRIP_START);
      }
   }

   public class NextSectionReceiver extends BroadcastReceiver {
      public void onReceive(Context context, Intent data) {
         // An intent without the extra reads -1, which never passes the check because
         // updatedSection is at least -1.
         int currentSectionIndex = data.getIntExtra("de.talnolor.android.extras.NEXT_SECTION_INDEX", -1);
         if (currentSectionIndex > AlarmNavigationManager.this.updatedSection) {
            AlarmNavigationManager.this.advanceSection();
         }

      }
   }

   /**
    * Placeholder state: never startable and never complete, activation always fails, and reset
    * does nothing.
    */
   public class EmptySectionState implements SectionState {
      public EmptySectionState() {}

      @Override
      public boolean isStartable() {
         return false;
      }

      @Override
      public boolean activate(ConnectionPart state, NavigationHost navigationManager, DateTime time) {
         return false;
      }

      @Override
      public boolean isComplete() {
         return false;
      }

      @Override
      public void reset() {
      }
   }
}

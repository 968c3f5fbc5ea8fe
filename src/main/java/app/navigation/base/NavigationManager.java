/*
 * Runs a navigation session's lifecycle. loadRoute gathers the route's non-walk sections on a
 * background thread and, through LoadCallback, marks the manager ready; startNavigation,
 * resumeIfPaused and stopNavigation wrap the subclass hooks and keep the started, navigating,
 * paused and stopped flags. Listener callbacks are posted to the main thread. Several methods cast
 * this to AlarmNavigationManager to reach its section and alarm fields, so any subclass must be
 * that class. updateRoute swaps in a new route, reloads it and reactivates from the first section
 * still running.
 */
package app.navigation.base;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import app.common.ConnectionUtils;
import app.config.ActivityHost;
import app.connection.request.JourneyRequest;
import app.data.Connectable;
import app.data.Connection;
import app.data.DateTime;
import app.data.TrainPart;
import app.listener2.RequestListener2;
import app.map.overlay2.BatchCompletionWaiter;
import app.navigation.AlarmNavigationManager;
import app.navigation.ConnectionAlertManager;
import app.navigation.logging.NavigationLogger;
import app.request.RequestResult;
import app.tts.TtsSpeaker;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NavigationManager {
   /**
    * A copy-on-write list, so loops iterate a snapshot; adding, removing and notifying also lock
    * on it.
    */
   public final List<NavigationListener> listeners;
   /**
    * A plain list, rebuilt by clearListeners and not synchronized.
    */
   public List<StateListener> stateListeners;
   public Context context;
   public Connection route;
   public JourneyRequest settings;
   public NavigationManager.LoadListener listener;
   public boolean loading;
   public int retryCount;
   public boolean ready = false;
   /**
    * True while a load is in flight; loadRoute ignores calls made during it.
    */
   public boolean initRunning = false;
   /**
    * Incremented by each loadRoute call; a LoadCallback ignores its results once this no longer
    * matches the value it captured.
    */
   private volatile int loadGeneration;
   public boolean navigating = false;
   public boolean started = false;
   public boolean paused = false;
   public boolean stopped = false;
   public boolean suspended;
   public TtsSpeaker activeCancelable;
   /**
    * The wrapper sets these flags to false before calling the subclass hook, which must set them
    * true; the wrapper checks them afterwards.
    */
   public boolean startCallbackCalled;
   public boolean stopCallbackCalled;
   public boolean resumeCallbackCalled;

   public NavigationManager(Context context, Connection route, JourneyRequest settings) {
      // Keeps the application context rather than the component passed in.
      this.context = context.getApplicationContext();
      this.route = route;
      this.settings = settings;
      Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
      this.listeners = new CopyOnWriteArrayList();
      // This call also creates stateListeners, which addStateListener below needs.
      this.clearListeners();
      if (AppUtils.isDebugBuild()) {
         this.addListener(new NavigationLogger());
         this.addStateListener(new NavigationLogger());
      }

   }

   /**
    * Does nothing while a load runs. Otherwise it clears ready, stores the callback and increments
    * loadGeneration before building the LoadCallback, so the callback captures the new generation.
    * The worker thread passes every section except walking TrainParts to a BatchCompletionWaiter;
    * a null route gives an empty list.
    */
   public void loadRoute(NavigationManager.LoadListener callback) {
      if (!this.initRunning) {
         this.ready = false;
         this.initRunning = true;
         this.listener = callback;
         ++this.loadGeneration;
         final LoadCallback loadCallback = new LoadCallback();
         Thread t = new Thread(new Runnable() {
            public void run() {
               Vector<Connectable> foreignSections = new Vector();
               if (NavigationManager.this.route != null) {
                  for(int i = 0; i < NavigationManager.this.route.getSectionCount(); ++i) {
                     if (!(NavigationManager.this.route.getSection(i) instanceof TrainPart && ((TrainPart) NavigationManager.this.route.getSection(i)).isWalk())) {
                        foreignSections.add(NavigationManager.this.route.getSection(i));
                     }
                  }
               }

               (new BatchCompletionWaiter(NavigationManager.this.context, foreignSections, loadCallback)).run();
            }
         });
         t.start();
      }
   }

   /**
    * Each posted runnable reads sectionIndex and sectionStep when it runs, not when it is posted.
    */
   public final void notifyProgress() {
      synchronized(this.listeners) {
         for (final NavigationListener listener : this.listeners) {
            AppUtils.runOnMainThread(new Runnable() {
               public void run() {
                  listener.onProgress(((AlarmNavigationManager) NavigationManager.this).sectionIndex, ((AlarmNavigationManager) NavigationManager.this).sectionStep);
               }
            });
         }
      }

   }

   public final void clearListeners() {
      synchronized(this.listeners) {
         this.listeners.clear();
      }

      this.stateListeners = new ArrayList();
   }

   /**
    * Acts only when paused, not navigating and not stopped. If resumeNavigation does not set
    * resumeCallbackCalled, navigation is stopped and a NavigationException is thrown; otherwise
    * the flags change and NAVIGATION_RESUMED is posted.
    */
   public final synchronized void resumeIfPaused() {
      if (this.paused && !this.navigating && !this.stopped) {
         this.resumeCallbackCalled = false;
         this.resumeNavigation();
         if (!this.resumeCallbackCalled) {
            this.stopNavigation(false);
            throw new NavigationManager.NavigationException("super.onResumeNavigation() wurde nicht aufgerufen!");
         }

         this.navigating = true;
         this.paused = false;
         AppUtils.runOnMainThread(new Runnable() {
            public void run() {
               for (NavigationListener listener : NavigationManager.this.listeners) {
                  listener.onEvent(NavigationEvent.NAVIGATION_RESUMED);
               }

            }
         });
      }

   }

   public abstract boolean resumeNavigation();

   /**
    * Hands route and settings to ConnectionAlertManager; a null route skips this.
    */
   public final void saveState() {
      if (this.route != null) {
         (new ConnectionAlertManager(this.context)).setConnection(this.route, this.settings);
      }

   }

   public final boolean removeListener(NavigationListener listener) {
      synchronized(this.listeners) {
         return this.listeners.remove(listener);
      }
   }

   /**
    * Throws NotStartedException until a load has completed, and does nothing when already started
    * or navigating. On failure it tells state listeners NOT_STARTED with a null message and leaves
    * started and navigating false; on success it sets both and posts NAVIGATION_STARTED.
    */
   public final synchronized void startNavigation(ActivityHost activity) {
      if (!this.ready) {
         throw new NavigationManager.NotStartedException();
      } else if (!this.started && !this.navigating) {
         boolean success = false;
         this.stopped = false;
         this.saveState();
         if (this.route != null) {
            this.startCallbackCalled = false;
            success = this.startNavigation();
            if (success && !this.startCallbackCalled) {
               throw new NavigationManager.NavigationException("super.onStartNavigation() wurde nicht aufgerufen!");
            }
         }

         if (!success) {
            AppUtils.runOnMainThread(new Runnable() {
               public void run() {
                  for (StateListener stateListener : NavigationManager.this.stateListeners) {
                     stateListener.onStateChanged(StateListener.StartState.NOT_STARTED, (String)null);
                  }

               }
            });
            return;
         }

         this.started = true;
         this.navigating = true;
         synchronized(this.listeners) {
            for (final NavigationListener listener : this.listeners) {
               AppUtils.runOnMainThread(new Runnable() {
                  public void run() {
                     listener.onEvent(NavigationEvent.NAVIGATION_STARTED);
                  }
               });
            }
         }

      }
   }

   public abstract boolean startNavigation();

   /**
    * Teardown order: pause and drop the active TtsSpeaker, cancel the next-section alarm, reset
    * the active state, unregister the push receiver and cancel the update alarm, cancel the trip
    * start, and set sectionIndex to 0. With cleanup, it also clears ConnectionAlertManager's
    * source and alerts and drops route and settings, after which starting reports NOT_STARTED
    * until updateRoute supplies a route. NAVIGATION_STOPPED is posted in both cases.
    */
   public final synchronized void stopNavigation(boolean cleanup) {
      if (this.activeCancelable != null) {
         this.activeCancelable.setPaused(true);
         this.activeCancelable = null;
      }

      this.stopCallbackCalled = false;
      AlarmNavigationManager manager = (AlarmNavigationManager)this;
      manager.cancelNextSection();
      if (manager.activeState != null) {
         manager.activeState.reset();
      }

      // The field is set to null below, so a second stop does not unregister the receiver again.
      if (manager.updateReceiver != null) {
         AppUtils.isDebugBuild();
         manager.updateReceiver.context.unregisterReceiver(manager.updateReceiver);
      }

      manager.updateReceiver = null;
      if (manager.updateIntent != null) {
         manager.alarmManager.cancel(manager.updateIntent);
      }

      manager.updateIntent = null;
      manager.cancelTripStart();
      manager.sectionIndex = 0;
      this.stopCallbackCalled = true;
      if (!this.stopCallbackCalled) {
         throw new NavigationManager.NavigationException("super.onStopNavigation wurde nicht aufgerufen!");
      } else {
         this.navigating = false;
         this.started = false;
         this.stopped = true;
         if (cleanup) {
            ConnectionAlertManager connectionAlertManager = new ConnectionAlertManager(this.context);
            connectionAlertManager.prefetchConnectionData();
            connectionAlertManager.connectionSource.clear();
            connectionAlertManager.cancelConnectionAlerts();
            this.route = null;
            this.settings = null;
         }

         synchronized(this.listeners) {
            AppUtils.runOnMainThread(new Runnable() {
               public void run() {
                  for (NavigationListener listener : NavigationManager.this.listeners) {
                     listener.onEvent(NavigationEvent.NAVIGATION_STOPPED);
                  }

               }
            });
         }
      }
   }

   public final void addListener(NavigationListener listener) {
      synchronized(this.listeners) {
         // A listener already contained, judged by equals, is not added twice.
         if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
         }

      }
   }

   public final void addStateListener(StateListener listener) {
      if (!this.stateListeners.contains(listener)) {
         this.stateListeners.add(listener);
      }

   }

   public final void notifyEvent(final NavigationEvent event) {
      synchronized(this.listeners) {
         for (final NavigationListener listener : this.listeners) {
            AppUtils.runOnMainThread(new Runnable() {
               public void run() {
                  listener.onEvent(event);
               }
            });
         }
      }

   }

   /**
    * Resets the loading flags, including initRunning so that the following loadRoute is not
    * skipped, then stores, saves and reloads the new route. After the load, a route that can no
    * longer be activated ends navigation with cleanup, and a load failure is only logged.
    */
   public final void updateRoute(final Connection newRoute, final JourneyRequest newSettings, final ActivityHost activity) {
      AlarmNavigationManager manager = (AlarmNavigationManager)this;
      manager.loading = false;
      manager.ready = false;
      manager.initRunning = false;
      manager.retryCount = 0;
      manager.sectionIndex = 0;
      manager.sectionStep = 0;
      manager.updatedSection = -1;
      this.route = newRoute;
      this.settings = newSettings;
      this.saveState();

      this.loadRoute(new LoadListener() {
         public void onLoaded() {
            if (NavigationManager.this.route != null) {
               ((AlarmNavigationManager) NavigationManager.this).activeState.reset();
               AlarmNavigationManager updated = (AlarmNavigationManager)NavigationManager.this;
               // sectionIndex is set to 0 because findStartSection starts its scan from it. The
               // index is then placed one below the result so advanceSection lands on it. Example:
               // a result of 2 gives 1, which advances to 2; a result of -1 gives -2, which
               // advances to -1 and returns false.
               updated.sectionIndex = 0;
               updated.initSectionStates();
               int sec = ((AlarmNavigationManager) NavigationManager.this).findStartSection();
               ((AlarmNavigationManager) NavigationManager.this).sectionIndex = sec - 1;
               if (((AlarmNavigationManager) NavigationManager.this).advanceSection()) {
                  NavigationManager.this.notifyEvent(NavigationEvent.CONNECTION_UPDATED);
                  if (!NavigationManager.this.started) {
                     NavigationManager.this.startNavigation(activity);
                  }

                  return;
               }
            }

            Log.i("NavigationManager", "Navigation ended after update");
            NavigationManager.this.stopNavigation(true);
         }

         public void onLoadFailed(CharSequence error) {
            Log.e("NavigationManager", "Error in init from update: " + error);
         }
      });
   }

   /**
    * True only when section 0's departure has the same getDosDays value as now and its minutes are
    * at or before now. Example: same day, departure at 600 and now at 610 give true; now at 590,
    * or a departure on another day, gives false.
    */
   public boolean isAtFirstSection() {
      if (this.route == null) {
         return false;
      } else {
         DateTime departureTime = ConnectionUtils.getPartTime(this.route, this.route.getSection(0), true);
         DateTime current = new DateTime();
         return current.getDosDays() - departureTime.getDosDays() == 0 && departureTime.getMinutes() <= current.getMinutes();
      }
   }

   /**
    * Handles the result of one load. onRequest treats the result as a failure: it clears
    * initRunning and posts the error text via ErrorTask. cancel completes the load: it resets
    * retryCount and loading, saves state, sets ready and posts InitDoneTask. Both return early
    * once a newer loadRoute has incremented loadGeneration.
    */
   public class LoadCallback implements RequestListener2 {
      /**
       * Captured when the callback is built, after loadRoute's increment.
       */
      private final int generation = loadGeneration;

      public void onRequest(RequestResult result) {
         synchronized(NavigationManager.this) {
            if (generation != loadGeneration) {
               return;
            }
            initRunning = false;
         }
         CharSequence error = ConnectionUtils.getErrorText(context, result);
         AppUtils.runOnMainThread(new ErrorTask(NavigationManager.this, error));
      }

      public void cancel() {
         synchronized(NavigationManager.this) {
            if (generation != loadGeneration) {
               return;
            }
            retryCount = 0;
            loading = false;
            saveState();
            ready = true;
            initRunning = false;
            AppUtils.runOnMainThread(new InitDoneTask(NavigationManager.this));
         }
      }
   }

   /**
    * Outcome of loadRoute, delivered on the main thread through InitDoneTask and ErrorTask.
    */
   public interface LoadListener {
      void onLoaded();

      void onLoadFailed(CharSequence error);
   }

   /**
    * Thrown when a subclass hook succeeds without setting its callback flag.
    */
   public static class NavigationException extends RuntimeException {
      public NavigationException(String s) {
         super(s);
      }
   }

   /**
    * Thrown by startNavigation before any load has completed.
    */
   public static class NotStartedException extends RuntimeException {
   }
}

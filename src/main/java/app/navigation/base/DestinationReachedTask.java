/*
 * Sends DESTINATION_REACHED to every registered listener and, when arrived is true, then stops
 * navigation with cleanup, which drops the route; handleEvent posts it with true once no further
 * section can be activated.
 */
package app.navigation.base;

public class DestinationReachedTask implements Runnable {
   public final NavigationManager manager;
   public final boolean arrived;

   public DestinationReachedTask(NavigationManager manager, boolean arrived) {
      this.manager = manager;
      this.arrived = arrived;
   }

   public void run() {
      synchronized(this.manager.listeners) {
         for(NavigationListener listener : this.manager.listeners) {
            listener.onEvent(NavigationEvent.DESTINATION_REACHED);
         }
      }

      if (this.arrived) {
         this.manager.stopNavigation(true);
      }

   }
}

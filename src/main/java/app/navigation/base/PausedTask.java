/*
 * Delivers NAVIGATION_PAUSED to the single listener it was built with.
 */
package app.navigation.base;

public class PausedTask implements Runnable {
   public final NavigationListener listener;

   public PausedTask(NavigationManager manager, NavigationListener NavigationListener) {
      this.listener = NavigationListener;
   }

   public void run() {
      this.listener.onEvent(NavigationEvent.NAVIGATION_PAUSED);
   }
}

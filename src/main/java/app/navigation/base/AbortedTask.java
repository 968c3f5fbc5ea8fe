/*
 * Delivers ABORTED to a single listener; handleEvent posts one of these for each listener.
 */
package app.navigation.base;

public class AbortedTask implements Runnable {
   public final NavigationListener listener;

   public AbortedTask(NavigationManager manager, NavigationListener listener) {
      this.listener = listener;
   }

   public void run() {
      this.listener.onEvent(NavigationEvent.ABORTED);
   }
}

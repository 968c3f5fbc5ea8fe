/*
 * Posted when a route load completes; calls onLoaded of the manager's load listener.
 */
package app.navigation.base;

public class InitDoneTask implements Runnable {
   public final NavigationManager manager;


   public InitDoneTask(NavigationManager manager) {
      this.manager = manager;
   }

   public void run() {
      this.manager.listener.onLoaded();
   }
}

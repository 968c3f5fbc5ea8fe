/*
 * Passes a load error message to onLoadFailed of the manager's current load listener; LoadCallback
 * posts it to the main thread.
 */
package app.navigation.base;

public class ErrorTask implements Runnable {
   public final NavigationManager manager;
   public final CharSequence message;

   public ErrorTask(NavigationManager manager, CharSequence message) {
      this.manager = manager;
      this.message = message;
   }

   public void run() {
      this.manager.listener.onLoadFailed(this.message);
   }
}

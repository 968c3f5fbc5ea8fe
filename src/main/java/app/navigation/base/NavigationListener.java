/*
 * Receives section progress and navigation events, always posted to the main thread.
 */
package app.navigation.base;

public interface NavigationListener {
   void onProgress(int sectionIndex, int sectionStep);

   boolean onEvent(NavigationEvent event);
}

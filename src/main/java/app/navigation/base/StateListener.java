/*
 * Told why a start failed; startNavigation sends NOT_STARTED.
 */
package app.navigation.base;

public interface StateListener {
   void onStateChanged(StartState state, String message);

   public static enum StartState {
      NOT_STARTED,
      NOT_PAUSED,
      NOT_RESUMED;
   }
}

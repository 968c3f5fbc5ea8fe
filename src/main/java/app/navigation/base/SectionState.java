/*
 * Handler for one kind of section; activate reports success and reset ends it.
 */
package app.navigation.base;

import app.data.ConnectionPart;
import app.data.DateTime;

public interface SectionState {
   boolean isStartable();

   boolean activate(ConnectionPart part, NavigationHost host, DateTime nextTime);

   boolean isComplete();

   void reset();
}

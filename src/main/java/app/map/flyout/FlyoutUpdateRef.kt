/*
 * A function object that calls Flyout.accessUpdateAndScheduleNext on the flyout it holds.
 */
package app.map.flyout

import de.talnolor.maps.flyout.Flyout

class FlyoutUpdateRef(private val flyout: Flyout) : () -> Unit {
  override fun invoke() {
    Flyout.accessUpdateAndScheduleNext(flyout)
  }
}

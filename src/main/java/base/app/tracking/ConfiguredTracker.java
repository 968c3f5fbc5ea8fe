package base.app.tracking;

import app.tracking.Tracker;

/**
 * A tracker that Webbug built from the configuration (app.tracking.BaseTracker and its bridges).
 */
public interface ConfiguredTracker extends Tracker {
}
